/*
 * Handles taps on the hamburger menu entries of a HamburgerActivity, with kind picking the entry.
 * Each branch logs, checks that a device is reachable where needed, then opens a screen, finishes
 * the activity or starts a background check. Two entries record a choice in the activity's
 * selectedIndex first: 0 for the logs entry and 1 for entry 9. HamburgerResultHandler reads that
 * index after a successful password, so the same PasswordDialogFragment flow leads either to a
 * dialog that opens LogsActivity or to the view model's restore step.
 */
package app.hamburger.ui;

import app.ble.model.BleDevice;
import app.bluetooth.BleConnection;
import app.ble.connect.PasswordDialogFragment;
import app.datamanager.DataManager;
import app.datamanager.DeviceSettings;
import fragments.BasePairingFragment;
import fragments.BleDialogFragment;
import app.io.files.Logger2;
import app.ble2.BluetoothActivity;

import android.content.Intent;
import android.view.View;

import com.honeywell.easyset.about.AboutActivity;
import com.honeywell.easyset.calibration.CalibrationActivity;
import com.honeywell.easyset.changepassowrd.ChangePasswordActivity;
import com.honeywell.easyset.chartoperation.ChartOperationActivity;
import com.honeywell.easyset.downloads.DownloadsActivity;
import com.honeywell.easyset.firmwareupgrade.FirmwareUpgradeActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.penalignment.PenAlignmentActivity;

public final class HamburgerMenuClickListener implements View.OnClickListener {
    /**
     * Menu entry selector. Values 0 to 9 each have their own branch, and every other value runs
     * the firmware-upgrade branch.
     */
    public final int kind;
    public final HamburgerActivity activity;

    public HamburgerMenuClickListener(HamburgerActivity hamburgerActivity, int i) {
        this.kind = i;
        this.activity = hamburgerActivity;
    }

