package app.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTableDataContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final UploadConfigViewModel viewModel;

    public SendTableDataContinuation(UploadConfigViewModel uploadConfigViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = uploadConfigViewModel;
    }

    /**
     * Records the resume value and sets label's top bit, then re-enters sendTableData with this
     * same object.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendTableData(this);
    }
}
