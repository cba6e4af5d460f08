package app.config.sync;

/**
 * Suspension frame for readConfigData, holding the resumed result and label.
 */
public final class ReadConfigDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ReadConfigDataContinuation(DownloadConfigViewModel downloadConfigViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption through this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readConfigData(this);
    }
}
