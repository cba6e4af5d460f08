/*
 * Carries the state of one paused uploadConfigRecords call. Besides result and label, its fields
 * are not written in this class.
 */
package app.upload;

import Z2.n_2;
import S2.c_2;
import app.device.exception.ReadCommandException;

import java.util.Iterator;

public final class UploadConfigRecordsContinuation extends c_2 {   
    public UploadConfigRecordsContinuation(UploadConfigViewModel viewModel, c_2 continuation) { 
        super(continuation);
    
        this.viewModel = viewModel; 
    }

    public UploadConfigViewModel owner;

    public Iterator iterator;

    public n_2 source;

    public int count;

    public short index;

    public Object result;

    public int label;

    public final UploadConfigViewModel viewModel;

    @Override
    public final Object l(Object obj) throws ReadCommandException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On every resumption the first two arguments are always false and 0.
        return this.viewModel.uploadConfigRecords(false, 0, this);
    }
}
