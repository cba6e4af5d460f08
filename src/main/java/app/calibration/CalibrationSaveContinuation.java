/*
 * Holds the state for a suspended fetchSensorName call on a SensorViewModel: l stores the value it
 * receives in result, sets the top bit of continuationLabel, then calls fetchSensorName(0, this)
 * again and returns what that call returns.
 */
package app.calibration;

public final class CalibrationSaveContinuation extends S2.c_2 {
    public Object result;
    public int continuationLabel;
    public SensorViewModel calibrationViewModel;
    public final SensorViewModel viewModel;

    public CalibrationSaveContinuation(SensorViewModel viewModel, S2.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object $result) {
        this.result = $result;
        // Flags the continuation as resumed before re-entering the suspending call
        this.continuationLabel |= 0x80000000;
        return viewModel.fetchSensorName(0, this);
    }
}
