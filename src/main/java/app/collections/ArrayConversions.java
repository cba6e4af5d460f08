package app.collections;

import java.util.Arrays;
import java.util.Collection;

/** The shrunk name of kotlin.collections' contains for arrays and lists. */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static boolean contains(Object[] array, Object element) {
        return Arrays.asList(array).contains(element);
    }

    public static boolean contains(Collection collection, Object element) {
        return collection.contains(element);
    }
}
