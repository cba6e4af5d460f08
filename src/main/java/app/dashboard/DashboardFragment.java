package app.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.ble.ResultDispatcher;
import b0.P_2;
import app.ble2.BluetoothFragment;
import app.hamburger.ui.FunctionObserverAdapter;

import com.honeywell.easyset.databinding.FragmentMainDashboardBinding;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The home screen's Dashboard tab: picks the offline, DRC or UDC dashboard for the connected
 * device (DashboardActionHandler), shows the Loop1/Loop2 tabs of a dual-loop UDC and opens the
 * configuration workspace from its bottom navigation.
 */
public final class DashboardFragment extends BluetoothFragment {
    public DashboardViewModel viewModel;
    public P_2 fragManager;
    public OfflineDashboardFragment offlineFragment;
    public DrcDashboardFragment drcFragment;
    public AlarmFragment alarmFragment;
    public Integer alarmCount;
    public File selectedCvtFile;

    public DashboardFragment() {
        super(MainDashboardInflater.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with the hosting activity, like the supplier's store, extras and factory.
        viewModel = (DashboardViewModel) new ViewModelLazy(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2), new ViewModelSupplier(this, 1)).getValue();
        fragManager = new P_2(getChildFragmentManager());
        FragmentMainDashboardBinding mainBinding = (FragmentMainDashboardBinding) binding;
        mainBinding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        mainBinding.bottomNavigation.setOnItemSelectedListener(new ResultDispatcher(1, this));
        viewModel.getRefreshCounter().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new DashboardActionHandler(this, 1), 7));
        viewModel.isConnected().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new DashboardActionHandler(this, 2), 7));
        new DashboardActionHandler(this, 0).invoke(Unit.INSTANCE);
    }

    @Override
    public void onBluetoothReady() {
        // Bluetooth or the link changed: choose the child dashboard again.
        new DashboardActionHandler(this, 0).invoke(Unit.INSTANCE);
    }
}
