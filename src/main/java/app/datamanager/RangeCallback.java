/*
 * Receives callback arguments and writes them into the Ref holders and list captured at
 * construction, so the code that created them reads the results after the call. kind 0 and 1 store
 * a high and a low float; any other kind stores a block count and replaces the contents of a
 * shared list.
 */
package app.datamanager;



import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeCallback implements Function2 {
    public final int kind;
    public final Serializable first;
    public final Serializable second;

    /**
     * first and second must match the kind: two FloatRef for 0 and 1, an IntRef and an ArrayList
     * otherwise, or the casts in invoke throw ClassCastException.
     */
    public RangeCallback(Serializable serializable, Serializable serializable2, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = serializable2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Unboxing a null argument throws NullPointerException; for (12.5f, 3.0f) the high
                // ref ends at 12.5 and the low ref at 3.0.
                float highValue = (Float) obj;
                float lowValue = (Float) obj2;
                Ref.FloatRef highRef = (Ref.FloatRef) this.first;
                Z2.h.e(highRef, "$highAnalogRangeValue");
                Ref.FloatRef lowRef = (Ref.FloatRef) this.second;
                Z2.h.e(lowRef, "$lowAnalogRangeValue");
                highRef.element = highValue;
                lowRef.element = lowValue;
                return Unit.INSTANCE;
            case 1:
                float otherHighValue = (Float) obj;
                float otherLowValue = (Float) obj2;
                Ref.FloatRef otherHighRef = (Ref.FloatRef) this.first;
                Z2.h.e(otherHighRef, "$highAnalogRangeValue");
                Ref.FloatRef otherLowRef = (Ref.FloatRef) this.second;
                Z2.h.e(otherLowRef, "$lowAnalogRangeValue");
                otherHighRef.element = otherHighValue;
                otherLowRef.element = otherLowValue;
                return Unit.INSTANCE;
            default:
                int blockCountValue = (Integer) obj;
                ArrayList arrayList = (ArrayList) obj2;
                Ref.IntRef blockCount = (Ref.IntRef) this.first;
                Z2.h.e(blockCount, "$enumBlockCount");
                ArrayList enumMapList = (ArrayList) this.second;
                Z2.h.e(enumMapList, "$enumMapList");
                Z2.h.e(arrayList, "eML");
                blockCount.element = blockCountValue;
                // Clearing before adding makes the list an exact copy of the argument; if the
                // argument is the same list object, the clear empties it and nothing is added.
                enumMapList.clear();
                enumMapList.addAll(arrayList);
                return Unit.INSTANCE;
        }
    }
}
