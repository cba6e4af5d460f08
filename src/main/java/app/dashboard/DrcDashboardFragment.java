package app.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ble2.BluetoothFragment;
import app.bluetooth.BleConnection;
import app.hamburger.ui.FunctionObserverAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dashboard shown for a DRC900C device. Its layout comes from DrcDashboardInflater.
 */
public final class DrcDashboardFragment extends BluetoothFragment {
    /**
     * Stays null until onViewCreated assigns it. Read it through requireViewModel.
     */
    public DashboardViewModel2 viewModel;

    public DrcDashboardFragment() {
        super(DrcDashboardInflater.INSTANCE);
    }

    /**
     * Throws the uninitialized-property exception if called before onViewCreated has run.
     */
    public final DashboardViewModel2 requireViewModel() {
        DashboardViewModel2 dashboardViewModel2 = this.viewModel;
        if (dashboardViewModel2 != null) {
            return dashboardViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onPause() {
        // Jobs are cancelled before the superclass call. This throws if onViewCreated never assigned
        // viewModel.
        requireViewModel().cancelJobs();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result is unused. The call only fails fast when viewModel is still unset.
        requireViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        // View model lookup under the provider's default key
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<DashboardViewModel2> modelClass = DashboardViewModel2.class;
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
        requireActivity().getSupportFragmentManager();
        // Each ViewUpdater code selects which update runs, and the codes are not in field order.
        // Keep each code paired with its LiveData when editing.
        requireViewModel().drcModel.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 0), 7));
        requireViewModel().drcAlarm3.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 10), 7));
        requireViewModel().drcSerial.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 11), 7));
        requireViewModel().drcAlarm4.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 12), 7));
        requireViewModel().drcAlarm1.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 13), 7));
        requireViewModel().drcAlarm6.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 14), 7));
        requireViewModel().drcAlarm2.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 15), 7));
        requireViewModel().drcAlarm7.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 16), 7));
        requireViewModel().drcAlarm8.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 1), 7));
        requireViewModel().isConnected.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 2), 7));
        requireViewModel().drcAlarm5.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 8), 7));
        requireViewModel().lastError.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 9), 7));
        requireViewModel().hardwareLockoutData.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 5), 7));
        requireViewModel().drcStatus.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 6), 7));
        requireViewModel().drcFirmware.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 7), 7));
        requireViewModel().outUnit.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 3), 7));
        requireViewModel().outNote.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 4), 7));
        // Cleared before any load so that earlier DRC values are not shown.
        requireViewModel().resetDrcData();
        DashboardViewModel2 dashboardViewModel2 = requireViewModel();
        // Only a connected link starts the load job. Its handle is kept in loadJob and the method
        // returns.
        if (BleConnection.isConfigured()) {
            dashboardViewModel2.loadJob = BuildersKt.launch(dashboardViewModel2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrcLoadCoroutine(dashboardViewModel2));
            return;
        }
        // Without a connection, UDC data is reset, jobs are cancelled and isConnected is set to
        // false.
        dashboardViewModel2.resetUdcData();
        dashboardViewModel2.cancelJobs();
        dashboardViewModel2.isConnected.setValue(Boolean.FALSE);
    }

    /** The shrunk Fragment names DataTransferContinuation calls: getResources, getString, requireContext. */
    public final Resources r() {
        return getResources();
    }

    public final String s(int id) {
        return getString(id);
    }

    public final Context V() {
        return requireContext();
    }

    @Override
    public final void onBluetoothReady() {
        // Clears DRC data and cancels jobs without starting a new load.
        requireViewModel().resetDrcData();
        requireViewModel().cancelJobs();
    }
}
