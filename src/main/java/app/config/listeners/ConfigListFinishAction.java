/*
 * Runs one of four no-argument dialog actions on ConfigListActivity and returns Unit. Indices 0
 * and 1, and any value above 2, all finish the activity. Only index 2 keeps it open and just
 * records that the save dialog is closed. ConfigListObserver passes index 0 for its invalid .cvt
 * alert and index 1 for its other alert.
 */
package app.config.listeners;



import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Dialog actions of ConfigListActivity; the index selects the action
public final class ConfigListFinishAction implements Function0 {
    public final int index;
    public final ConfigListActivity target;

    public ConfigListFinishAction(ConfigListActivity configListActivity, int i) {
        this.index = i;
        this.target = configListActivity;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        int i = index;
        ConfigListActivity activity = target;

        switch (i) {
            case 0:
                int i2 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(activity, "this$0");
                activity.finish();
                return unit;

            case 1:
                int i3 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(activity, "this$0");
                activity.finish();
                return unit;

            case 2:
                int i4 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(activity, "this$0");
                // Nothing else is reset here, so isDirty and functionUpdated keep whatever values
                // they had.
                activity.isSaveDialogOpen = false;
                return unit;

            default: // index 3
                int i5 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(activity, "this$0");
                activity.finish();
                return unit;
        }
    }
}
