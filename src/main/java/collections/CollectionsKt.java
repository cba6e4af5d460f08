/*
 * P0 returns the list's last element, throwing NoSuchElementException on an empty list.
 */
package collections;

import java.util.List;

/** kotlin.collections.CollectionsKt under its shrunk names. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static Object P0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
