package app.context;

import Y2.p_2;

/**
 * Key-indexed elements supporting lookup, folding, removal by key and combination.
 */
public interface CoroutineContext {
    Element get(Key key);

    Object fold(Object initial, p_2 operation);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
