package app.calibration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * CalibrationCallback's dialog buttons: 1 (connection lost) and 5 (lockout) leave the screen, 2
 * retries Zero, 7 retries Span; 4 and 6 (message, success) only close the dialog.
 */
public final class FragmentAction implements Function0<Unit> {
    public final int kind;
    public final CalibrationFragment fragment;

    public FragmentAction(CalibrationFragment calibrationFragment, int kind) {
        this.fragment = calibrationFragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 1:
            case 5:
                this.fragment.requireActivity().finish();
                break;
            case 2:
                this.fragment.showZeroCalibrationDialog();
                break;
            case 7:
                this.fragment.showSpanCalibrationDialog();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
