package app.config.sync;

/**
 * Suspension frame for loadState. savedViewModel and result carry state across the suspension.
 */
public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public LoadStateContinuation(DownloadConfigViewModel obj, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells loadState it is being resumed with this frame.
        this.label |= Integer.MIN_VALUE;
        return DownloadConfigViewModel.Companion.checkLockout(this.owner, this);
    }
}
