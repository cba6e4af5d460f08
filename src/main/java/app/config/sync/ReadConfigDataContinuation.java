/*
 * Keeps the state used across calls to owner.readConfigData. Each l call saves its argument as
 * result, sets the highest bit of label while keeping the rest, and calls readConfigData again
 * with this object.
 */
package app.config.sync;

public final class ReadConfigDataContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ReadConfigDataContinuation(DownloadConfigViewModel downloadConfigViewModel, S2.c_2 continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readConfigData(this);
    }
}
