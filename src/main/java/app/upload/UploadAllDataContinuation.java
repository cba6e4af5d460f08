/*
 * Carries the state of one paused uploadAllData call. Besides result and label, its fields are not
 * written in this class.
 */
package app.upload;

import kotlin.jvm.internal.Ref;
import S2.c_2;
import app.device.exception.ReadCommandException;

import java.util.Iterator;

public final class UploadAllDataContinuation extends c_2 {
    public UploadAllDataContinuation(UploadConfigViewModel viewModel, c_2 continuation) { 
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
    public final Object l(Object obj) throws ReadCommandException {
        // The resumed value is stored and the sign bit of label is set before the method is
        // re-entered with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadAllData(this);
    }
}
