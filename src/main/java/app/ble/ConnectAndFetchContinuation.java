/*
 * Holds the suspended state of ScanDeviceViewModel.connectAndFetch; each resume records the
 * delivered value and calls connectAndFetch again with this same object.
 */
package app.ble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectAndFetchContinuation extends ContinuationImpl {
    public int label;
    public final ScanDeviceViewModel owner;
    public ScanDeviceViewModel viewModel;
    public Object result;
    public int savedIndex;


    public ConnectAndFetchContinuation(ScanDeviceViewModel owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the object as being resumed, while the low bits of label that
        // select the step stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectAndFetch(this);
    }

}
