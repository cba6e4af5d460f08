package app.device.model;

import java.util.ArrayList;

/**
 * deviceInfo starts null; the header and items are created by the constructor.
 */
public final class ItemList {
    public DeviceInfo deviceInfo;
    public ArrayList items;
    public PayloadHeader messageHeader;

    public ItemList() {
        this.messageHeader = new PayloadHeader();
        this.items = new ArrayList<>();
    }
}
