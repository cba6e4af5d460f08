/*
 * Keeps the view model and a result between calls to processBufferForComAddress. l stores its
 * argument, sets bit 31 of label while the lower bits stay as they were, and re-enters that method
 * on owner with itself as the argument.
 */
package app.config.sync;

public final class ProcessBufferForComAddressContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ProcessBufferForComAddressContinuation(DownloadConfigViewModel downloadConfigViewModel, S2.c_2 continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processBufferForComAddress(this);
    }
}
