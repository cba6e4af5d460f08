/*
 * Item list and response header, both null until assigned.
 */
package app.device.model;

import java.util.ArrayList;

public final class ItemBlock {
    public ArrayList items;
    public ResponseHeader header;
}
