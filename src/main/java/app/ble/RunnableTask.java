package app.ble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.E_2;

import app.alarms.GetMaintenanceGroupsContinuation;
import app.alarms.MaintenanceGroupsViewModel;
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
import b0.Z_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.home.HomeActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * One Runnable for many posted actions. type selects the branch and owner is cast to the class
 * that branch expects.
 */
public final class RunnableTask implements Runnable {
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
            case 1: {
                X.s_2 loader = (X.s_2) this.owner;
                // If h has already been cleared, font loading is skipped entirely.
                Object lock = loader.d;
                synchronized (lock) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    K.i fontInfo = loader.c();
                    int resultCode = fontInfo.e;
                    // Every non-zero result, 2 included, ends in the failure callback below.
                    if (resultCode == 2) {
                        Object lock2 = loader.d;
                        synchronized (lock2) {}
                    }
                    if (resultCode != 0) {
                        String message = "fetchFonts result is not OK. (" + resultCode + ")";
                        throw new RuntimeException(message);
                    }
                    A.j_2 metadata;
                    try {
                        // The Trace sections are nested, and each finally closes one, so they stay
                        // balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        r1.e_2 fontHelper = loader.c;
                        Context context = loader.a;
                        fontHelper.getClass();
                        Typeface typeface = F.g_2.a(context, new K.i[]{fontInfo}, 0);
                        MappedByteBuffer buffer = H0.a_2.T(loader.a, fontInfo.a);
                        // Both a typeface and a mapped buffer are required. A missing one is
                        // reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            Y.b_2 repo = X.u_2.Q(buffer);
                            metadata = new A.j_2(typeface, repo);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // h is re-read under the lock because it may have been cleared meanwhile. If
                    // it is null, the result is dropped. b() runs on both success and failure.
                    synchronized (loader.d) {
                        a.a_2 callback = loader.h;
                        if (callback != null) {
                            callback.b0(metadata);
                        }
                    }
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        a.a_2 callback = loader.h;
                        if (callback != null) {
                            callback.a0(error);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 2: {
                E_2 processOwner = (E_2) this.owner;
                Z2.h.e(processOwner, "this$0");
                // ON_PAUSE is dispatched only when b is zero. ON_STOP also needs a to be zero and
                // c set, so within one run pause is sent before stop.
                int counter = processOwner.b;
                androidx.lifecycle.u_2 registry = processOwner.f;
                if (counter == 0) {
                    processOwner.c = true;
                    registry.d(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (processOwner.a == 0 && processOwner.c) {
                    registry.d(androidx.lifecycle.m_2.ON_STOP);
                    processOwner.d = true;
                }
                return;
            }
            case 3: {
                b.k_2 holder = (b.k_2) this.owner;
                Z2.h.e(holder, "this$0");
                // The pending runnable runs at most once and is cleared only after it returns.
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                }
                return;
            }
            case 4:
                b.p_2.a((b.p_2) this.owner);
                return;
            case 5: {
                b0.x_2 fragment = (b0.x_2) this.owner;
                Z_2 controller = fragment.Q;
                Bundle savedState = fragment.d;
                controller.f.b(savedState);
                // Saved state is cleared after restoring, so it is applied only once.
                fragment.d = null;
                return;
            }
            case 6:
                for (k0.j_2 action : (ArrayList<k0.j_2>) ((P_2) this.owner).n) {
                    action.getClass();
                }
                return;
            case 7:
                ((CarouselLayoutManager) this.owner).l0();
                return;
            case 8: {
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                Z2.h.e(dashboardFragment, "this$0");
                Context context = dashboardFragment.o();
                Intent intent = new Intent(context, DashBoardContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SELECTED_CVT_FILE", dashboardFragment.selectedCvtFile);
                // Opens the container on the OFFLINE tab, carrying the selected CVT file as a
                // Serializable extra.
                intent.putExtra("selected_tab", "OFFLINE");
                intent.putExtras(bundle);
                dashboardFragment.a0(intent);
                return;
            }
            case 9:
                ((com.google.android.material.timepicker.e_2) this.owner).m();
                return;
            case 10: {
                View view = (View) this.owner;
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                D.b_2.b(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 11: {
                DownloadConfigViewModel downloadConfigViewModel = (DownloadConfigViewModel) this.owner;
                // AppPrefs.context must be set before this runs; otherwise it throws. A
                // device-disconnected error is then posted to stateData.
                AppContext appContext = AppPrefs.context;
                if (appContext == null) {
                    Z2.h.h("context");
                    throw null;
                }
                String string = ((UDCApplication) appContext.application).getString(R.string.ERR_DEVICE_DISCONNECTED);
                ActionResult actionResult = new ActionResult(string);
                downloadConfigViewModel.stateData.f(actionResult);
                return;
            }
            case 12: {
                MaintenanceFragment maintenanceFragment = (MaintenanceFragment) this.owner;
                Z2.h.e(maintenanceFragment, "this$0");
                MaintenanceGroupsViewModel maintenanceGroupsViewModel = (MaintenanceGroupsViewModel) maintenanceFragment.viewModel.getValue();
                // Loading is launched only when canLoad() allows it, so repeated posts do not
                // start parallel loads while it refuses.
                if (maintenanceGroupsViewModel.canLoad()) {
                    h3.t_2.j(maintenanceGroupsViewModel.scope, null, new GetMaintenanceGroupsContinuation(maintenanceGroupsViewModel, null), 3);
                }
                return;
            }
            case 13: {
                B0.y_2 tracker = (B0.y_2) this.owner;
                tracker.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                V.e_2 dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b);
                } else if (behavior.h == 2) {
                    behavior.r(tracker.b);
                }
                return;
            }
            case 14:
                ((v1.d_2) this.owner).t(true);
                return;
            case 15: {
                v1.j_2 endIconDelegate = (v1.j_2) this.owner;
                boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                endIconDelegate.t(isPopupShowing);
                // m records the popup state that t has just applied.
                endIconDelegate.m = isPopupShowing;
                return;
            }
            case 16:
                ((TextInputLayout) this.owner).d.requestLayout();
                return;
            case 17: {
                // Re-enables the action button, cancel button and icon, and restores full alpha.
                // binding must still be non-null, so this must run while the view exists.
                BluetoothFragment upgradeFragment = (UpgradeFragment) this.owner;
                Z2.h.e(upgradeFragment, "this$0");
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
                // Launches the DFU transfer step in the view model's scope.
                FirmwareUpgradeViewModel firmwareUpgradeViewModel = (FirmwareUpgradeViewModel) this.owner;
                h3.t_2.j(firmwareUpgradeViewModel.scope, null, new DfuTransferStep(firmwareUpgradeViewModel, null), 3);
                return;
            }
        }
    }
}
