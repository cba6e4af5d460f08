/*
 * Adapts a Kotlin Function1 callback into a LiveData Observer. onChanged forwards each value to
 * the delegate, and getFunctionDelegate exposes the delegate so that equals can compare two
 * wrappers by it. The index records which of five callback types the delegate is and selects the
 * matching cast in every method: 0 is ConfigListObserver, 1 DialogCallback, 2 UiUpdateHandler, 3
 * CommunicationStatusCallback, and any other value MaintenanceCallback. hashCode uses only the
 * delegate, in line with equals.
 */
package app.config.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import app.ble.UiUpdateHandler;

import callback.DialogCallback;

import maintenance.CommunicationStatusCallback;
import maintenance.MaintenanceCallback;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int index;
    public final Function1 delegate;

    /**
     * The callback comes first and the index second. An index that does not match the callback's
     * type is not caught here; the first onChanged or getFunctionDelegate call then fails with
     * ClassCastException.
     */
    public FunctionObserver(Function1 callback, int i) {
        this.index = i;
        this.delegate = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (index) {
            case 0:
                return (ConfigListObserver) delegate;
            case 1:
                return (DialogCallback) delegate;
            case 2:
                return (UiUpdateHandler) delegate;
            case 3:
                return (CommunicationStatusCallback) delegate;
            default:
                return (MaintenanceCallback) delegate;
        }
    }

    @Override
    public final void onChanged(Object p) {
        switch (this.index) {
            case 0:
                ((ConfigListObserver) delegate).invoke(p);
                return;
            case 1:
                ((DialogCallback) delegate).invoke(p);
                return;
            case 2:
                ((UiUpdateHandler) delegate).invoke(p);
                return;
            case 3:
                ((CommunicationStatusCallback) delegate).invoke(p);
                return;
            default:
                ((MaintenanceCallback) delegate).invoke(p);
                return;
        }
    }

    /**
     * Equality depends only on the delegate, and the index is ignored. Two wrappers around the
     * same callback are therefore equal, so LiveData treats them as one observer and removing with
     * a new wrapper removes the registered one. The other object must be both an Observer and a FunctionAdapter.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equalsResult = false;
        boolean bothSame = true;
        switch (index) {
            case 0:
                // An object that is not both an Observer and a FunctionAdapter is never equal.
                // Otherwise the delegates are compared with the delegate's own equals, so a null
                // delegate would throw here.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    bothSame = false;
                }
                if (bothSame) {
                    Object thisObj = delegate;
                    Object otherObj = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsResult = thisObj.equals(otherObj);
                }
                return equalsResult;
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    bothSame = false;
                }
                if (bothSame) {
                    Object thisObj = delegate;
                    Object otherObj = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsResult = thisObj.equals(otherObj);
                }
                return equalsResult;
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    bothSame = false;
                }
                if (bothSame) {
                    Object thisObj = delegate;
                    Object otherObj = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsResult = thisObj.equals(otherObj);
                }
                return equalsResult;
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    bothSame = false;
                }
                if (bothSame) {
                    // The cast on this branch only checks the delegate's type; the comparison
                    // itself is the same as in the other branches.
                    Object thisObj = (CommunicationStatusCallback) delegate;
                    Object otherObj = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsResult = thisObj.equals(otherObj);
                }
                return equalsResult;
            default: { // index 4
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    bothSame = false;
                }
                if (bothSame) {
                    Object thisObj = delegate;
                    Object otherObj = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsResult = thisObj.equals(otherObj);
                }
                return equalsResult;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (index) {
            case 0:
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            case 2:
                return delegate.hashCode();
            case 3:
                return delegate.hashCode();
            default:
                return delegate.hashCode();
        }
    }
}
