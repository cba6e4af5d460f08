package app.device.model;

import java.util.ArrayList;

/**
 * The constructor creates the header and list, so neither starts null.
 */
public final class ItemHolder {
    public ArrayList items;
    public PayloadHeader messageHeader;

    public ItemHolder() {
        this.messageHeader = new PayloadHeader();
        this.items = new ArrayList<>();
    }
}
