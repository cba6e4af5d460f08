package app.device.model;

/**
 * One input range of the 0x7100-range records: twelve big-endian shorts (24 bytes).
 */
public final class ValueRange {
    public short first;
    public short second;
    public short third;
    public short fourth;
    public short fifth;
    public short sixth;
    public short seventh;
    public short eighth;
    public short ninth;
    public short tenth;
    public short eleventh;
    public short twelfth;
}
