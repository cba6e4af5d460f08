/*
 * Carries the state of one paused checkHardwareLockout call. l stores the resumed value and
 * re-enters that method with this object.
 */
package app.upload;

import S2.c_2;

public final class CheckHardwareLockoutContinuation extends c_2 {
    public CheckHardwareLockoutContinuation(UploadConfigViewModel viewModel, c_2 continuation) { 
        super(continuation);
    
        this.viewModel = viewModel;
    }

    public UploadConfigViewModel owner;

    public int label;

    public Object result;

    public final UploadConfigViewModel viewModel;

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // This sets only the sign bit and keeps the lower bits; for example, a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkHardwareLockout(this);
    }
}
