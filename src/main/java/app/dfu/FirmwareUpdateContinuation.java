/*
 * Holds the suspended state of updater.checkReadyToReceive, namely the resumed value and a label,
 * and re-enters that method with itself when resumed.
 */
package app.dfu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirmwareUpdateContinuation extends ContinuationImpl {

    public final FirmwareUpgradeViewModel updater;

    public FirmwareUpgradeViewModel transfer;

    public Object result;

    public int label;

    public FirmwareUpdateContinuation(FirmwareUpgradeViewModel _updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = _updater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets checkReadyToReceive read label and result and go on from
        // its suspension point instead of starting over.
        return updater.checkReadyToReceive(this);
    }
}
