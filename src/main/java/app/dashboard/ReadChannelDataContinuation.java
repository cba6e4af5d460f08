/*
 * Serves a DashboardViewModel, keeping one in L$0 and a DataManager in L$1. l records the result,
 * sets label's sign bit, then calls readByteOrder with (short) 0 and this object.
 */
package app.dashboard;

import S2.c_2;
import app.datamanager.DataManager;

public final class ReadChannelDataContinuation extends c_2 {
    public DashboardViewModel L$0;
    public DataManager L$1;
    public Object result;
    public int label;
    public final DashboardViewModel this$0;

    public ReadChannelDataContinuation(DashboardViewModel viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readByteOrder((short) 0, this);
    }
}
