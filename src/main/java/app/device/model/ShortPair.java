/*
 * Two mutable shorts, first and second, both starting at zero.
 */
package app.device.model;

public final class ShortPair {
    public short first;
    public short second;
}
