/*
 * Carries out a calibration-type change once the confirm dialog built by PopupItemClickListener
 * invokes it, using the fragment, chosen position and popup item list captured at tap time. It
 * reads zeroCalibrationStep, which the channel popup sets, to choose the register. It then builds
 * a FunctionDataForConfig that is handed, with the view model, to a CalibrationFetcher. The
 * progress dialog opened here stays up when the fetcher is started.
 */
package app.calibration;

import android.content.Context;

import app.device.model.FunctionDataForConfig;
import app.device.model.SelectableOptions;
import databinding.FragmentCalibrationBinding;
import h3.t_2;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applies a confirmed calibration type. It stores the position as spanCalibrationStep, updates
 * modeView, and writes the choice to the register for the current channel; when the connection is
 * no longer ready, it closes the progress and reports the lost connection instead.
 */
public final class CalibrationTypeSelector implements Function0 {
    public final CalibrationFragment fragment;
    public final int $position;
    public final ArrayList $items;

    public CalibrationTypeSelector(CalibrationFragment fragment, int n, ArrayList list) {
        this.fragment = fragment;
        this.$position = n;
        this.$items = list;
    }

    @Override
    public final Object invoke() {
        CalibrationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList itemList = this.$items;
        // The position is stored before any check, so spanCalibrationStep changes even when the
        // connection is not ready; it must also be a valid index into items, or get throws.
        int indexVal = fragment.spanCalibrationStep = this.$position;
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentCalibrationBinding binding = (FragmentCalibrationBinding) viewBinding;
        CharSequence sequence = (CharSequence) ((HashMap) itemList.get(indexVal)).get("calibrationType");
        binding.modeView.setText(sequence);
        Context ctx = fragment.requireContext();
        fragment.dialogHelper.showProgress(ctx, "Setting Calibration type");
        SensorViewModel vm = fragment.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int zeroCalStep = fragment.zeroCalibrationStep;
        int spanCalStep = fragment.spanCalibrationStep;
        if (vm.isReady()) {
            // Register number depends on the selected channel
            int regNum = 6151;
            // Channel 0 keeps 6151, 1 selects 6263, 2 selects 6271 and 3 selects 6279; any other
            // value also falls back to 6151.
            if (zeroCalStep != 0) {
                if (zeroCalStep != 1) {
                    if (zeroCalStep != 2) {
                        if (zeroCalStep == 3) {
                            regNum = 6279;
                        }
                    } else {
                        regNum = 6271;
                    }
                } else {
                    regNum = 6263;
                }
            }
            FunctionDataForConfig cmd = new FunctionDataForConfig();
            SelectableOptions options = new SelectableOptions();
            // The step is narrowed to a byte, so positions above 127 would wrap; every register
            // number chosen above fits in a short.
            options.select((byte) spanCalStep);
            cmd.registerNumber = (short) regNum;
            cmd.isAnalog = false;
            cmd.isString = false;
            cmd.digitalData = options;
            // The command, view model and step go to a CalibrationFetcher, which is handed to
            // t_2.j with the view model's scope.
            t_2.j(vm.scope, null, new CalibrationFetcher(cmd, vm, spanCalStep, null), 3);
        } else {
            fragment.dialogHelper.dismissProgress();
            fragment.onBluetoothReady();
        }
        return Unit.INSTANCE;
    }
}
