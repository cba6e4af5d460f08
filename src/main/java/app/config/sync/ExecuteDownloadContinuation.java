/*
 * Holds state between calls to DownloadConfigViewModel.executeDownload. The constructor keeps the
 * view model and hands the outer continuation to the superclass. l stores the value it receives in
 * result, flags pageShowingFlag and calls executeDownload again with this object.
 */
package app.config.sync;

import java.util.ArrayList;

public final class ExecuteDownloadContinuation extends S2.c_2 {
    public DownloadConfigViewModel savedViewModel;
    public short beeperEnabled;
    public int mutableFlagsMask;
    public ArrayList mutableMap;
    public int pageShowingFlag;
    public Object readHeaderBytesRemaining;
    public Object savedValue;
    public int step4Image;
    public final DownloadConfigViewModel verifyChangesActivatedLifecycle;
    public Object result;

    public ExecuteDownloadContinuation(DownloadConfigViewModel downloadConfigViewModel, S2.c_2 continuation) {
        super(continuation);
        this.verifyChangesActivatedLifecycle = downloadConfigViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only bit 31 and keeps bits 0 to 30, so a value of 3
        // becomes 0x80000003.
        this.pageShowingFlag |= Integer.MIN_VALUE;
        return this.verifyChangesActivatedLifecycle.executeDownload(null, null, this);
    }
}
