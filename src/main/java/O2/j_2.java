package O2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** The shrunk name of kotlin.collections.ArraysKt/CollectionsKt; each member hands on to the library's own. */
public final class j_2 {

    private j_2() {
    }

    /** arrayListOf: the code lists (ParamCodeTables, AlarmCodes) are typed ArrayList */
    public static <T> ArrayList<T> y0(T[] items) {
        return CollectionsKt.arrayListOf(items);
    }

    /** throwIndexOverflow */
    public static void A0() {
        CollectionsKt.throwIndexOverflow();
    }
}
