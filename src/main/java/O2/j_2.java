package O2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The shrunk name of kotlin.collections.ArraysKt/CollectionsKt; each member hands on to the library's own. */
public final class j_2 {

    private j_2() {
    }

    /** asList (listOf) */
    public static <T> List<T> y0(T[] items) {
        return ArraysKt.asList(items);
    }

    /** throwIndexOverflow */
    public static void A0() {
        CollectionsKt.throwIndexOverflow();
    }
}
