/*
 * Shows DRC data through a DashboardViewModel2 that onViewCreated fetches from a view-model
 * provider and stores in viewModel, the state every other method reads. After the lookup,
 * seventeen LiveData streams of the model are bound to ViewUpdater kinds and the DRC fields are
 * cleared. Then either a load coroutine starts or, without a configured connection, the model is
 * marked disconnected. onPause, onResume and onBluetoothReady all go through requireViewModel, so
 * they must run after onViewCreated.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;

import app.ble2.BluetoothFragment;
import app.bluetooth.BleConnection;
import app.hamburger.ui.FunctionObserverAdapter;

import kotlin.jvm.internal.Intrinsics;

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
        // The returned model is discarded; the call only throws when a resume happens before
        // onViewCreated has assigned viewModel.
        requireViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        X_2 store = d();
        V_2 factory = i();
        e0.d_2 extras = a();
        Intrinsics.checkNotNullParameter(factory, "factory");
        // View model lookup under the provider's default key
        C0.c_2 provider = new C0.c_2(store, factory, extras);
        Z2.d_2 modelClass = Z2.p_2.a(DashboardViewModel2.class);
        // A null canonical name is rejected with IllegalArgumentException, matching the message
        // about local and anonymous classes, before any key is built.
        String canonicalName = X.u_2.m(modelClass);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the AndroidX default-key form, so a request for DashboardViewModel2 from the
        // same store under that default key yields this same instance.
        this.viewModel = (DashboardViewModel2) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        requireActivity().getSupportFragmentManager();
        // Each stream gets its own ViewUpdater kind, 0 through 16 once each across these seventeen
        // calls, all wrapped with FunctionObserverAdapter and 7. Bound to the view lifecycle
        // owner, LiveData stops delivering when the view is destroyed, and a recreated view
        // registers a fresh set.
        requireViewModel().getDrcModel().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 0), 7));
        requireViewModel().getDrcAlarm3().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 10), 7));
        requireViewModel().getDrcSerial().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 11), 7));
        requireViewModel().getDrcAlarm4().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 12), 7));
        requireViewModel().getDrcAlarm1().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 13), 7));
        requireViewModel().getDrcAlarm6().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 14), 7));
        requireViewModel().getDrcAlarm2().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 15), 7));
        requireViewModel().getDrcAlarm7().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 16), 7));
        requireViewModel().getDrcAlarm8().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 1), 7));
        requireViewModel().isConnected().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 2), 7));
        requireViewModel().getDrcAlarm5().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 8), 7));
        requireViewModel().getLastError().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 9), 7));
        requireViewModel().getHardwareLockoutData().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 5), 7));
        requireViewModel().getDrcStatus().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 6), 7));
        requireViewModel().getDrcFirmware().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 7), 7));
        requireViewModel().getOutUnit().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 3), 7));
        requireViewModel().getOutNote().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new ViewUpdater(this, 4), 7));
        // DRC fields are cleared after the observers are registered and before any load starts.
        requireViewModel().resetDrcData();
        DashboardViewModel2 dashboardViewModel2 = requireViewModel();
        if (BleConnection.isConfigured()) {
            // The result of h3.t_2.j over the model's scope and a new DrcLoadCoroutine is kept in
            // loadJob on the view model; the return skips the disconnected path below.
            dashboardViewModel2.loadJob = h3.t_2.j(dashboardViewModel2.scope, null, new DrcLoadCoroutine(dashboardViewModel2, null), 3);
            return;
        }
        // Without a connection, UDC data is reset, jobs are cancelled and isConnected is set to
        // false.
        dashboardViewModel2.resetUdcData();
        dashboardViewModel2.cancelJobs();
        dashboardViewModel2.isConnected().setValue(Boolean.FALSE);
    }

    @Override
    public final void onBluetoothReady() {
        // Fields are cleared and jobs cancelled without starting a new load; in this class loadJob
        // is only assigned in onViewCreated.
        requireViewModel().resetDrcData();
        requireViewModel().cancelJobs();
    }
}
