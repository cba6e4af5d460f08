/*
 * Item list and header fields, both starting null.
 */
package app.device.model;

import java.util.ArrayList;

public final class ItemSectionBlock {
    public ArrayList items;
    public ResponseHeader header;
}
