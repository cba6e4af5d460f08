/*
 * Seven mutable shorts giving two start, step and count sets plus flags.
 */
package app.device.model;

public final class RangeRecord {
    public short countA;
    public short countB;
    public short flags;
    public short startA;
    public short startB;
    public short stepA;
    public short stepB;
}
