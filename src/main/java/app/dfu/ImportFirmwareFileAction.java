/*
 * Loads bin/FOTA.bin into the updater and checks that the image suits the connected device model;
 * if it does, it sizes the transfer and moves the updater into DfuState.START. The raw bytes go to
 * updater.buffer and a list copy to updater.dataBuffer, which the validation and the later
 * chunking both read. A failure posts a message instead of changing the DFU state: a missing file
 * goes to stateLiveData, and an unreadable or rejected file goes to uiEventLiveData.
 */
package app.dfu;

import app.constants.DfuState;
import app.datamanager.DataManager;
import app.datamanager.DeviceSettings;
import app.io.files.FileUtils;
import app.io.files.Logger2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class ImportFirmwareFileAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareUpgradeViewModel updater;

    public ImportFirmwareFileAction(FirmwareUpgradeViewModel updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ImportFirmwareFileAction(updater, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ImportFirmwareFileAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File folder;
        kotlin.ResultKt.throwOnFailure(result);

        FirmwareUpgradeViewModel updater = this.updater;
        folder = FileUtils.getFolderFile("bin");
        File firmwareFile = new File(folder, "FOTA.bin");
        String filePathMessage = "File Path " + firmwareFile.getAbsolutePath();
        Logger2.log(updater.tag, filePathMessage);
        if (!firmwareFile.exists()) {
            updater.stateLiveData.postValue("Import valid binary file.");
            return Unit.INSTANCE;
        }
        DeviceSettings deviceSettings = DataManager.deviceSettings;
        updater.buffer = DataManager.readFileBytes(firmwareFile);
        if (updater.buffer == null) {
            updater.uiEventLiveData.postValue("Unable to read the file");
        }
        // A null read only posts the message above and falls through to the return, so the DFU
        // state does not change.
        if (updater.buffer != null) {
            Logger2.log(updater.tag, "File length " + updater.buffer.length);
            Logger2.log(updater.tag, "readFromAssets: " + updater.buffer.length);
            updater.dataBuffer = BinaryUtils.bytesToByteList(updater.buffer);
            boolean isValid;
            // The device name picks the rules. UDC2800 and UDC2800L go to isValidFirmwareImage
            // with a model string and a type byte, DRC900C is checked inline below, and any other
            // name is rejected.
            if ("UDC2800".equals(deviceSettings.deviceName)) {
                isValid = FirmwareUpgradeViewModel.isValidFirmwareImage(updater.dataBuffer, "UDC28EH", (byte) 2);
            } else if ("UDC2800L".equals(deviceSettings.deviceName)) {
                isValid = FirmwareUpgradeViewModel.isValidFirmwareImage(updater.dataBuffer, "UDC28EH_LC", (byte) 3);
            } else if ("DRC900C".equals(deviceSettings.deviceName)) {
                ArrayList dataBuffer = updater.dataBuffer;
                // byte 12 selects which image name and minimum size are expected
                byte imageType = dataBuffer.size() >= 16 ? CollectionsKt.toByteArray(dataBuffer.subList(12, 16))[0] : 0;
                int size = dataBuffer.size();
                // Type 3 needs at least 204800 and fewer than 972800 bytes, and bytes 20..26,
                // trimmed, must read DRC900C; for example, a 300000-byte image with that name
                // passes.
                if ((imageType == 3) && (dataBuffer.size() >= 204800L)) {
                    isValid = "DRC900C".equals(StringsKt.trim((CharSequence) (new String(CollectionsKt.toByteArray(dataBuffer.subList(20, 27)), StandardCharsets.UTF_8))).toString()) && (size < 972800L);
                } else if (imageType == 2 && (dataBuffer.size() >= 20480L)) {
                    isValid = "TV_AI_Card".equals(StringsKt.trim((CharSequence) (new String(CollectionsKt.toByteArray(dataBuffer.subList(20, 30)), StandardCharsets.UTF_8))).toString()) && (size < 972800L);
                } else {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
            if (isValid) {
                int size = updater.dataBuffer.size();
                // offset holds the total image length; StartTransferAction and the chunk slicing
                // use it as the end of the data.
                updater.offset = size;
                // Integer division counts only whole max-size chunks; for example, 10000 bytes
                // with maxChunkSize 4096 gives 2. StartTransferAction recomputes this once the
                // device response supplies the chunk size.
                updater.sentCount = (size / updater.maxChunkSize);
                updater.totalCount = (size / updater.chunkSize);
                Logger2.log(updater.tag, "Max count" + updater.sentCount);
                updater.handleDfuState(DfuState.START);
            } else {
                updater.uiEventLiveData.postValue("Import valid binary file.");
            }
        }
        return Unit.INSTANCE;
    }
}
