/*
 * Carries savedText, savedCount and a result across calls to
 * DownloadConfigViewModel.Companion.compareVersion. l stores its argument, sets label's top bit,
 * and calls compareVersion with owner, null and this object.
 */
package app.config.sync;

public final class SendCommandContinuation extends S2.c_2 {
    public String savedText;
    public int savedCount;
    public Object result;
    public int label;
    public final DownloadConfigViewModel owner;

    public SendCommandContinuation(DownloadConfigViewModel obj, S2.c_2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadConfigViewModel.Companion.compareVersion(this.owner, null, this);
    }
}
