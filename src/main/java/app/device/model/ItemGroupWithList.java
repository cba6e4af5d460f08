package app.device.model;

import java.util.ArrayList;

/**
 * getItems returns the live list, so callers' changes show up here.
 */
public final class ItemGroupWithList {
    public ArrayList sectionInfo = new ArrayList<>();
    public short sectionNumber;
    public final ArrayList items = new ArrayList<>();

    public final ArrayList getItems() {
        return this.items;
    }
}
