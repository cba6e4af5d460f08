package app.device.model;

import java.util.ArrayList;

/**
 * Raw enum records: recordCount * recordSize bytes after the header.
 */
public final class EnumTable {
    public ResponseHeader header = new ResponseHeader();
    public ArrayList items = new ArrayList<>();
}
