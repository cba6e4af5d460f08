package app.device.model;

/**
 * name and description start null; select treats a null name as empty.
 */
public final class NamedCode {
    public String description;
    public byte enumeratedNumber;
    public String name;
}
