/*
 * Handles two clicks of the digital inputs screen. Action 0 finishes the activity. Any other value
 * passes the repository's scope, null, a new DeviceDataCoroutine built on that same repository and
 * 3 to t_2.j.
 */
package maintenance;

import android.view.View;

import app.alarms.DeviceDataCoroutine;
import app.alarms.DeviceDataRepository;

import com.honeywell.easyset.dashboard.maintenance.ui.DigitalInputsActivity;

import h3.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalInputsClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int action;
    public final DigitalInputsActivity activity;

    public DigitalInputsClickListener(DigitalInputsActivity digitalInputsActivity, int i) {
        this.action = i;
        this.activity = digitalInputsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DigitalInputsActivity digitalInputsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = DigitalInputsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(digitalInputsActivity, "this$0");
                digitalInputsActivity.finish();
                return;
            default:
                int i2 = DigitalInputsActivity.INITIAL_VALUE;
                // The repository is read from the activity at click time. If viewModel is null,
                // the Kotlin intrinsic throws UninitializedPropertyAccessException and the throw
                // null after it never runs.
                DeviceDataRepository deviceDataRepository = digitalInputsActivity.viewModel;
                if (deviceDataRepository != null) {
                    t_2.j(deviceDataRepository.scope, null, new DeviceDataCoroutine(deviceDataRepository, null), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
