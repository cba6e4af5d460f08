package app.config.sync;

/**
 * Suspension frame for processBufferForComAddress, holding the resumed result and the label.
 */
public final class ProcessBufferForComAddressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ProcessBufferForComAddressContinuation(DownloadConfigViewModel downloadConfigViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells processBufferForComAddress to continue from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processBufferForComAddress(this);
    }
}
