/*
 * Mutable record pairing two bytes with two floats, all starting at zero.
 */
package app.device.model;

public final class ByteFloatRecord {
    public byte addr;
    public byte byteFromRead;
    public float calc;
    public float floatReceived;
}
