package app.device.model;

/**
 * The flag holders start null, the floats start at zero and enabled starts false.
 */
public final class DeviceStatus {
    public float minimum;
    public float reading;
    public float maximum;
    public boolean enabled;
    public StatusFlags1 alarm;
    public StatusFlags3 limits;
    public Flags7 flags;
    public Flags3 timing;
    public Flags4 modes;
}
