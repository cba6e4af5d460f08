/*
 * Keeps a DashboardViewModel2 in L$0, plus result and label. l records the result, sets label's
 * sign bit while keeping its low bits, then calls readBatteryStatus with this object.
 */
package app.dashboard;

import S2.c_2;

public final class ParseBatteryDataContinuation extends c_2 {
    public DashboardViewModel2 L$0;
    public Object result;
    public int label;
    public final DashboardViewModel2 this$0;

    public ParseBatteryDataContinuation(DashboardViewModel2 viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readBatteryStatus(this);
    }
}
