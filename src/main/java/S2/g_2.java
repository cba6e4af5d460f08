package S2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda (a two-argument suspend block):
 * j(completion, value) is its create, l(result) its invokeSuspend.
 */
public abstract class g_2 extends SuspendLambda {
    public g_2(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    public abstract Object l(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }
}
