/*
 * Carries state across calls to DownloadConfigViewModel.Companion.checkLockout. l saves its
 * argument in result, sets the top bit of label without clearing the lower bits, and calls
 * checkLockout again with owner and this object.
 */
package app.config.sync;

public final class LoadStateContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public LoadStateContinuation(DownloadConfigViewModel obj, S2.c_2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadConfigViewModel.Companion.checkLockout(this.owner, this);
    }
}
