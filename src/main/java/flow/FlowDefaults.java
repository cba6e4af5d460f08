/*
 * Shared constants: a reusable zero-length Continuation array and a Symbol labelled NULL.
 */
package flow;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.Continuation;

public abstract class FlowDefaults {

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
    public static final Symbol NULL_VALUE = new Symbol("NULL");
}
