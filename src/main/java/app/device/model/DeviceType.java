/*
 * Immutable name and code pair for a device type; the no-argument constructor gives an empty name
 * and code 0.
 */
package app.device.model;

public final class DeviceType {
    public final String deviceTypeName;
    public final byte deviceTypeCode;

    public DeviceType() {
        this("", (byte) 0);
    }

    public DeviceType(String deviceTypeName, byte deviceTypeCode) {
        Z2.h.e(deviceTypeName, "deviceTypeName");
        this.deviceTypeName = deviceTypeName;
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getName() {
        return deviceTypeName;
    }

    public byte getCode() {
        return deviceTypeCode;
    }
}
