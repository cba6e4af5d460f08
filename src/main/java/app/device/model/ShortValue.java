/*
 * Immutable wrapper around one short set at construction.
 */
package app.device.model;

public final class ShortValue {
    public final short value;

    public ShortValue(short value) {
        this.value = value;
    }
}
