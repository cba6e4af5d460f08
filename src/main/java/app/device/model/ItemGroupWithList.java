package app.device.model;

import java.util.ArrayList;

/**
 * getItems returns the live list, so callers' changes show up here.
 */
public final class ItemGroupWithList {
    public ArrayList sectionInfo = new ArrayList<>();
    public short sectionNumber;
    public final ArrayList items = new ArrayList<>();
    /** An FC21 write: the packet bytes, the number of chunks and (items) each chunk's data size. */
    public ArrayList<Byte> entries = new ArrayList<>();
    public int count;

    public final ArrayList getItems() {
        return this.items;
    }
}
