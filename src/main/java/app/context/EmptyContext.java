/*
 * Shared context with no elements, acting as the identity: lookups give null, folds return the
 * initial value unchanged, adding returns the other context and removing returns itself.
 */
package app.context;


import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Fixed hash of 0 for every instance.
     */
    public int hashCode() {
        return 0;
    }

    public Element get(Key key) {
        Z2.h.e(key, "key");
        return null;
    }

    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    public CoroutineContext plus(CoroutineContext context) {
        Z2.h.e(context, "context");
        return context;
    }

    public CoroutineContext minusKey(Key key) {
        Z2.h.e(key, "key");
        return this;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
