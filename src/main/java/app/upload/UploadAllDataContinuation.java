package app.upload;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.device.exception.ReadCommandException;

import java.util.Iterator;

public final class UploadAllDataContinuation extends ContinuationImpl {
    public UploadAllDataContinuation(UploadConfigViewModel viewModel, Continuation continuation) { 
        super(continuation);
    
        this.viewModel = viewModel;
    }

    public UploadConfigViewModel owner;

    public Ref.IntRef source;

    public Iterator iterator;

    public short index;

    public Object result;

    public int label;

    public final UploadConfigViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) throws ReadCommandException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadAllData(this);
    }
}
