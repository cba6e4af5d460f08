/*
 * Continuation that ignores every value or exception it is resumed with and reports the empty
 * coroutine context.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyCollector implements Continuation {

    public static final EmptyCollector INSTANCE = new EmptyCollector();


    /**
     * A failure passed here is dropped, since nothing is stored or rethrown.
     */
    @Override
    public final void resumeWith( final Object resumptionValue ) {
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
