/*
 * Handles the one-argument results delivered to a downloads activity, with the branch chosen by
 * the mode given at construction, and returns Unit every time. The branches share the activity's
 * pendingPath and pendingUpdate fields. Mode 2 records a path and either reloads the config file
 * or starts a download. Mode 1 later reads pendingPath to locate the CSV under the device
 * version's CVT folder. The other modes report outcomes through alerts.
 */
package app.download;

import app.ble2.ActionResult;
import app.bluetooth.BleConnection;
import app.config.sync.ConfigDownloadTask;
import app.config.sync.DownloadConfigViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.io.files.FileUtils;
import app.io.files.Logger2;

import kotlin.jvm.functions.Function1;

import com.honeywell.easyset.R;
import com.honeywell.easyset.downloads.DownloadsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadCallback implements Function1 {

    public final int mode;
    public final DownloadsActivity activity;

    public DownloadCallback(DownloadsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Boolean value = (Boolean) obj;
                int flag = DownloadsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mode 0 reloads the configuration with an empty path, whatever Boolean arrives.
                activity.loadConfigFile("");
                break;
            }
            case 1: {
                String str = (String) obj;
                int flag = DownloadsActivity.DEFAULT_FLAG;
                Logger2 logState = Logger2.INSTANCE;
                // The comparison ignores case. A null str fails it and falls to the alert branch,
                // where checkNotNull then throws.
                if ("MSG_MATCHED".equalsIgnoreCase(str)) {
                    String folderPath = FileUtils.folderPath;
                    BleConnection.INSTANCE.getClass();
                    // The CSV path is built from the version folder, then its CVT subfolder, then
                    // pendingPath, so mode 2 must have set pendingPath beforehand. For example,
                    // pendingPath "a.csv" resolves to a.csv inside the version folder's CVT
                    // subfolder.
                    File file = FileUtils.getVersionFile(BleConnection.lastVersion);
                    File cvt = FileUtils.getSubFile(file, "CVT");
                    File csvFile = new File(cvt, activity.pendingPath);
                    DownloadConfigViewModel viewModel = activity.getConfigViewModel();
                    String version = BleConnection.lastVersion;
                    // lastVersion must be non-null, because this check throws before any coroutine
                    // is launched.
                    Intrinsics.checkNotNullParameter(version, "deviceVersion");
                    // The download runs in the view model's own scope with the default start, so
                    // this call returns at once while ConfigDownloadTask does the work.
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConfigDownloadTask(viewModel, csvFile, version).invoke(scope, continuation));
                } else {
                    Intrinsics.checkNotNull(str);
                    String string = activity.getString(R.string.message_downloading_file);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showAlertDialog(
                            str,
                            string,
                            activity.getString(R.string.ok),
                            null,
                            null,
                            null
                    );
                }
                break;
            }
            case 2: {
                String path = (String) obj;
                int flag = DownloadsActivity.DEFAULT_FLAG;
                activity.pendingPath = path;


                Logger2 logState = Logger2.INSTANCE;
                Logger2.log("downloadRefreshed " + activity.pendingUpdate);

                // On the first refresh after a reset, this sets the flag and reloads from the new
                // path. While the flag stays true, each further refresh skips the reload and asks
                // the view model to download that path for the current device version.
                // DownloadRefreshCoroutine clears the flag again.
                if (!activity.pendingUpdate) {
                    activity.pendingUpdate = true;
                    activity.loadConfigFile(activity.pendingPath);
                } else {
                    DownloadConfigViewModel viewModel = activity.getConfigViewModel();
                    BleConnection.INSTANCE.getClass();
                    viewModel.startDownload(
                            BleConnection.lastVersion,
                            activity.pendingPath
                    );
                }
                break;
            }
            case 3: {
                ActionResult actionResult = (ActionResult) obj;
                int flag = DownloadsActivity.DEFAULT_FLAG;
                // Any ActionResult, whatever its content, leads to the invalid-CSV warning.
                activity.dialogHelper.dismiss();
                activity.showAlertDialog(
                        "Please select valid CSV file.",
                        "Warning",
                        activity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                break;
            }
            case 4: {
                String result = (String) obj;
                int flag = DownloadsActivity.DEFAULT_FLAG;
                // A null result throws here, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(result, "it");
                activity.dialogHelper.dismiss();
                activity.showAlertDialog(
                        "Download Successful!",
                        "Success",
                        activity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                break;
            }
            default: {
                // Unboxing throws if the argument is null. True does nothing, and only false
                // closes the dialog and shows the message_unable_paste_csv_file_device error
                // alert.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int flag = DownloadsActivity.DEFAULT_FLAG;
                if (!booleanValue) {
                    activity.dialogHelper.dismiss();
                    String barcode = activity.getString(R.string.message_unable_paste_csv_file_device);
                    Intrinsics.checkNotNullExpressionValue(barcode, "getString(...)");
                    String additionalInfo = activity.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(additionalInfo, "getString(...)");
                    activity.showAlertDialog(
                            barcode,
                            additionalInfo,
                            activity.getString(R.string.ok),
                            null,
                            null,
                            null
                    );
                }
                break;
            }
        }

        return unit;
    }
}
