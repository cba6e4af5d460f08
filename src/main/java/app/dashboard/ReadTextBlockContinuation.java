package app.dashboard;

import S2.c_2;

/**
 * Keeps loadPen1Data's saved strings, bytes and int; l calls the view model's loadPen1Data with
 * the view model, 0 and this object.
 */
public final class ReadTextBlockContinuation extends c_2 {
    public DashboardViewModel2 L$2;
    public Object L$3;
    public int I$0;
    public byte B$0;
    public byte B$1;
    public byte B$2;
    public Object result;
    public String L$0;
    public String L$1;
    public int label;
    public final DashboardViewModel2 this$0;

    public ReadTextBlockContinuation(DashboardViewModel2 viewModel, c_2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPen1Data(this.this$0, 0, this);
    }
}
