/*
 * Keeps an int in I$0, plus result and label, for a DashboardViewModel. l records the result, sets
 * label's sign bit, then calls readFailsafeData with this object. l declares ReadCommandException.
 */
package app.dashboard;

import S2.c_2;
import app.device.exception.ReadCommandException;

public final class ReadDataContinuation extends c_2 {
    public int I$0;
    public Object result;
    public int label;
    public final DashboardViewModel this$0;

    public ReadDataContinuation(DashboardViewModel viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) throws ReadCommandException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readFailsafeData(this);
    }
}
