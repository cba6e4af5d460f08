/*
 * Three mutable short fields with no behaviour.
 */
package app.device.model;

public final class ShortTriplet {
    public short first;
    public short second;
    public short third;
}
