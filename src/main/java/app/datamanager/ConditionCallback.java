/*
 * Stores each boolean it receives into a shared Ref.BooleanRef, so the code that created the ref
 * can read the outcome after the callback runs.
 */
package app.datamanager;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ConditionCallback implements Function1 {
    public final int kind;
    /**
     * Held by reference, so every call overwrites the previous value and the last call decides
     * what the owner reads.
     */
    public final Ref.BooleanRef flag;

    public ConditionCallback(Ref.BooleanRef booleanRef, int i) {
        this.kind = i;
        this.flag = booleanRef;
    }

    /**
     * Both kinds store the boolean into flag.element; kind only picks which name Z2.h.e is given.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Boolean; null fails with NullPointerException on
                // unboxing.
                boolean satisfied = (Boolean) obj;
                Ref.BooleanRef functionFlag = this.flag;
                Z2.h.e(functionFlag, "$isFunctionSatisfyCondition");
                functionFlag.element = satisfied;
                return Unit.INSTANCE;
            default:
                boolean groupSatisfied = (Boolean) obj;
                Ref.BooleanRef groupFlag = this.flag;
                Z2.h.e(groupFlag, "$isGroupRecordSatisfyCondition");
                groupFlag.element = groupSatisfied;
                return Unit.INSTANCE;
        }
    }
}
