/*
 * Works as one Function1 whose kind decides what the argument is and which target it updates. Kind
 * 0 selects a scanned BleDevice in ScanDeviceViewModel, and kinds 1 and 2 pass a Boolean to a
 * ConfigApplyCallback. Kinds 3 and 4 replace the rows of an AlarmsActivity adapter or an
 * ItemAdapter. Any other kind shows an Integer percentage on a ProgressBinding. Every branch
 * returns Unit, and mismatched argument or target types throw ClassCastException.
 */
package app.ble;

import adapters.DeviceListAdapter;
import app.ble2.ActionResult;
import app.ble.model.BleDevice;
import device.SelectedDevice;
import app.bluetooth.BluetoothService;
import app.config.listeners.ConfigApplyCallback;
import app.io.files.Logger2;
import app.ui.binding.ProgressBinding;

import android.view.View;

import com.honeywell.easyset.dashboard.maintenance.ui.AlarmsActivity;
import com.honeywell.easyset.ui.textview.BoldTextview;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateHandler implements Function1 {
    public final int kind;
    public final Object target;

    public UiUpdateHandler(int kind, Object target){
    this.kind=kind;
this.target=target;
}

    /** A row tap: kind 0 selects the row's device. */
    public final Object connect(Object device) {
        // This delegates to invoke, so the branch still follows kind.
        return invoke(device);
    }

    @Override
    public Object invoke(Object e) {
        switch (kind) {
            case 0: {
                BleDevice actionResult = (BleDevice) e;
                ScanDeviceViewModel viewModel = (ScanDeviceViewModel) this.target;
                Intrinsics.checkNotNullParameter(actionResult, "bleDeviceUIModel");
                Logger2.log("BLE Selected " + actionResult);
                BluetoothService service = viewModel.service;
                // The device is selected and its model name set before the state check, so a row
                // already in state 1 is still selected. Only rows in other states emit an
                // ActionResult on connectState.
                service.setDevice(actionResult.device);
                SelectedDevice.modelName = SelectedDevice.modelOf(actionResult.device.getName());
                if (actionResult.state != 1) {
                    ActionResult regularDeviceConnected = new ActionResult(actionResult);
                    viewModel.connectState.f(regularDeviceConnected);
                }
                return Unit.INSTANCE;
            }
            case 1:{
                boolean flag= ((Boolean)e).booleanValue();
                ((ConfigApplyCallback) this.target).onResult(flag);
                return Unit.INSTANCE;
                }
            case 3:{
                ArrayList list = (ArrayList) e;
                int defaultCode = AlarmsActivity.defaultCode;
                DeviceListAdapter adapter = ((AlarmsActivity) this.target).adapter;
                // A null adapter throws UninitializedPropertyAccessException naming adapter.
                // Otherwise the given list is installed by reference.
                if (adapter != null) {
                    Intrinsics.checkNotNull(list);
                    adapter.items = list;
                    adapter.refresh();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 2:{
                boolean flag= ((Boolean)e).booleanValue();
                ((ConfigApplyCallback) this.target).onResult(flag);
                return Unit.INSTANCE;
            }
            case 4:{
                ArrayList list = (ArrayList) e;
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(list, "filesList");
                ArrayList list2 = (ArrayList) itemAdapter.secondary;
                // The adapter keeps its own list instance and copies the new entries into it.
                list2.clear();
                list2.addAll(list);
                itemAdapter.refresh();
                return Unit.INSTANCE;
            }
            default:{
                // For example, 42 makes the text visible, sets the bar to 42 and writes "42%".
                Integer percent = (Integer) e;
                ProgressBinding progressBinding = (ProgressBinding) this.target;
                Intrinsics.checkNotNullParameter(progressBinding, "$this_apply");
                android.widget.TextView imageView = progressBinding.percentText;
                Intrinsics.checkNotNullExpressionValue(imageView, "dfuProgressTv");
                imageView.setVisibility(View.VISIBLE);
                progressBinding.progress.setProgress(percent.intValue());
                imageView.setText(percent + "%");
                return Unit.INSTANCE;
            }
            }
    }

}
