package app.device.model;

import java.util.ArrayList;

/**
 * items is final and created here, so it is never null.
 */
public final class ListWrapper {
    public final ArrayList<Item> items = new ArrayList<>();

    /** One digital input: its name index, its output name index and whether it is closed. */
    public static final class Item {
        public int first;
        public int second;
        public boolean enabled;
    }
}
