/*
 * Runnable that starts HomeActivity from the captured LauncherActivity and then finishes the
 * launcher. DeferredAction posts it with type 2 and LauncherAction with type 1, each on the main
 * looper after 200 ms.
 */
package launcher.actions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.launcher.LauncherActivity;

/** Opens the home screen and closes the launcher; every {@link #type} does the same. */
public final class HomeRedirectTask implements Runnable {
    /**
     * Has no effect on behaviour: every branch of run() performs the same steps.
     */
    public final int type;
    public final LauncherActivity activity;

    public HomeRedirectTask(LauncherActivity launcherActivity, int type) {
        this.type = type;
        this.activity = launcherActivity;
    }

    @Override
    public final void run() {
        LauncherActivity launcherActivity = this.activity;
        switch (this.type) {
            case 0: {
                int code = LauncherActivity.DEFAULT_CODE;
                // Fails at once if the activity is null, before any intent is built.
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                // The home screen is requested before finish(), so the launcher closes only after
                // the next screen has been asked for.
                launcherActivity.startActivity(new Intent(launcherActivity, HomeActivity.class));
                launcherActivity.finish();
                return;
            }
            case 1: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.startActivity(new Intent(launcherActivity, HomeActivity.class));
                launcherActivity.finish();
                return;
            }
            default: {
                int code = LauncherActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                launcherActivity.startActivity(new Intent(launcherActivity, HomeActivity.class));
                launcherActivity.finish();
                return;
            }
        }
    }
}
