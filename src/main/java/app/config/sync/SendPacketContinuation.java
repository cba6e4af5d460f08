package app.config.sync;

/**
 * Suspension frame for sendPacket, holding the resumed result and label.
 */
public final class SendPacketContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public SendPacketContinuation(DownloadConfigViewModel downloadConfigViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed because the packet is restored from this frame on resumption.
        return this.owner.sendPacket(null, this);
    }
}
