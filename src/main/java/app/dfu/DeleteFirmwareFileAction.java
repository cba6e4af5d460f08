/*
 * Runs as a coroutine body that removes the stored firmware image bin/FOTA.bin if it is there,
 * then resets the version shown by the updater to its placeholder text.
 */
package app.dfu;

import app.io.files.FileUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;

import java.io.File;

public final class DeleteFirmwareFileAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareUpgradeViewModel updater;

    public DeleteFirmwareFileAction(FirmwareUpgradeViewModel updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteFirmwareFileAction(updater, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((DeleteFirmwareFileAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file;
        // Rethrows if the value passed in is a failed result.
        kotlin.ResultKt.throwOnFailure(result);

        File folder = FileUtils.getFolderFile("bin");
        file = new File(folder, "FOTA.bin");
        if (file.exists()) {
            file.delete();
        }
        // ReadFirmwareVersionAction posts this same text when the file is missing, so the shown
        // version matches the deleted state.
        updater.resultLiveData.postValue("Update Version:  --");
        return Unit.INSTANCE;
    }
}
