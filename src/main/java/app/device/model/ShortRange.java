package app.device.model;

/**
 * Nothing keeps low at or below high; both start at zero.
 */
public final class ShortRange {
    public short high;
    public short low;
}
