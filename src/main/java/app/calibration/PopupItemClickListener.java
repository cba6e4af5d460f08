/*
 * Handles taps in list popups for two fragments, with kind choosing the branch. Kind 0 picks a
 * calibration channel, kind 1 asks to change the calibration type, and any other kind selects a
 * chart pen in ChartOperationFragment. The owner is cast to the fragment type its branch expects,
 * so kind and owner must agree or a ClassCastException is thrown. Each list entry is a HashMap
 * read under a branch-specific key (channelType, calibrationType or penType). The tapped position
 * indexes that list and is also stored in the fragment's state.
 */
package app.calibration;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;
import app.ble2.BleViewModel;
import app.ble2.BluetoothFragment;
import app.pelvadex.ChartOperationFragment;
import app.pelvadex.ChartOperationViewModel;
import app.ui.binding.ButtonRowBinding;
import databinding.FragmentCalibrationBinding;
import h3.t_2;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BluetoothFragment owner;
    public final ListPopupWindow popup;
    public final ArrayList items;

    /**
     * Calibration-type constructor: kind is fixed at 1 and the owner is typed as
     * CalibrationFragment.
     */
    public PopupItemClickListener(CalibrationFragment calibrationFragment, ListPopupWindow listPopupWindow, ArrayList arrayList) {
        this.kind = 1;
        this.owner = calibrationFragment;
        this.popup = listPopupWindow;
        this.items = arrayList;
    }

    /**
     * General constructor: the list comes before the popup here, the reverse of the other
     * constructor.
     */
    public PopupItemClickListener(BluetoothFragment bluetoothFragment, ArrayList arrayList, ListPopupWindow listPopupWindow, int n) {
        this.kind = n;
        this.owner = bluetoothFragment;
        this.items = arrayList;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        int n2 = this.kind;
        BluetoothFragment bluetoothFragment = this.owner;
        ArrayList arrayList = this.items;
        ListPopupWindow listPopupWindow = this.popup;
        switch (n2) {
            default: {
                ChartOperationFragment chartOperationFragment = (ChartOperationFragment) bluetoothFragment;
                Intrinsics.checkNotNullParameter(chartOperationFragment, "this$0");
                // Position 0 sends no command and shows no progress, while any positive position
                // shows "Fetching status" and sends that position as the command. The pen label
                // and selectedPen are updated and the popup closed in both cases.
                if (n > 0) {
                    Context context = chartOperationFragment.requireContext();
                    chartOperationFragment.progressDialog.showProgress(context, "Fetching status");
                    ChartOperationViewModel chartOperationViewModel = chartOperationFragment.viewModel;
                    if (chartOperationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    chartOperationViewModel.sendCommand(n);
                }
                chartOperationFragment.selectedPen = n;
                ViewBinding viewBinding = chartOperationFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ButtonRowBinding chartOperationBinding = (ButtonRowBinding) viewBinding;
                CharSequence sequence = (CharSequence) ((HashMap) arrayList.get(n)).get("penType");
                chartOperationBinding.penTypeView.setText(sequence);
                listPopupWindow.dismiss();
                return;
            }
            case 1: {
                CalibrationFragment calibrationFragment = (CalibrationFragment) bluetoothFragment;
                Intrinsics.checkNotNullParameter(calibrationFragment, "this$0");
                BleViewModel bleViewModel = calibrationFragment.viewModel;
                if (bleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When ready, the popup closes and a confirm dialog is shown. The change itself is
                // handed to CalibrationTypeSelector as a dialog action, so nothing is written at
                // tap time, and UnitResult(0) is an action that only returns Unit. When not ready,
                // the popup stays open and onBluetoothReady is called.
                if (bleViewModel.isReady()) {
                    listPopupWindow.dismiss();
                    String string = calibrationFragment.getResources().getString(2131821041);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    CalibrationTypeSelector calibrationTypeSelector = new CalibrationTypeSelector(calibrationFragment, n, arrayList);
                    String string2 = calibrationFragment.getResources().getString(2131820966);
                    UnitResult unitResult = new UnitResult(0);
                    String string3 = calibrationFragment.getResources().getString(2131821055);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    calibrationFragment.showAlertDialog("Do you want change calibration type ?", string, false, calibrationTypeSelector, string2, unitResult, string3);
                } else {
                    calibrationFragment.onBluetoothReady();
                }
                return;
            }
            // Kind 0 matches this empty label and drops out of the switch, running the channel
            // code below.
            case 0:
        }
        CalibrationFragment calibrationFragment = (CalibrationFragment) bluetoothFragment;
        Intrinsics.checkNotNullParameter(calibrationFragment, "this$0");
        BleViewModel bleViewModel = calibrationFragment.viewModel;
        if (bleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // zeroCalibrationStep and the channel label change only when the connection is ready;
        // CalibrationTypeSelector later uses this value to pick its register.
        if (bleViewModel.isReady()) {
            calibrationFragment.zeroCalibrationStep = n;
            ViewBinding viewBinding = calibrationFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            FragmentCalibrationBinding calibrationBinding = (FragmentCalibrationBinding) viewBinding;
            CharSequence sequence = (CharSequence) ((HashMap) arrayList.get(n)).get("channelType");
            calibrationBinding.channelText.setText(sequence);
            listPopupWindow.dismiss();
            SensorViewModel sensorViewModel = calibrationFragment.viewModel;
            if (sensorViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Readiness is checked a second time before the read task for the chosen position is
            // handed to t_2.j with the view model's scope.
            if (sensorViewModel.isReady()) {
                t_2.j(sensorViewModel.scope, null, new ChannelReadTask(sensorViewModel, n, null), 3);
            }
        } else {
            calibrationFragment.onBluetoothReady();
        }
    }
}
