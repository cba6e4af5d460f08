/*
 * Pairs a reply header with the directory records, which start as an empty list.
 */
package app.device.model;

import java.util.ArrayList;

/**
 * The decoded 0x7000 directory.
 */
public final class DirectoryTable {
    public ResponseHeader header = new ResponseHeader();
    public ArrayList<DirectoryRecord> tabList = new ArrayList<>();
}
