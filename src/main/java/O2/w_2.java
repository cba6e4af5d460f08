package O2;

import N2.d_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The shrunk name of kotlin.collections.MapsKt (single-entry mapOf) that ParameterTables calls. */
public final class w_2 {

    private w_2() {
    }

    public static <K, V> Map<K, V> t0(d_2<? extends K, ? extends V> entry) {
        return MapsKt.mapOf(new Pair<K, V>(entry.a, entry.b));
    }
}
