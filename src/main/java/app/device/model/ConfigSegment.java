package app.device.model;

import java.util.ArrayList;

/**
 * One of the settings holders DeviceSettings keeps and replaces on reset(); its records start empty.
 */
public final class ConfigSegment {
    public ResponseHeader header = new ResponseHeader();
    public ArrayList items = new ArrayList<>();
}
