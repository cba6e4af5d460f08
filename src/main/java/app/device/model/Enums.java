package app.device.model;

import java.util.ArrayList;

/**
 * Enum names of a maintenance file (0x7B20, 0x7B21, ...), one string per record.
 */
public final class Enums {
    public ArrayList<String> values = new ArrayList<>();
}
