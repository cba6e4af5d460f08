/*
 * Sets up the menu screen: each of the eleven menu views gets a HamburgerMenuClickListener whose
 * kind is its index in the id array. Six PenViewModel LiveData feeds are observed through
 * HamburgerResultHandler instances numbered 0 to 5. The PenViewModel comes lazily from a
 * ViewModelLazy. checkDeviceConnected and onBluetoothReady both show an alert through
 * showAlertDialog with the same second and third strings.
 */
package com.honeywell.easyset.hamburger;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ble.connect.PasswordDialogFragment;
import app.ble2.BluetoothActivity;
import app.ble2.ObserverWrapper;
import app.dialog.AlertDialogBuilder;
import app.hamburger.ui.HamburgerLazyProvider;
import app.hamburger.ui.HamburgerMenuClickListener;
import app.hamburger.ui.HamburgerResultHandler;
import app.hamburger.ui.PenViewModel;

import com.honeywell.easyset.R;

import kotlin.jvm.internal.Reflection;

/**
 * The menu: each entry runs HamburgerMenuClickListener with its kind; the results of the re-login
 * and of the restore-setting reads come back through HamburgerResultHandler.
 */
public final class HamburgerActivity extends BluetoothActivity {
    public static final int INITIAL_STATE = 0;
    /** 0: the logs entry asked for the password, 1: the restore-setting entry did. */
    public int selectedIndex = INITIAL_STATE;
    public PasswordDialogFragment bottomSheet;
    public final AlertDialogBuilder clickDebouncer = new AlertDialogBuilder(10, false);
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, so providers 1, 0
     * and 2 fill those roles; the PenViewModel is created on the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PenViewModel.class), new HamburgerLazyProvider(this, 1), new HamburgerLazyProvider(this, 0), new HamburgerLazyProvider(this, 2));

    public final PenViewModel getViewModel() {
        // Every call after the first returns the PenViewModel cached by ViewModelLazy.
        return (PenViewModel) viewModel.getValue();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final ViewModelProvider.Factory viewModelFactory() {
        return getDefaultViewModelProviderFactory();
    }

    public final ViewModelStore viewModelStore() {
        return getViewModelStore();
    }

    public final CreationExtras creationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    /** True when a device is connected; otherwise tells the user so and returns false. */
    public final boolean checkDeviceConnected() {
        // A connected device returns true at once; otherwise the alert is shown and the caller
        // gets false.
        if (BluetoothActivity.Companion.isBleConnected()) {
            return true;
        }
        showAlertDialog(getString(2131820885), getString(2131820778), getString(2131820836), null, null, null);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hamburger);
        int[] items = {R.id.menu_logs, R.id.menu_downloads, R.id.menu_about, R.id.menu_calibration,
            R.id.menu_pen_alignment, R.id.menu_step_test, R.id.menu_chart_rotation, R.id.menu_close,
            R.id.menu_change_password, R.id.menu_restore_setting, R.id.menu_firmware_upgrade};
        // The loop index is the kind, so each listener's behaviour follows the order of ids in
        // items: inserting an id shifts the kind of every later entry.
        for (int kind = 0; kind < items.length; kind++) {
            findViewById(items[kind]).setOnClickListener(new HamburgerMenuClickListener(this, kind));
        }
        PenViewModel penViewModel = getViewModel();
        penViewModel.calibrationState.observe(this, new ObserverWrapper(0, new HamburgerResultHandler(this, 0)));
        // A new HamburgerResultHandler is built for every value this lambda receives, unlike the
        // ObserverWrapper feeds, which each keep one handler.
        penViewModel.errorMessage.observe(this, message -> new HamburgerResultHandler(this, 1).invoke(message));
        penViewModel.lockoutState.observe(this, new ObserverWrapper(0, new HamburgerResultHandler(this, 2)));
        penViewModel.loginStatus.observe(this, success -> new HamburgerResultHandler(this, 3).invoke(success));
        penViewModel.loggedIn.observe(this, new ObserverWrapper(0, new HamburgerResultHandler(this, 4)));
        penViewModel.scanResult.observe(this, success -> new HamburgerResultHandler(this, 5).invoke(success));
    }

    @Override
    public void onBluetoothReady() {
        // Shows the connection-lost alert each time Bluetooth is reported ready; nothing else on
        // the screen is refreshed.
        showAlertDialog(getString(R.string.bluetooth_connection_lost), getString(2131820778), getString(2131820836), null, null, null);
    }
}
