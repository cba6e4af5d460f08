package app.device.model;

import java.util.ArrayList;

/**
 * deviceInfo starts null; the header and items are created by the constructor. Callers read the
 * decoded settings record as info, config, extra, settings, session or device too: all are deviceInfo.
 */
public final class ItemList {
    public DeviceInfo deviceInfo;
    public ArrayList items;
    public ResponseHeader header;

    public ItemList() {
        this.header = new ResponseHeader();
        this.items = new ArrayList<>();
    }

    public DeviceInfo getInfo() {
        return deviceInfo;
    }

    public DeviceInfo getConfig() {
        return deviceInfo;
    }

    public DeviceInfo getExtra() {
        return deviceInfo;
    }

    public DeviceInfo getSettings() {
        return deviceInfo;
    }

    public DeviceInfo getSession() {
        return deviceInfo;
    }

    public DeviceInfo getDevice() {
        return deviceInfo;
    }
}
