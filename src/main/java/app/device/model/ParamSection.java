/*
 * Holds a list created empty and a header; getNameHolders returns that same list as NameHolder
 * elements without checking them.
 */
package app.device.model;

import java.util.ArrayList;

public final class ParamSection {
    public ArrayList items = new ArrayList<>();

    public ArrayList<NameHolder> getNameHolders() {
        return items;
    }
    public ResponseHeader header = new ResponseHeader();
}
