/*
 * Holds the resumption state for ScanDeviceViewModel.fetchVersion. invokeSuspend stores the
 * delivered value, flags label with its sign bit and re-enters fetchVersion with this same object.
 */
package app.ble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVersionContinuation extends ContinuationImpl {
    public int label;

    public final ScanDeviceViewModel owner;
    public Object result;

    public FetchVersionContinuation(ScanDeviceViewModel owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVersion(this);
    }

}
