package O2;

import N2.d_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The shrunk name of kotlin.collections.MapsKt that the tables written with {@link d_2} call; each
 * member hands on to the library's own.
 */
public final class v_2 {

    private v_2() {
    }

    private static <K, V> Pair<K, V>[] pairs(d_2<? extends K, ? extends V>[] entries) {
        @SuppressWarnings("unchecked")
        Pair<K, V>[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new Pair<>(entries[i].a, entries[i].b);
        }
        return pairs;
    }

    /** hashMapOf */
    @SafeVarargs
    public static <K, V> HashMap<K, V> v0(d_2<? extends K, ? extends V>... entries) {
        return MapsKt.hashMapOf(v_2.<K, V>pairs(entries));
    }

    /** hashMapOf */
    @SafeVarargs
    public static <K, V> HashMap<K, V> v0(Pair<? extends K, ? extends V>... entries) {
        return MapsKt.hashMapOf((Pair<K, V>[]) entries);
    }

    /** mapOf: keeps the order the entries are given in */
    @SafeVarargs
    public static <K, V> Map<K, V> w0(d_2<? extends K, ? extends V>... entries) {
        return MapsKt.mapOf(v_2.<K, V>pairs(entries));
    }

    /** plus: a copy of the first map with the second's entries put over it */
    public static <K, V> LinkedHashMap<K, V> x0(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return (LinkedHashMap<K, V>) MapsKt.plus(first, second);
    }
}
