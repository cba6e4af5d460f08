/*
 * Holds the suspended state of updater.sendTransferPacket, stores the resumed value, and re-enters
 * that method with itself when resumed.
 */
package app.dfu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirmwareValidateContinuation extends ContinuationImpl {

    public final FirmwareUpgradeViewModel updater;

    public FirmwareUpgradeViewModel session;

    public FirmwareUpgradeViewModel firmware;

    public Object result;

    public int label;

    public FirmwareValidateContinuation(FirmwareUpgradeViewModel _updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = _updater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On re-entry the first argument is null; the resume state travels only in this
        // continuation's label and fields.
        return updater.sendTransferPacket(null, this);
    }
}
