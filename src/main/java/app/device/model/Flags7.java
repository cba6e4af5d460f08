package app.device.model;

/**
 * Seven boolean flags, all false until assigned.
 */
public final class Flags7 {
    public boolean flag26Battery;
    public boolean flag2888;
    public boolean flag36Battery;
    public boolean flag37Battery;
    public boolean flag53;
    public boolean flag590;
    public boolean flag682Error;
}
