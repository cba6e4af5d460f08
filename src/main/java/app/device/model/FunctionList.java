/*
 * Item list and response header, both created empty by the constructor so neither starts null.
 */
package app.device.model;

import java.util.ArrayList;

public final class FunctionList {
    public ResponseHeader header;
    public ArrayList items;

    public FunctionList() {
        this.header = new ResponseHeader();
        this.items = new ArrayList<>();
    }
}
