/*
 * Keeps a DashboardViewModel2 in L$0, a DataManager in L$1, plus result and label. l records the
 * result, sets label's sign bit, then calls the view model's readCalibrationStatus with this
 * object.
 */
package app.dashboard;

import S2.c_2;
import app.datamanager.DataManager;

public final class ParseChargingStatusContinuation extends c_2 {
    public DashboardViewModel2 L$0;
    public DataManager L$1;
    public Object result;
    public int label;
    public final DashboardViewModel2 this$0;

    public ParseChargingStatusContinuation(DashboardViewModel2 viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readCalibrationStatus(this);
    }
}
