/*
 * Handles both clicks of the alarms screen in one class. The instance built with action 0 closes
 * the activity, and any other action value asks the activity's repository for the alarm list.
 * Because only the activity reference is held, each handler reads the activity's current viewModel
 * when the click happens, not when the listener is constructed.
 */
package maintenance;

import android.view.View;

import app.alarms.AlarmListLoader;
import app.alarms.AlarmsRepository;

import com.honeywell.easyset.dashboard.maintenance.ui.AlarmsActivity;

import h3.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmsClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int action;
    public final AlarmsActivity activity;

    public AlarmsClickListener(AlarmsActivity alarmsActivity, int i) {
        this.action = i;
        this.activity = alarmsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlarmsActivity alarmsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = AlarmsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(alarmsActivity, "this$0");
                alarmsActivity.finish();
                return;
            default:
                int i2 = AlarmsActivity.defaultCode;
                // If viewModel is still null when clicked, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException naming it, so the throw null after it never
                // runs.
                AlarmsRepository alarmsRepository = alarmsActivity.viewModel;
                if (alarmsRepository != null) {
                    t_2.j(alarmsRepository.scope, null, new AlarmListLoader(alarmsRepository, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
