/*
 * Single mutable short, explicitly initialised to its default of zero.
 */
package app.device.model;

public final class ShortDefault {
    public short value = 0;
}
