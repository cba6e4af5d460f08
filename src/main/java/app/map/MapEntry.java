/*
 * Presents one slot of a map's parallel arrays as a Map.Entry. The key is read from map.a and the
 * value from map.b at a fixed index each time it is asked for, so later writes to those arrays
 * show through. Equality and hashing follow the Map.Entry rules, comparing key and value with any
 * Map.Entry.
 */
package app.map;

import P2.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MapEntry implements Map.Entry, a3.a_2 {
    public final c_2 map;
    public final int index;

    @Override
    public boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getKey() {
        return map.a[index];
    }

    @Override
    public Object getValue() {
        Object[] values = map.b;
        // Throws if the value array has not been allocated yet.
        Intrinsics.checkNotNull(values);
        return values[index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int hashCode = (key == null) ? 0 : key.hashCode();
        Object value = getValue();
        // A null key or value counts as 0, e.g. key hash 5 and value hash 3 give 5 ^ 3 = 6.
        return hashCode ^ ((value == null) ? 0 : value.hashCode());
    }

    @Override
    public Object setValue(Object value) {
        map.b();
        Object[] values = map.b;
        // The value array is allocated lazily at the key array's length, e.g. 8 keys give new
        // Object[8], so the first write to a slot returns null.
        if (values == null) {
            int size = map.a.length;
            if (size < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[size];
            map.b = values;
        }
        Object oldValue = values[index];
        values[index] = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }

    public MapEntry(c_2 map, int index) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
    }
}
