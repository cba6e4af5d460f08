package app.device.model;

/**
 * Three boolean flags, all false until assigned.
 */
public final class Flags3 {
    public boolean flag05;
    public boolean flag4996;
    public boolean flag5997;
}
