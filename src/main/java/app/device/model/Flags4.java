package app.device.model;

/**
 * Four boolean flags, all false until assigned.
 */
public final class Flags4 {
    public boolean flag33Byte;
    public boolean flag34Byte;
    public boolean flag35Byte;
    public boolean flag36Byte;
}
