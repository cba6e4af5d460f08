package app.device.model;

/**
 * The flag holders start null, the floats start at zero and diskValid starts false.
 */
public final class DeviceStatus {
    public float deviationAverage;
    public float deviationCurrent;
    public float deviationPeak;
    public boolean diskValid;
    public StatusFlags1 statusFlags1;
    public StatusFlags3 statusFlags3;
    public Flags7 statusFlags5;
    public Flags3 statusFlags6;
    public Flags4 statusFlags7;
}
