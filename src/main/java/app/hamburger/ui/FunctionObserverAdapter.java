/*
 * Wraps a one-argument callback so it can be registered as an androidx Observer. onChanged passes
 * each value straight to the callback, and getFunction exposes that same callback. equals and
 * hashCode are both computed from it, so two adapters built on equal callbacks compare equal and
 * hash alike. Every method branches on kind, but every branch, the default included, does the same
 * thing, so kind never changes any result. Both fields are final and set once in the constructor,
 * so an adapter's identity cannot change after creation.
 */
package app.hamburger.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import functions.FunctionBase;

// Adapts a callback to an observer; equality and hashing follow the wrapped callback.
public final class FunctionObserverAdapter<T> implements Observer<T>, FunctionBase {
    /**
     * Branch selector read by every method. Any int is accepted, and values outside 0 to 15 fall
     * to the default branch. Since all branches behave alike, it has no effect on behaviour or on
     * equality.
     */
    public final int kind;
    /**
     * Alone decides onChanged's effect, getFunction's result, equality and the hash code. The
     * constructor does not check it for null, and a null one throws NullPointerException at the
     * first onChanged, equals or hashCode call.
     */
    public final Function1<? super T, ?> delegate;

    /**
     * Stores both values without checks; the callback comes first and the selector second.
     */
    public FunctionObserverAdapter(Function1<? super T, ?> callback, int i) {
        this.kind = i;
        this.delegate = callback;
    }

    @Override
    public final Function1<? super T, ?> getFunction() {
        // Returns the stored callback for every kind. equals below calls this method on the other
        // object, so comparing two adapters compares their two delegates.
        switch (this.kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            case 15:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final void onChanged(T obj) {
        // Forwards the value to the callback in every branch. Whatever invoke returns is discarded
        // because onChanged is void, and an exception thrown by the callback propagates to whoever
        // dispatched the change.
        switch (this.kind) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            case 9:
                this.delegate.invoke(obj);
                return;
            case 10:
                this.delegate.invoke(obj);
                return;
            case 11:
                this.delegate.invoke(obj);
                return;
            case 12:
                this.delegate.invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            case 14:
                this.delegate.invoke(obj);
                return;
            case 15:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Every branch runs the same test. Example: an adapter of kind 3 compared with one of kind
        // 7 wrapping the same callback is equal to it, because its delegate is compared with the
        // other's getFunction(), which returns that same callback.
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionBase. A null or any
                // other type fails instanceof, breaks out of the switch and yields false;
                // otherwise the delegate's own equals decides.
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 1:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 2:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 3:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 4:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 5:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 6:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 7:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 8:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 9:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 10:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 11:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 12:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 13:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 14:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            case 15:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
            default:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return this.delegate.equals(((FunctionBase) obj).getFunction());
                }
                break;
        }
        // Reached only when the type check in the chosen branch failed.
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash so it stays consistent with equals. Adapters with equal
        // delegates get the same value whatever their kind, as hash-based collections require.
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
