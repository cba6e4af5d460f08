/*
 * Four shorts plus a pair count, all mutable and starting at zero.
 */
package app.device.model;

public final class FiveShortRange {
    public short first;
    public short second;
    public short third;
    public short fourth;
    public short pairCount;
}
