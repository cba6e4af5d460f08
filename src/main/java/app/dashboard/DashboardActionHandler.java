/*
 * Routes three kinds of dashboard events, picked by kind, into DashboardFragment: kind 0 takes a
 * Unit signal, kind 1 an alarm count, and any other kind a Boolean. The Unit and count paths read
 * DataManager.deviceSettings.deviceName to choose which child fragment to create. That fragment is
 * stored back on DashboardFragment and handed to a b0.a_2 built over the fragment's fragManager.
 * The count path also rebuilds the TabLayout in the fragment's binding, and the Boolean path can
 * only reset UDC data. Each path needs the viewModel, fragManager or binding it touches to be
 * assigned before it runs, or the uninitialized-property exception is thrown.
 */
package app.dashboard;

import android.widget.LinearLayout;

import app.datamanager.DataManager;
import app.datamanager.DeviceSettings;

import b0.P_2;

import com.google.android.material.tabs.TabLayout;
import com.honeywell.easyset.databinding.FragmentMainDashboardBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardActionHandler implements Function1 {
    /**
     * Selects the branch of invoke: 0 and 1 have their own cases, and every other value, 2 for
     * example, falls to the Boolean case.
     */
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardActionHandler(DashboardFragment dashboardFragment, int i) {
        this.kind = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                DashboardViewModel dashboardViewModel = dashboardFragment.viewModel;
                if (dashboardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Jobs are cancelled first, before any device-name check, so they stop whichever
                // of the three outcomes follows.
                dashboardViewModel.cancelJobs();
                DeviceSettings deviceSettings = DataManager.deviceSettings;
                // The name is compared exactly, so a name differing only in case or spacing is
                // treated as a connected device and goes to refreshState.
                if (Intrinsics.areEqual(deviceSettings.deviceName, "NO DEVICE CONNECTED")) {
                    P_2 fragmentManager = dashboardFragment.fragManager;
                    if (fragmentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragManager");
                        throw null;
                    }
                    // The new OfflineDashboardFragment is kept on offlineFragment and passed with
                    // id 2131296530, the id MainDashboardInflater requires to be a FrameLayout.
                    b0.a_2 transaction = new b0.a_2(fragmentManager);
                    OfflineDashboardFragment offlineDashboardFragment = new OfflineDashboardFragment();
                    dashboardFragment.offlineFragment = offlineDashboardFragment;
                    transaction.i(2131296530, offlineDashboardFragment, null);
                    transaction.d();
                } else if (Intrinsics.areEqual(deviceSettings.deviceName, "DRC900C")) {
                    P_2 fragmentManager2 = dashboardFragment.fragManager;
                    if (fragmentManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragManager");
                        throw null;
                    }
                    b0.a_2 transaction2 = new b0.a_2(fragmentManager2);
                    DrcDashboardFragment drcDashboardFragment = new DrcDashboardFragment();
                    dashboardFragment.drcFragment = drcDashboardFragment;
                    transaction2.i(2131296530, drcDashboardFragment, null);
                    transaction2.d();
                } else {
                    // Any other device name creates no new child; only the view model is asked to
                    // refresh.
                    DashboardViewModel dashboardViewModel2 = dashboardFragment.viewModel;
                    if (dashboardViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    dashboardViewModel2.refreshState();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                v0.a_2 binding = dashboardFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentMainDashboardBinding) binding).tabLayout.removeAllTabs();
                // The count is stored before the branch, so alarmCount also keeps zero or negative
                // counts.
                dashboardFragment.alarmCount = num;
                // Only a positive count shows tabs; zero or below hides the strip and picks a
                // child fragment by device name.
                if (num.intValue() > 0) {
                    v0.a_2 binding2 = dashboardFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentMainDashboardBinding) binding2).tabLayout.setVisibility(0);
                    // Exactly two tabs are built whatever the count: loopNumber 1 adds Loop1,
                    // becomes 2, adds Loop2 and breaks, so a count of 5 gives the same tabs as a
                    // count of 1.
                    int loopNumber = 1;
                    while (true) {
                        v0.a_2 binding3 = dashboardFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        TabLayout.Tab tab = ((FragmentMainDashboardBinding) binding3).tabLayout.newTab();
                        tab.setContentDescription("Loop" + loopNumber);
                        tab.setText("Loop" + loopNumber);
                        // The boxed Integer tag is what TabSelectionListener copies into
                        // AlarmFragment.mode when the tab is selected.
                        tab.setTag(loopNumber);
                        v0.a_2 binding4 = dashboardFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        TabLayout tabLayout = ((FragmentMainDashboardBinding) binding4).tabLayout;
                        // Appends the tab; the first tab added to an empty layout is selected.
                        tabLayout.addTab(tab);
                        if (loopNumber == 2) {
                            break;
                        }
                        loopNumber++;
                    }
                } else {
                    v0.a_2 binding5 = dashboardFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((FragmentMainDashboardBinding) binding5).tabLayout.setVisibility(8);
                    P_2 fragmentManager3 = dashboardFragment.fragManager;
                    if (fragmentManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragManager");
                        throw null;
                    }
                    b0.a_2 transaction3 = new b0.a_2(fragmentManager3);
                    DeviceSettings deviceSettings2 = DataManager.deviceSettings;
                    // DRC900C is tested before the offline name here, the reverse of the Unit
                    // case; the names differ, so the order does not change which fragment is
                    // chosen.
                    if (Intrinsics.areEqual(deviceSettings2.deviceName, "DRC900C")) {
                        DrcDashboardFragment drcDashboardFragment2 = new DrcDashboardFragment();
                        dashboardFragment.drcFragment = drcDashboardFragment2;
                        transaction3.i(2131296530, drcDashboardFragment2, null);
                    } else if (Intrinsics.areEqual(deviceSettings2.deviceName, "NO DEVICE CONNECTED")) {
                        OfflineDashboardFragment offlineDashboardFragment2 = new OfflineDashboardFragment();
                        dashboardFragment.offlineFragment = offlineDashboardFragment2;
                        transaction3.i(2131296530, offlineDashboardFragment2, null);
                    } else {
                        // mode is static and set before the AlarmFragment is created, to the same
                        // value the Loop1 tab tag would give it.
                        AlarmFragment.mode = 1;
                        AlarmFragment alarmFragment = new AlarmFragment();
                        dashboardFragment.alarmFragment = alarmFragment;
                        transaction3.i(2131296530, alarmFragment, null);
                    }
                    transaction3.d();
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Only false resets UDC data; true leaves the view model untouched.
                if (!bool.booleanValue()) {
                    DashboardViewModel dashboardViewModel3 = dashboardFragment.viewModel;
                    if (dashboardViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    dashboardViewModel3.resetUdcData();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
