/*
 * Item list and response header, both created by the constructor so neither starts null.
 */
package app.device.model;

import java.util.ArrayList;

public final class ItemHolder {
    public ArrayList items;
    public ResponseHeader header;

    public ItemHolder() {
        this.header = new ResponseHeader();
        this.items = new ArrayList<>();
    }
}
