package O2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shrunk name of kotlin.collections.CollectionsKt; each member hands on to the library's own. */
public final class i {

    private i() {
    }

    /** getOrNull */
    public static <T> T L0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** toByteArray */
    public static byte[] T0(Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    /** toList */
    public static <T> List<T> Y0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
