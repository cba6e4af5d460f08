/*
 * Groups a list, a response header and a RangeRecord; all start null.
 */
package app.device.model;

import java.util.ArrayList;

public final class TableEntry {
    public ArrayList items;
    public ResponseHeader header;
    public RangeRecord range;
}
