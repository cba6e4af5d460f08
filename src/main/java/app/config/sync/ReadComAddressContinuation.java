/*
 * Holds state for repeated calls to owner.readComAddress. l records the incoming value in result,
 * ORs Integer.MIN_VALUE into label so its top bit is set, and passes this object back to
 * readComAddress.
 */
package app.config.sync;

public final class ReadComAddressContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public ReadComAddressContinuation(DownloadConfigViewModel obj, S2.c_2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readComAddress(this);
    }
}
