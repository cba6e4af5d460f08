package app.config.sync;

/**
 * Suspension frame for syncState, holding the resumed result and label.
 */
public final class SyncStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public SyncStateContinuation(DownloadConfigViewModel obj, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells syncState it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return DownloadConfigViewModel.Companion.checkUdcSupport(this.owner, this);
    }
}
