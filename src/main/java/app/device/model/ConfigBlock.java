/*
 * Mutable container of five ValueRange slots, two entry lists and three counters; references stay
 * null unless set, as ConfigHolder does.
 */
package app.device.model;

import java.util.ArrayList;

public final class ConfigBlock {
    public ValueRange analogRange;
    public ArrayList analogEntries;
    public ValueRange digitalRange;
    public ArrayList digitalEntries;
    public ValueRange extraRange;
    public int count;
    public short cursor;
    public short offset;
    public ValueRange stringRange;
    public ValueRange tableRange;
}
