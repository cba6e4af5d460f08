/*
 * Holds the resumption state for ScanDeviceViewModel.fetchFirmwareVersion. invokeSuspend keeps the
 * delivered value in result, sets the sign bit of label and re-enters fetchFirmwareVersion with
 * this same object.
 */
package app.ble;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFirmwareVersionContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final ScanDeviceViewModel viewModel;
    public FetchFirmwareVersionContinuation(ScanDeviceViewModel viewModel, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchFirmwareVersion(this);
    }

}
