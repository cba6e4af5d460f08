package app.device.model;

/**
 * The controller's settings record 0x7C30 ("msg" data), as decoded by app.parser: whether it runs
 * two loops (read as flag / enabled / isEnabled too), whether it is FM certified (isValid), its pen
 * count as a digit character and whether the lockout function is on. isOpen() tells that a record
 * was decoded into it.
 */
public final class DeviceInfo {
    public boolean isDualLoop;
    public boolean isValid;
    public char penCount = '1';
    public boolean lockoutEnabled;
    /** '1' when the pens are wired in reverse order. */
    public char variant = '0';
    public boolean loaded;

    public boolean getFlag() {
        return isDualLoop;
    }

    public boolean getEnabled() {
        return isDualLoop;
    }

    public boolean isEnabled() {
        return isDualLoop;
    }

    public boolean isOpen() {
        return loaded;
    }
}
