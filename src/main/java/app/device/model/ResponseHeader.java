package app.device.model;

/**
 * The 16-byte header that starts every file record the controller sends (and every record file the
 * app keeps): bytes 0..3 are the reply's own [unit, fc, byte count, pages left], then the file
 * number (type), the device type, the record count and the record size. All start at zero.
 */
public final class ResponseHeader {
    public short type;
    public byte deviceType;
    public short recordCount;
    public short recordSize;
}
