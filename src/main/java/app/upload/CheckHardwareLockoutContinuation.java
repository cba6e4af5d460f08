package app.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckHardwareLockoutContinuation extends ContinuationImpl {
    public CheckHardwareLockoutContinuation(UploadConfigViewModel viewModel, Continuation continuation) { 
        super(continuation);
    
        this.viewModel = viewModel;
    }

    public UploadConfigViewModel owner;

    public int label;

    public Object result;

    public final UploadConfigViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkHardwareLockout(this);
    }
}
