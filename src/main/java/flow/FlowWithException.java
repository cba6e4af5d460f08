/*
 * Coroutine context that carries a Throwable next to a delegate context and forwards get, fold,
 * minusKey and plus to that delegate.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FlowWithException implements CoroutineContext {

    public final CoroutineContext delegate;
    /**
     * No context operation exposes this value, so readers must access the field directly.
     */
    public final Throwable error;

    public FlowWithException( final CoroutineContext delegate, final Throwable error ) {
        this.delegate = delegate;
        this.error = error;
    }


    @Override
    public final <E extends CoroutineContext.Element> E get( final CoroutineContext.Key<E> key ) {
        return delegate.get( key );
    }


    @Override
    public final <R> R fold( final R initial, final Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation ) {
        return delegate.fold( initial, operation );
    }


    /**
     * Results come from the delegate alone, so minusKey and plus return contexts without this
     * wrapper or its error.
     */
    @Override
    public final CoroutineContext minusKey( final CoroutineContext.Key<?> key ) {
        return delegate.minusKey( key );
    }


    @Override
    public final CoroutineContext plus( final CoroutineContext context ) {
        return delegate.plus( context );
    }
}
