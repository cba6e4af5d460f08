package flow;

import X.q_2;

import kotlin.coroutines.Continuation;

public abstract class FlowDefaults {

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
    /**
     * Shared constants: an empty continuation array and a marker named "NULL".
     */
    public static final q_2 NULL_VALUE = new q_2("NULL", 1);
}
