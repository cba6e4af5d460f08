package app.device.model;

/**
 * Nothing keeps start at or below end; both start at zero.
 */
public final class ShortRange {
    public short end;
    public short start;
}
