/*
 * Keeps only a result and label for calls to owner.sendPacket. l saves the incoming value, sets
 * bit 31 of label with the lower bits unchanged, and calls sendPacket with null and itself.
 */
package app.config.sync;

public final class SendPacketContinuation extends S2.c_2 {
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public SendPacketContinuation(DownloadConfigViewModel downloadConfigViewModel, S2.c_2 continuation) {
        super(continuation);
        this.owner = downloadConfigViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendPacket(null, this);
    }
}
