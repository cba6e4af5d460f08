/*
 * Keeps a DataManager in L$0, plus result and label. l records the result, sets label's sign bit,
 * then calls the view model's readTotalizerUnit with (short) 0 and this object.
 */
package app.dashboard;

import S2.c_2;
import app.datamanager.DataManager;

public final class ReadChannelSettingsContinuation extends c_2 {
    public DataManager L$0;
    public Object result;
    public int label;
    public final DashboardViewModel2 this$0;

    public ReadChannelSettingsContinuation(DashboardViewModel2 viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readTotalizerUnit((short) 0, this);
    }
}
