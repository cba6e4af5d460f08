/*
 * Handles two clicks on the communication and status screen: action 0 finishes the activity and
 * any other value starts a diagnostics fetch. The fetch reads a short under the key from in the
 * launching intent's extras. It then shows the activity's progress dialog with the text Fetching
 * Diagnostics and passes the value to the view model's loadData, so the dialog is already on
 * screen when loading begins.
 */
package maintenance;

import android.os.Bundle;
import android.view.View;

import app.alarms.CommunicationStatusViewModel;

import com.honeywell.easyset.dashboard.maintenance.ui.CommunicationAndStatusActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationStatusClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int action;
    public final CommunicationAndStatusActivity activity;

    public CommunicationStatusClickListener(CommunicationAndStatusActivity communicationAndStatusActivity, int i) {
        this.action = i;
        this.activity = communicationAndStatusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunicationAndStatusActivity communicationAndStatusActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = CommunicationAndStatusActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(communicationAndStatusActivity, "this$0");
                communicationAndStatusActivity.finish();
                return;
            default:
                int i2 = CommunicationAndStatusActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(communicationAndStatusActivity, "this$0");
                Bundle extras = communicationAndStatusActivity.getIntent().getExtras();
                // With no extras at all, the click does nothing and no dialog is shown. If the
                // extras lack the key, Bundle.getShort returns 0 and that value is loaded.
                if (extras != null) {
                    short s = extras.getShort("from");
                    communicationAndStatusActivity.progressDialog.show(communicationAndStatusActivity, "Fetching Diagnostics");
                    CommunicationStatusViewModel communicationStatusViewModel = communicationAndStatusActivity.viewModel;
                    // A null viewModel throws UninitializedPropertyAccessException at this point,
                    // after the progress dialog is already showing.
                    if (communicationStatusViewModel != null) {
                        communicationStatusViewModel.loadData(s);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
