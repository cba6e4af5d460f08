/*
 * Holds state for calls to DownloadConfigViewModel.Companion.checkUdcSupport. l saves its
 * argument, sets the top bit of label, and calls checkUdcSupport with owner and this object.
 */
package app.config.sync;

public final class SyncStateContinuation extends S2.c_2 {
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public SyncStateContinuation(DownloadConfigViewModel obj, S2.c_2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadConfigViewModel.Companion.checkUdcSupport(this.owner, this);
    }
}