    @Override
    public final void onClick(View view) {
        final String string;
        final HamburgerActivity hamburgerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                Logger2.i("Menu", "logs clicked");
                // Set before the connection check. A later successful password, handled by
                // HamburgerResultHandler kind 3, then takes the logs path even though this branch
                // never opens LogsActivity itself.
                hamburgerActivity.selectedIndex = 0;
                boolean connected = BluetoothActivity.isConnected();
                if (connected) {
                    int state = HamburgerActivity.INITIAL_STATE;
                    BleConnection.INSTANCE.getClass();
                    // The current session device. When it is null nothing is shown, and the tap
                    // has no visible effect beyond the log line.
                    BleDevice bleDevice = BleConnection.session;
                    if (bleDevice != null) {
                        (hamburgerActivity.bottomSheet = new PasswordDialogFragment(bleDevice, false)).viewBinding = hamburgerActivity.getViewModel();
                        // A fresh PasswordDialogFragment was just stored in bottomSheet with the
                        // view model as its viewBinding. HamburgerResultHandler later dismisses it
                        // through that same field.
                        BasePairingFragment basePairingFragment = hamburgerActivity.bottomSheet;
                        // Shows the dialog under the tag BLEConnectDialog only if it is not
                        // already attached to a FragmentManager.
                        if (basePairingFragment != null && !basePairingFragment.isAdded()) {
                            BleDialogFragment bleDialogFragment = hamburgerActivity.bottomSheet;
                            Z2.h.b(bleDialogFragment);
                            bleDialogFragment.show(hamburgerActivity.fragmentManager(), "BLEConnectDialog");
                        }
                    }
                } else if (!connected) {
                    // Without a connection an alert is shown instead, with title resource
                    // 2131820778 and message 2131820885. Entry 9 and the empty-name case of the
                    // Downloads entry use the same pair.
                    string = hamburgerActivity.getString(2131820778);
                    Z2.h.d(string, "getString(...)");
                    final String message = hamburgerActivity.getString(2131820885);
                    Z2.h.d(message, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, string, null, null, null, 60);
                }
                break;
            }
            case 1: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                Logger2.i("Menu", "Downloads clicked");
                DeviceSettings deviceSettings = DataManager.INSTANCE;
                // Decides from the stored device name, not the live connection. An empty name or
                // the placeholder NO DEVICE CONNECTED gives the no-device alert, the name DRC900C
                // gives an alert with a different message resource, and any other name opens
                // DownloadsActivity.
                if (deviceSettings.deviceName.length() == 0 || Z2.h.a(deviceSettings.deviceName, "NO DEVICE CONNECTED")) {
                    string = hamburgerActivity.getString(2131820778);
                    Z2.h.d(string, "getString(...)");
                    final String message = hamburgerActivity.getString(2131820885);
                    Z2.h.d(message, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, string, null, null, null, 60);
                } else if (Z2.h.a(deviceSettings.deviceName, "DRC900C")) {
                    string = hamburgerActivity.getString(2131820778);
                    Z2.h.d(string, "getString(...)");
                    final String message = hamburgerActivity.getString(2131820970);
                    Z2.h.d(message, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, string, null, null, null, 60);
                } else {
                    hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) DownloadsActivity.class));
                }
                break;
            }
            case 2: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                Z2.h.e(hamburgerActivity, "this$0");
                // Opens AboutActivity with no connection check.
                hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) AboutActivity.class));
                break;
            }
            case 3: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                // Entries 3, 4, 5, 6 and 8 start their screen only when checkDeviceConnected()
                // returns true. Otherwise this listener does nothing further, not even log the
                // tap.
                if (hamburgerActivity.checkDeviceConnected()) {
                    Logger2.i("Menu", "Calibration clicked");
                    hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) CalibrationActivity.class));
                }
                break;
            }
            case 4: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                if (hamburgerActivity.checkDeviceConnected()) {
                    Logger2.i("Menu", "Pen Alignment clicked");
                    hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) PenAlignmentActivity.class));
                }
                break;
            }
            case 5: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                if (hamburgerActivity.checkDeviceConnected()) {
                    Logger2.i("Menu", "Step test clicked");
                    Intent intent = new Intent(hamburgerActivity, (Class<?>) ChartOperationActivity.class);
                    // Entries 5 and 6 open the same ChartOperationActivity and differ only in the
                    // OPERATION_TYPE extra: STEP_TEST here, CHART_ROTATION in entry 6.
                    intent.putExtra("OPERATION_TYPE", "STEP_TEST");
                    hamburgerActivity.startActivity(intent);
                }
                break;
            }
            case 6: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                if (hamburgerActivity.checkDeviceConnected()) {
                    Logger2.i("Menu", "Chart Rotation clicked");
                    Intent intent = new Intent(hamburgerActivity, (Class<?>) ChartOperationActivity.class);
                    intent.putExtra("OPERATION_TYPE", "CHART_ROTATION");
                    hamburgerActivity.startActivity(intent);
                }
                break;
            }
            case 7: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                Z2.h.e(hamburgerActivity, "this$0");
                // Closes the hamburger screen without any check.
                hamburgerActivity.finish();
                break;
            }
            case 8: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                if (hamburgerActivity.checkDeviceConnected()) {
                    Logger2.i("Menu", "Change Password clicked");
                    hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) ChangePasswordActivity.class));
                }
                break;
            }
            case 9: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                // Set before both connection checks, so the index becomes 1 even if the tap goes
                // no further. HamburgerResultHandler kind 3 then routes a successful password to
                // the restore step.
                hamburgerActivity.selectedIndex = 1;
                if (hamburgerActivity.checkDeviceConnected()) {
                    // Checks the live Bluetooth connection on top of checkDeviceConnected(); data
                    // is fetched only when both pass.
                    boolean connected = BluetoothActivity.isConnected();
                    if (connected) {
                        // The busy indicator stays up until something hides it.
                        // HamburgerResultHandler kinds 0 and 1 always call clickDebouncer.hide(),
                        // and kind 2 does so only on a true result.
                        hamburgerActivity.clickDebouncer.show(hamburgerActivity, "Fetching data");
                        PenViewModel.startLockoutCheck(hamburgerActivity.getViewModel());
                    } else if (!connected) {
                        string = hamburgerActivity.getString(2131820778);
                        Z2.h.d(string, "getString(...)");
                        final String message = hamburgerActivity.getString(2131820885);
                        Z2.h.d(message, "getString(...)");
                        BluetoothActivity.showAlert(hamburgerActivity, message, string, null, null, null, 60);
                    }
                }
                break;
            }
            default: {
                int initialState = HamburgerActivity.INITIAL_STATE;
                // Reached for kind 10 and any other value outside 0 to 9. Opens
                // FirmwareUpgradeActivity with no connection check.
                Logger2.i("Menu", "Firmware upgrade clicked");
                hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) FirmwareUpgradeActivity.class));
                break;
            }
        }
    }
}
