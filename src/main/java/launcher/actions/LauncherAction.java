/*
 * Runs one of the launcher screen's callbacks, chosen by type, and returns Unit.INSTANCE. Type 0
 * shows a single-button alert built from three string resources, and its button callback is a new
 * LauncherAction of type 4. Types 1 to 5 each just finish the launcher. Any other type schedules
 * HomeRedirectTask type 1 on the main thread after 200 ms.
 */
package launcher.actions;

import app.dialog.AlertDialogBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import com.honeywell.easyset.launcher.LauncherActivity;

/** Callbacks of the launcher screen, selected by {@link #type}. */
public final class LauncherAction implements Function0 {
    public final int type;
    /**
     * The screen every branch acts on. It is captured once, so a callback invoked after the
     * activity is gone still refers to that instance.
     */
    public final LauncherActivity activity;

    public LauncherAction(LauncherActivity launcherActivity, int type) {
        this.type = type;
        this.activity = launcherActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LauncherActivity launcherActivity = this.activity;
        switch (this.type) {
            case 0: {
                int code = LauncherActivity.DEFAULT_CODE;
                LauncherActivity dialogOwner = launcherActivity;
                // The title, message and button label are resource strings. Each one is checked
                // non-null, so a null from getString fails here instead of inside the dialog.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                String title = dialogOwner.getResources().getString(2131821020);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = dialogOwner.getResources().getString(2131820770);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String buttonLabel = dialogOwner.getResources().getString(2131820836);
                Intrinsics.checkNotNullExpressionValue(buttonLabel, "getString(...)");
                // Closing the dialog finishes the launcher (type 4)
                AlertDialogBuilder.showDialog(alertDialogBuilder, dialogOwner, title, message, buttonLabel, new LauncherAction(dialogOwner, 4), null, 96);
                return unit;
            }
            case 1: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                // Types 1 to 5 share this same body: close the launcher and do nothing else.
                launcherActivity.finish();
                return unit;
            }
            case 2: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.finish();
                return unit;
            }
            case 3: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.finish();
                return unit;
            }
            case 4: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.finish();
                return unit;
            }
            case 5: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.finish();
                return unit;
            }
            default: {
                int code = LauncherActivity.DEFAULT_CODE;
                // Posting to the main looper runs the redirect on the UI thread whatever thread
                // calls invoke(). The 200 ms delay lets this callback return first.
                new Handler(Looper.getMainLooper()).postDelayed(new HomeRedirectTask(launcherActivity, 1), 200L);
                return unit;
            }
        }
    }
}
