package app.device.model;

import java.util.ArrayList;

public final class ConfigHolder {
    public ConfigBlock block;
    public ResponseHeader header = new ResponseHeader();

    /**
     * Builds a default block whose five ranges and two section lists are non-null; count,
     * cursor and offset stay zero.
     */
    public ConfigHolder() {
        ConfigBlock empty = new ConfigBlock();
        empty.analogRange = new ValueRange();
        empty.digitalRange = new ValueRange();
        empty.stringRange = new ValueRange();
        empty.extraRange = new ValueRange();
        empty.tableRange = new ValueRange();
        empty.analogEntries = new ArrayList<>();
        empty.digitalEntries = new ArrayList<>();
        this.block = empty;
    }
}
