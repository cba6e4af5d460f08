/*
 * Links a short index to a ValueTable reference that starts null.
 */
package app.device.model;

public final class IndexEntry {
    public short index;
    public ValueTable table;
}
