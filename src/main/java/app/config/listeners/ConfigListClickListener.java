/*
 * Handles two clicks on ConfigListActivity, chosen by the index given at construction. Index 0
 * acts as back, and any other index refreshes the group list. A refresh runs only while the BLE
 * link reports connected: it logs the event, hides the refresh icon, shows the progress loader and
 * asks the view model to reload groups. When the link is not connected, control goes to
 * onBluetoothReady instead.
 */
package app.config.listeners;

import android.view.View;
import android.widget.ImageView;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;

import app.ui.binding.ListItemBinding;

public final class ConfigListClickListener implements View.OnClickListener {
    public final int index;
    public final ConfigListActivity target;

    public ConfigListClickListener(ConfigListActivity configListActivity, int i) {
        this.index = i;
        this.target = configListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        final ConfigListActivity activity = target;
        switch (i) {
            case 0:
                int i2 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                int i3 = ConfigListActivity.DEFAULT_INDEX;
                if (app.ble2.BluetoothActivity.Companion.isBleConnected()) {
                    app.io.files.Logger2 logHandle = app.io.files.Logger2.INSTANCE;
                    app.io.files.Logger2.logEvent("Configurations", "Refresh clicked on groups");
                    ListItemBinding listBinding = activity.binding;
                    // If the binding was never set, the handler stops at throw null before any UI
                    // change or refresh.
                    if (listBinding == null) {
                        Z2.h.h("binding");
                        throw null;
                    }
                    ((ImageView) listBinding.header.refreshIcon).setVisibility(View.GONE);
                    String message = activity.getString(2131820897);
                    activity.progressLoader.show(activity, message);
                    activity.getViewModel().refreshGroups(false);
                } else {
                    activity.onBluetoothReady();
                }
                return;
        }
    }
}
