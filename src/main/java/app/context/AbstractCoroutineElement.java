/*
 * Single-entry context: an element whose key is fixed at construction and that answers every
 * CoroutineContext operation as a context holding only itself, folding once and matching one key,
 * while removal and merging go to BinaryUtils.
 */
package app.context;


import app.util.BinaryUtils;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineElement implements Element {
    public final Key key;

    @Override // app.context.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // app.context.CoroutineContext
    public Element get(Key key) {
        Z2.h.e(key, "key");
        // Returns this only when its own key matches the requested one; any other key gives null.
        if (Z2.h.a(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override // app.context.Element
    public final Key getKey() {
        return this.key;
    }

    @Override // app.context.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return BinaryUtils.dropKey(this, key);
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return BinaryUtils.addContext(this, coroutineContext);
    }

    public AbstractCoroutineElement(Key key) {
        this.key = key;
    }
}
