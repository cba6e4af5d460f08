/*
 * Walks a map's first f slots in index order and returns an entry (kind 0), a key (kind 1) or a
 * value (any other kind). Field a holds the next index to return and b the last one returned,
 * starting at -1; c is copied from the map's h_2 when the iterator is built. Each next call runs
 * b() before reading and e() after advancing, and the constructor also runs e() once.
 */
package app.map;

import P2.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator extends N.A_2 implements Iterator, a3.a_2 {
    public final int kind;

    @SuppressWarnings("unchecked")
    @Override
    public Object next() {
        switch (kind) {
            case 0: {
                b();
                int i = this.a;
                c_2 arrayMap = (c_2) d;
                // With f = 2, the first two calls return slots 0 and 1, and a third call throws
                // NoSuchElementException.
                if (i >= arrayMap.f) {
                    throw new NoSuchElementException();
                }
                this.a++;
                this.b = i;
                // The entry reads the map live rather than copying the key and value.
                MapEntry entry = new MapEntry((c_2) d, this.b);
                e();
                return entry;
            }
            case 1: {
                b();
                int i = this.a;
                c_2 arrayMap = (c_2) d;
                if (i >= arrayMap.f) {
                    throw new NoSuchElementException();
                }
                this.a++;
                this.b = i;
                Object result = arrayMap.a[this.b];
                e();
                return result;
            }
            default: {
                b();
                int i = this.a;
                c_2 arrayMap = (c_2) d;
                if (i >= arrayMap.f) {
                    throw new NoSuchElementException();
                }
                this.a++;
                this.b = i;
                Object[] values = arrayMap.b;
                // Values fail with a NullPointerException when the map has no value array.
                Intrinsics.checkNotNull(values);
                Object result = values[this.b];
                e();
                return result;
            }
        }
    }

    public MapIterator(c_2 d, int kind) {
        super(0);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(d, "map");
        this.d = d;
        this.b = -1;
        this.c = d.h_2;
        e();
    }
}
