/*
 * Item list with a FiveShortRange header; both start null.
 */
package app.device.model;

import java.util.ArrayList;

public final class ItemGroup {
    public ArrayList items;
    public FiveShortRange header;
}
