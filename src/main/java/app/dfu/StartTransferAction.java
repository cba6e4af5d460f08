/*
 * Prepares the chunk plan once the device has answered. The chunk size comes from
 * updater.response, sentCount and errorCount are worked out from the image length in offset, and
 * the updater moves to DFU_TRANSFER_START. With no response the updater is reset and sent back to
 * DfuState.FILE_READ.
 */
package app.dfu;

import app.constants.DfuState;
import app.io.files.Logger2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;

public final class StartTransferAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareUpgradeViewModel updater;

    public StartTransferAction(FirmwareUpgradeViewModel updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StartTransferAction(updater, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((StartTransferAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        FirmwareUpgradeViewModel updater = this.updater;
        if (updater.response != null) {
            // byte 4 of the response gives the chunk size in KiB
            final byte b = ((Number) updater.response.data.get(4)).byteValue();
            // The mask reads the byte as unsigned, so 0x80 gives 128 * 1024 = 131072 rather than a
            // negative size.
            updater.maxChunkSize = ((b & 0xff) * 1024);

            final FirmwareUpgradeViewModel updater2 = this.updater;
            final String tag = updater2.tag;
            Logger2.log(tag, "Data chunk size" + updater2.maxChunkSize);
            Logger2.log(tag, "Data mtu size" + updater2.chunkSize);

            final FirmwareUpgradeViewModel updater3 = this.updater;
            final String tag2 = updater3.tag;
            int i3;
            // A larger image is split into offset / maxChunkSize full chunks, for example 10000 /
            // 4096 = 2, and errorCount is the packet count of one full chunk.
            if (updater3.offset > updater3.maxChunkSize) {
                i3 = updater3.offset;
                updater3.errorCount = (updater3.maxChunkSize / updater3.chunkSize);
                Logger2.log(tag2, "MTU data transfer count" + updater3.errorCount);
                updater3.sentCount = (i3 / updater3.maxChunkSize);
            } else {
                i3 = updater3.offset;
                updater3.errorCount = (i3 / updater3.chunkSize);
                Logger2.log(tag2, "MTU data transfer count last" + updater3.errorCount);
                // An image that fits in one chunk goes as a single slice: with sentCount 0,
                // SendNextChunkAction sends once and completes on its next call, and errorCount
                // covers the whole image.
                updater3.sentCount = 0;
            }
            FirmwareUpgradeViewModel updater4 = this.updater;
            updater4.handleDfuState(DfuState.DFU_TRANSFER_START);
            return Unit.INSTANCE;
        }
        updater.resetState();
        updater.handleDfuState(DfuState.FILE_READ);
        return Unit.INSTANCE;
    }
}
