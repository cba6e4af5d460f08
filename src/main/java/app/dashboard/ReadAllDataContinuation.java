/*
 * Holds only result and label for its DashboardViewModel2. l records the result, sets label's sign
 * bit, then calls readPvForChannel with 0 and this object. l declares ReadCommandException.
 */
package app.dashboard;

import S2.c_2;
import app.device.exception.ReadCommandException;

public final class ReadAllDataContinuation extends c_2 {
    public Object result;
    public int label;
    public final DashboardViewModel2 this$0;

    public ReadAllDataContinuation(DashboardViewModel2 viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) throws ReadCommandException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readPvForChannel(0, this);
    }
}
