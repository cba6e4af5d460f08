/*
 * Mutable pair of floats x and y, both starting at 0.
 */
package app.device.model;

public final class FloatPair {
    public float x;
    public float y;
}
