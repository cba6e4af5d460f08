/*
 * Holds one replaceable list, itemGroupList, created empty.
 */
package app.device.model;

import java.util.ArrayList;

public final class ListContainer {
    public ArrayList itemGroupList = new ArrayList<>();
}
