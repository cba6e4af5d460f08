package app.datamanager;


import Y2.l_2;

import Z2.k_2;
import kotlin.Unit;

public final class ConditionCallback implements l_2 {
    public final int kind;
    public final k_2 flag;

    public ConditionCallback(k_2 booleanRef, int i) {
        this.kind = i;
        this.flag = booleanRef;
    }

    /**
     * Both kinds store the boolean into flag.a; kind only picks which name Z2.h.e is given.
     */
    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException.
                boolean satisfied = (Boolean) obj;
                k_2 functionFlag = this.flag;
                Z2.h.e(functionFlag, "$isFunctionSatisfyCondition");
                functionFlag.a = satisfied;
                return Unit.INSTANCE;
            default:
                boolean groupSatisfied = (Boolean) obj;
                k_2 groupFlag = this.flag;
                Z2.h.e(groupFlag, "$isGroupRecordSatisfyCondition");
                groupFlag.a = groupSatisfied;
                return Unit.INSTANCE;
        }
    }
}
