/*
 * Runs one calibration-dialog button: kind 0 closes the activity; any other kind either hands back
 * to the fragment's not-ready handling or, when the view model is ready, shows a progress dialog
 * and launches a calibration coroutine on the view model's scope.
 */
package app.calibration;

import h3.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * CalibrationFragment's dialog buttons: 0 (connection lost) leaves the screen; 3 confirms Zero and
 * 8 confirms Span for the selected input (register 6408, ZeroCalibrationTask / SpanCalibrationTask).
 */
public final class CalibrationDialogCallback implements Function0<Unit> {
    public final int kind;
    public final CalibrationFragment fragment;

    public CalibrationDialogCallback(CalibrationFragment calibrationFragment, int kind) {
        this.fragment = calibrationFragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        CalibrationFragment fragment = this.fragment;
        SensorViewModel viewModel = fragment.viewModel;
        if (this.kind == 0) {
            fragment.requireActivity().finish();
        } else if (!viewModel.isReady()) {
            fragment.onBluetoothReady();
        } else {
            fragment.dialogHelper.showProgress(fragment.requireContext(), "Calibrating");
            int input = fragment.zeroCalibrationStep;
            // Only kind 3 picks Zero; every other non-zero kind launches Span, and both use the
            // input held in the fragment's zeroCalibrationStep.
            t_2.j(viewModel.scope, null, this.kind == 3 ? new ZeroCalibrationTask(viewModel, input, null) : new SpanCalibrationTask(viewModel, input, null), 3);
        }
        return Unit.INSTANCE;
    }
}
