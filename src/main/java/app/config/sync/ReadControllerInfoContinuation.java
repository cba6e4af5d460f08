/*
 * Holds state for calls to owner.readControllerInfo. l stores the value it receives, sets label's
 * top bit by OR with Integer.MIN_VALUE, and re-enters readControllerInfo with this object as its
 * only argument.
 */
package app.config.sync;

public final class ReadControllerInfoContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ReadControllerInfoContinuation(DownloadConfigViewModel obj, S2.c_2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readControllerInfo(this);
    }
}
