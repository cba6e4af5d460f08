/*
 * Item list and header, each starting null with no behaviour.
 */
package app.device.model;

import java.util.ArrayList;

public final class SectionList {
    public ArrayList items;
    public ResponseHeader header;
}
