package app.device.model;

import java.util.ArrayList;

/**
 * Ranges and lists start null; ConfigHolder's constructor fills them for its default block.
 */
public final class ConfigBlock {
    public ValueRange analogRange;
    public ArrayList analogSections;
    public ValueRange digitalRange;
    public ArrayList digitalSections;
    public ValueRange extraRange;
    public int itemCount;
    public short length;
    public short offset;
    public ValueRange stringRange;
    public ValueRange tableRange;
}
