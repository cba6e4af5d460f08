/*
 * Five mutable short fields starting at zero, with no behaviour.
 */
package app.device.model;

public final class FiveShortRecord {
    public short first;
    public short second;
    public short third;
    public short fourth;
    public short fifth;
}
