/*
 * Moves the firmware transfer forward by one slice per call. It takes the next maxChunkSize bytes
 * of updater.dataBuffer starting at pendingCount, or the rest of the image up to offset, stores
 * them in pendingChunks and moves the updater to DFU_MTU_TRANSFER. skippedCount counts the slices
 * already handed over, and once it exceeds sentCount the counters are cleared and the updater
 * moves to DFU_TRANSFER_COMPLETE.
 */
package app.dfu;

import app.constants.DfuState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;

public final class SendNextChunkAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareUpgradeViewModel updater;

    public SendNextChunkAction(FirmwareUpgradeViewModel updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SendNextChunkAction(updater, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((SendNextChunkAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        FirmwareUpgradeViewModel updater = this.updater;
        // The strict comparison allows sentCount + 1 slices. For example, with offset 10000,
        // maxChunkSize 4096 and sentCount 2, calls with skippedCount 0, 1 and 2 send [0,4096),
        // [4096,8192) and [8192,10000), and the fourth call completes.
        if (updater.skippedCount > updater.sentCount) {
            if (updater.sentCount != 0) {
                int currentProgress = updater.maxProgress / updater.sentCount;
            }
            // Clearing both counters lets a later transfer start again from the first byte.
            updater.skippedCount = 0;
            updater.pendingCount = 0;
            FirmwareUpgradeViewModel updater2 = this.updater;
            updater2.handleDfuState(DfuState.DFU_TRANSFER_COMPLETE);
        } else {
            // the last chunk takes whatever is left of the image
            int byteCount = updater.offset - updater.pendingCount;
            if (byteCount <= updater.maxChunkSize) {
                int i = updater.offset;
                updater.pendingChunks = updater.dataBuffer.subList(updater.pendingCount, i);
            } else {
                FirmwareUpgradeViewModel updater2 = this.updater;
                int pendingCount = updater2.pendingCount;
                updater2.pendingChunks = updater2.dataBuffer.subList(pendingCount, pendingCount + updater2.maxChunkSize);
            }
            FirmwareUpgradeViewModel updater3 = this.updater;
            // Progress is reported as the index of the slice about to be sent.
            updater3.crcLiveData.postValue(Integer.valueOf(updater3.skippedCount));

            FirmwareUpgradeViewModel updater4 = this.updater;
            int chunkBytes = updater4.pendingChunks.size();
            // The number of chunkSize packets in this slice; integer division leaves any trailing
            // partial packet out of the count.
            int chunkCount = chunkBytes / updater4.chunkSize;
            updater4.errorCount = chunkCount;
            // This moves forward a full maxChunkSize even after the short last slice.
            updater4.pendingCount += updater4.maxChunkSize;
            updater4.handleDfuState(DfuState.DFU_MTU_TRANSFER);

            FirmwareUpgradeViewModel updater5 = this.updater;
            if (updater5.sentCount != 0) {
                int currentProgress = updater5.maxProgress / updater5.sentCount;
            }
            updater5.skippedCount++;
        }
        return Unit.INSTANCE;
    }
}
