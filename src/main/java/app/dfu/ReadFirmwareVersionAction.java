/*
 * Reads the version text embedded in bin/FOTA.bin and posts it to updater.resultLiveData as
 * "Update Version: " followed by that text. A missing, unreadable or too-short file yields the
 * placeholder "Update Version:  --" instead, the same text DeleteFirmwareFileAction posts.
 */
package app.dfu;

import app.datamanager.DataManager;
import app.io.files.FileUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class ReadFirmwareVersionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareUpgradeViewModel updater;

    public ReadFirmwareVersionAction(FirmwareUpgradeViewModel updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReadFirmwareVersionAction(updater, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ReadFirmwareVersionAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        File file;
        kotlin.ResultKt.throwOnFailure(result);

        File folder = FileUtils.getFolderFile("bin");
        file = new File(folder, "FOTA.bin");
        boolean fileExists = file.exists();
        FirmwareUpgradeViewModel updater = this.updater;
        if (!fileExists) {
            updater.resultLiveData.postValue("Update Version:  --");
        } else {
            byte[] bytes = DataManager.readFileBytes(file);
            // An unreadable file becomes an empty list, which then falls into the too-short case.
            ArrayList uint8Buffer = bytes == null ? new ArrayList() : BinaryUtils.bytesToByteList(bytes);
            // 68 is the end of the version field, so a shorter image cannot hold the whole field.
            if (uint8Buffer.size() < 68) {
                updater.resultLiveData.postValue("Update Version:  --");
            } else {
                // bytes 52..67 of the image hold the version text
                ArrayList versionBytes = new ArrayList();
                int i = 52;
                while (i < 68) {
                    versionBytes.add(uint8Buffer.get(i));
                    i++;
                }
                // All 16 bytes are decoded as UTF-8 with no trimming, so any padding bytes in the
                // field stay in the posted text.
                str = new String(CollectionsKt.toByteArray(versionBytes), StandardCharsets.UTF_8);
                updater.resultLiveData.postValue("Update Version: ".concat(str));
            }
        }
        return Unit.INSTANCE;
    }
}
