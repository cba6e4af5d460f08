/*
 * Runs one of several deferred actions, picked by the type number given at construction together
 * with the object it acts on. Depending on type, it calls openDashboard on HomeActivity, starts
 * DashBoardContainerActivity on the offline tab with the selected CVT file, or posts a
 * device-disconnected message to the download view model. Other types start a maintenance group
 * load, re-enable the firmware upgrade screen's controls, or start a DFU transfer step. owner is
 * cast in each branch, so each type must be paired with the matching class.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;


import app.alarms.GetMaintenanceGroupsContinuation;
import app.alarms.MaintenanceViewModel;
import app.ble2.AppContext;
import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.ble2.BluetoothFragment;
import app.config.sync.DownloadConfigViewModel;
import app.dashboard.DashboardFragment;
import app.dfu.DfuTransferStep;
import app.dfu.FirmwareUpgradeViewModel;
import app.dfu.UpgradeFragment;
import maintenance.MaintenanceFragment;
import app.ui.binding.ProgressBinding;

import b0.P_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.home.HomeActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class RunnableTask implements Runnable {
    /**
     * Values without their own case, such as 1 or 20, all run the default branch, which expects a
     * FirmwareUpgradeViewModel.
     */
    public final int type;
    public final Object owner;

    public RunnableTask(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int i = HomeActivity.defaultCode;
                HomeActivity home = (HomeActivity) this.owner;
                Z2.h.e(home, "this$0");
                home.openDashboard();
                return;
            }
            case 8: {
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                Z2.h.e(dashboardFragment, "this$0");
                Context context = dashboardFragment.o();
                Intent intent = new Intent(context, DashBoardContainerActivity.class);
                Bundle bundle = new Bundle();
                // The selected CVT file goes in as a Serializable extra under SELECTED_CVT_FILE,
                // next to selected_tab set to OFFLINE, so both values reach
                // DashBoardContainerActivity in one intent.
                bundle.putSerializable("SELECTED_CVT_FILE", dashboardFragment.selectedCvtFile);
                intent.putExtra("selected_tab", "OFFLINE");
                intent.putExtras(bundle);
                dashboardFragment.a0(intent);
                return;
            }
            case 11: {
                DownloadConfigViewModel downloadConfigViewModel = (DownloadConfigViewModel) this.owner;
                // The message text comes from the application held in AppPrefs.context; if that
                // context was never set, the run ends with an exception instead of posting.
                AppContext appContext = AppPrefs.context;
                if (appContext == null) {
                    Z2.h.h("context");
                    throw null;
                }
                String string = ((UDCApplication) appContext.application).getString(R.string.ERR_DEVICE_DISCONNECTED);
                ActionResult actionResult = new ActionResult(string);
                // Posts the disconnect message to stateData wrapped in an ActionResult, the same
                // wrapper type HomeClickListener uses for refresh events.
                downloadConfigViewModel.stateData.f(actionResult);
                return;
            }
            case 12: {
                MaintenanceFragment maintenanceFragment = (MaintenanceFragment) this.owner;
                Z2.h.e(maintenanceFragment, "this$0");
                MaintenanceViewModel maintenanceGroupsViewModel = (MaintenanceViewModel) maintenanceFragment.viewModel.getValue();
                // canLoad() gates the load; when it returns false, the run does nothing.
                if (maintenanceGroupsViewModel.canLoad()) {
                    h3.t_2.j(maintenanceGroupsViewModel.scope, null, new GetMaintenanceGroupsContinuation(maintenanceGroupsViewModel, null), 3);
                }
                return;
            }
            case 17: {
                BluetoothFragment upgradeFragment = (UpgradeFragment) this.owner;
                Z2.h.e(upgradeFragment, "this$0");
                // The fragment's binding must be a ProgressBinding and is read again before each
                // control changes; the action and cancel buttons and the header icon are enabled,
                // and the icon's alpha goes back to fully opaque (1.0).
                v0.a_2 viewBinding = upgradeFragment.binding;
                Z2.h.b(viewBinding);
                ((ProgressBinding) viewBinding).actionButton.setEnabled(true);
                v0.a_2 viewBinding2 = upgradeFragment.binding;
                Z2.h.b(viewBinding2);
                ((ProgressBinding) viewBinding2).cancelButton.setEnabled(true);
                v0.a_2 viewBinding3 = upgradeFragment.binding;
                Z2.h.b(viewBinding3);
                ((ImageView) ((ProgressBinding) viewBinding3).header.icon).setEnabled(true);
                v0.a_2 viewBinding4 = upgradeFragment.binding;
                Z2.h.b(viewBinding4);
                ((ImageView) ((ProgressBinding) viewBinding4).header.icon).setAlpha(1.0f);
                return;
            }
            default: {
                FirmwareUpgradeViewModel firmwareUpgradeViewModel = (FirmwareUpgradeViewModel) this.owner;
                // Passes a new DfuTransferStep for this view model to h3.t_2.j with the view
                // model's scope, the same pattern used for the maintenance and firmware-version
                // loads.
                h3.t_2.j(firmwareUpgradeViewModel.scope, null, new DfuTransferStep(firmwareUpgradeViewModel, null), 3);
                return;
            }
        }
    }
}
