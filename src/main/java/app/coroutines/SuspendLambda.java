package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * The shrunk form of kotlin.coroutines.jvm.internal.SuspendLambda (arity 2) as the configuration
 * save lambdas extend it: their create takes the completion first.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
