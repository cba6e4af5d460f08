/*
 * Mutable pair of a short key and an int value.
 */
package app.device.model;

public final class ShortIntRecord {
    public short key;
    public int value;
}
