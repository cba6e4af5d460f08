package app.upload;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.device.exception.ReadCommandException;

import java.util.Iterator;

public final class UploadConfigRecordsContinuation extends ContinuationImpl {   
    public UploadConfigRecordsContinuation(UploadConfigViewModel viewModel, Continuation continuation) { 
        super(continuation);
    
        this.viewModel = viewModel; 
    }

    public UploadConfigViewModel owner;

    public Iterator iterator;

    public Ref.ObjectRef source;

    public int count;

    public short index;

    public Object result;

    public int label;

    public final UploadConfigViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) throws ReadCommandException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadConfigRecords(false, 0, this);
    }
}
