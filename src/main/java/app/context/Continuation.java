/*
 * Resumable callback whose getContext returns Kotlin's CoroutineContext, not this package's.
 */
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
