package app.datamanager;


import Y2.p_2;

import Z2.l_2;
import Z2.m_2;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;

public final class RangeCallback implements p_2 {
    public final int kind;
    public final Serializable first;
    public final Serializable second;

    public RangeCallback(Serializable serializable, Serializable serializable2, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = serializable2;
    }

    /**
     * Kinds 0 and 1 are identical: the first argument goes to the high ref, the second to the low
     * ref, unchecked.
     */
    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                float highValue = (Float) obj;
                float lowValue = (Float) obj2;
                l_2 highRef = (l_2) this.first;
                Z2.h.e(highRef, "$highAnalogRangeValue");
                l_2 lowRef = (l_2) this.second;
                Z2.h.e(lowRef, "$lowAnalogRangeValue");
                highRef.a = highValue;
                lowRef.a = lowValue;
                return Unit.INSTANCE;
            case 1:
                float otherHighValue = (Float) obj;
                float otherLowValue = (Float) obj2;
                l_2 otherHighRef = (l_2) this.first;
                Z2.h.e(otherHighRef, "$highAnalogRangeValue");
                l_2 otherLowRef = (l_2) this.second;
                Z2.h.e(otherLowRef, "$lowAnalogRangeValue");
                otherHighRef.a = otherHighValue;
                otherLowRef.a = otherLowValue;
                return Unit.INSTANCE;
            default:
                int blockCountValue = (Integer) obj;
                ArrayList arrayList = (ArrayList) obj2;
                m_2 blockCount = (m_2) this.first;
                Z2.h.e(blockCount, "$enumBlockCount");
                ArrayList enumMapList = (ArrayList) this.second;
                Z2.h.e(enumMapList, "$enumMapList");
                Z2.h.e(arrayList, "eML");
                // The count is stored as given, with no check against the list size.
                blockCount.a = blockCountValue;
                // Refilled in place so holders of enumMapList see the new contents; if arrayList
                // is that same list, the clear empties it and it stays empty.
                enumMapList.clear();
                enumMapList.addAll(arrayList);
                return Unit.INSTANCE;
        }
    }
}
