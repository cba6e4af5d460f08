/*
 * Replaces the progress dialog with a yes/no confirmation whose message is the first element of
 * the given pair, titled with the success string. Yes runs a deferred action built from the
 * activity, the number 7 and the option list. No runs a view action built from the shared callback
 * reference and the number 1.
 */
package app.download;

import app.dashboard.ViewAction;
import kotlin.Pair;

import com.honeywell.easyset.R;
import com.honeywell.easyset.downloads.DownloadsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;

import launcher.actions.DeferredAction;

public final class ConfirmRunnable implements Runnable {
    public final DownloadsActivity activity;
    public final Pair item;
    public final ArrayList options;
    public final ObjectRef callback;


    public ConfirmRunnable(DownloadsActivity activity, Pair item, ArrayList options, ObjectRef callback) {
        this.activity = activity;
        this.item = item;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void run() {
        int flag = DownloadsActivity.DEFAULT_FLAG;
        DownloadsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Pair item = this.item;
        ArrayList options = this.options;
        ObjectRef callback = this.callback;
        // The progress dialog is dismissed before the alert is built, so only the confirmation
        // remains open.
        activity.dialogHelper.dismiss();
        String additionalInfo = activity.getString(R.string.title_success);
        Intrinsics.checkNotNullExpressionValue(additionalInfo, "getString(...)");
        // The pair's first element must be a String, or this cast throws ClassCastException.
        activity.showAlertDialog(
                (String) item.getFirst(),
                additionalInfo,
                "Yes",
                new DeferredAction(activity, 7, options),
                "No",
                new ViewAction(callback, 1)
        );
    }
}
