/*
 * Plain holder of two response bytes and one device flag.
 */
package app.device.model;

public final class ByteFlags {
    public byte howRespond;
    public boolean isDeviceAlt;
    public byte responseCode;
}
