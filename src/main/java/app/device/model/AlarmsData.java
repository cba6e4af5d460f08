package app.device.model;

import java.util.ArrayList;

/**
 * The alarm set points of file 0x7B22: per record two floats (value, limit) and two bytes (index of
 * the unit label and of the type enum).
 */
public final class AlarmsData {
    public ArrayList<Item> items = new ArrayList<>();

    public static final class Item {
        public float floatA;
        public float floatB;
        public int byteA;
        public int byteB;
    }
}
