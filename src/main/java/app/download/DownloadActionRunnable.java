/*
 * Runs one of six dialog steps on a downloads activity, chosen by the mode given at construction.
 * Modes 0, 1 and 4, and any other value, dismiss the progress dialog and then show a one-button
 * alert. Mode 2 shows a "No files" alert without dismissing anything, and mode 3 only opens the
 * progress dialog. Every alert passes null for the second button label and for both actions, so
 * the OK button has no extra action attached.
 */
package app.download;

import app.ble2.BluetoothActivity;

import com.honeywell.easyset.R;
import com.honeywell.easyset.downloads.DownloadsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadActionRunnable implements Runnable {

    /**
     * Selects the branch in run and stays fixed for the life of the runnable.
     */
    public final int mode;

    public final DownloadsActivity activity;

    public DownloadActionRunnable(DownloadsActivity downloadsActivity, int mode) {
        this.mode = mode;
        this.activity = downloadsActivity;
    }

    @Override
    public final void run() {
        DownloadsActivity downloadsActivity = this.activity;
        switch (mode) {
            // Modes 0 and 1 produce the same alert, telling the user to fetch the configuration
            // file from the upload screen, titled with the success string.
            case 0: {
                int flag = DownloadsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(downloadsActivity, "this$0");
                downloadsActivity.dialogHelper.dismiss();
                String string = downloadsActivity.getString(R.string.title_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                downloadsActivity.showAlertDialog(
                        "Download the Configuration file from the Upload Configuration Screen",
                        string,
                        downloadsActivity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                return;
            }
            case 1: {
                int flag = DownloadsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(downloadsActivity, "this$0");
                downloadsActivity.dialogHelper.dismiss();
                String string = downloadsActivity.getString(R.string.title_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                downloadsActivity.showAlertDialog(
                        "Download the Configuration file from the Upload Configuration Screen",
                        string,
                        downloadsActivity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                return;
            }
            // This case does not call dismiss, so a progress dialog already showing stays open
            // beneath the alert.
            case 2: {
                int flag = DownloadsActivity.DEFAULT_FLAG;
                downloadsActivity.showAlertDialog(
                        "No files",
                        "Downloads",
                        downloadsActivity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                return;
            }
            // Mode 3 is the only path that opens the progress dialog rather than closing it.
            case 3:
                downloadsActivity.dialogHelper.show(downloadsActivity, null);
                return;
            // Mode 4 reports a missing template file, with the fixed instruction as message and
            // the "NOT FOUND" text as title.
            case 4:
                downloadsActivity.dialogHelper.dismiss();
                downloadsActivity.showAlertDialog(
                        "Download the template file from the Upload Configuration Screen",
                        "Template file NOT FOUND",
                        downloadsActivity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                return;
            // Any mode above 4, or a negative one, lands here. The message comes from a resource
            // fetched by raw id and is null-checked like the title.
            default: {
                downloadsActivity.dialogHelper.dismiss();
                String string = downloadsActivity.getString(R.string.title_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String message = downloadsActivity.getString(2131820686);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                downloadsActivity.showAlertDialog(
                        message,
                        string,
                        downloadsActivity.getString(R.string.ok),
                        null,
                        null,
                        null
                );
                return;
            }
        }
    }
}
