package app.device.model;

import java.util.ArrayList;

/**
 * records starts null; nothing in this class creates the list.
 */
public final class ArrayHolder {
    public ArrayList records;
}
