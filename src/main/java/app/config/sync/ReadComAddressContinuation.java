package app.config.sync;

/**
 * Suspension frame for readComAddress, holding its result and resume label.
 */
public final class ReadComAddressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ReadComAddressContinuation(DownloadConfigViewModel obj, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption through this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readComAddress(this);
    }
}
