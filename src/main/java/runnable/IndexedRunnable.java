package runnable;

import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.ui.titleview.HomeTitleView;

/**
 * Delayed steps of the home screen. 3: once the dashboard shows, the menu and refresh icons,
 * which belong to the device list, are hidden.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final HomeActivity activity;

    public IndexedRunnable(int index, HomeActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeTitleView titleView = (HomeTitleView) activity.binding.titleView;
        // 8 is View.GONE.
        titleView.homeTitleMenu.setVisibility(8);
        titleView.homeTitleRefresh.setVisibility(8);
    }
}
