package app.device.model;

import java.util.ArrayList;

/**
 * items starts null; nothing in this class creates the list.
 */
public final class ArrayHolder {
    public java.util.List items;
}
