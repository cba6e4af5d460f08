/*
 * Carries the state of one paused sendTableData call. l stores the resumed value, sets the sign
 * bit of label and re-enters that method with this object.
 */
package app.upload;

import S2.c_2;

public final class SendTableDataContinuation extends c_2 {
    public int label;

    public Object result;

    public final UploadConfigViewModel viewModel;

    public SendTableDataContinuation(UploadConfigViewModel uploadConfigViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = uploadConfigViewModel;
    }

    @Override
    public final Object l(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendTableData(this);
    }
}
