/*
 * Reacts to results delivered for a HamburgerActivity, with kind choosing how the incoming object
 * is read and what the user sees. Kinds 0 and 1 always hide clickDebouncer, which
 * HamburgerMenuClickListener shows for entry 9, and kind 2 hides it only on true; then they open
 * the password dialog or show an alert. Kind 3 receives the password outcome, closes the dialog
 * held in bottomSheet and routes on selectedIndex. Kind 4 shows a fixed notice, and the default
 * shows a success or failure dialog. Each branch casts obj to the type it expects, so a mismatched
 * value throws ClassCastException.
 */
package app.hamburger.ui;

import app.dialog.AlertDialogBuilder;
import app.ble.model.BleDevice;
import app.bluetooth.BleConnection;
import callbacks.Callback;
import app.ble.connect.PasswordDialogFragment;
import fragments.BasePairingFragment;
import fragments.BleDialogFragment;
import app.io.files.Logger2;
import app.ble2.BluetoothActivity;
import app.util.BinaryUtils;

import com.honeywell.easyset.hamburger.HamburgerActivity;
import kotlin.Unit;

// Handles the results observed by the hamburger menu; kind selects the handler.
public final class HamburgerResultHandler implements Callback {
    /**
     * Handler selector: 0 to 4 each have their own branch, and any other value uses the default
     * branch.
     */
    public final int kind;
    public final HamburgerActivity activity;

    public HamburgerResultHandler(HamburgerActivity hamburgerActivity, int i) {
        this.kind = i;
        this.activity = hamburgerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        final HamburgerActivity hamburgerActivity = this.activity;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // obj must be a Boolean; a null throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initialState = HamburgerActivity.INITIAL_STATE;
                // Hidden before branching, so the indicator closes on both outcomes.
                hamburgerActivity.clickDebouncer.hide();
                if (booleanValue) {
                    Logger2.i("Menu", "Restore Setting clicked");
                    BleConnection.INSTANCE.getClass();
                    BleDevice bleDevice = BleConnection.session;
                    // Opens the same password dialog as the menu's logs entry. With no session
                    // device nothing is shown, though the indicator is already gone.
                    if (bleDevice != null) {
                        (hamburgerActivity.bottomSheet = new PasswordDialogFragment(bleDevice, false)).viewBinding = hamburgerActivity.getViewModel();
                        BasePairingFragment basePairingFragment = hamburgerActivity.bottomSheet;
                        if (basePairingFragment != null && !basePairingFragment.isAdded()) {
                            BleDialogFragment bleDialogFragment = hamburgerActivity.bottomSheet;
                            Z2.h.b(bleDialogFragment);
                            bleDialogFragment.show(hamburgerActivity.fragmentManager(), "BLEConnectDialog");
                        }
                    }
                } else {
                    // A false result shows an alert with message resource 2131821024 instead of
                    // the dialog.
                    final String message = hamburgerActivity.getResources().getString(2131821024);
                    Z2.h.d(message, "getString(...)");
                    final String title = hamburgerActivity.getString(2131820778);
                    Z2.h.d(title, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, title, null, null, null, 60);
                }
                return unit;
            }
            case 1: {
                // The delivered string itself becomes the alert message, under the shared title
                // resource.
                final String message = (String) obj;
                int initialState = HamburgerActivity.INITIAL_STATE;
                hamburgerActivity.clickDebouncer.hide();
                Z2.h.b(message);
                final String title = hamburgerActivity.getString(2131820778);
                Z2.h.d(title, "getString(...)");
                BluetoothActivity.showAlert(hamburgerActivity, message, title, null, null, null, 60);
                return unit;
            }
            case 2: {
                boolean hasError = ((Boolean) obj).booleanValue();
                int initialState = HamburgerActivity.INITIAL_STATE;
                // Only a true value hides the indicator and alerts; false returns without touching
                // the UI.
                if (hasError) {
                    hamburgerActivity.clickDebouncer.hide();
                    final String message = hamburgerActivity.getResources().getString(2131820746);
                    Z2.h.d(message, "getString(...)");
                    final String title = hamburgerActivity.getString(2131820778);
                    Z2.h.d(title, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, title, null, null, null, 60);
                }
                return unit;
            }
            case 3: {
                Boolean success = (Boolean) obj;
                int initialState = HamburgerActivity.INITIAL_STATE;
                // The keyboard and the dialog in bottomSheet are closed first, whatever the
                // outcome, so the follow-up dialog appears alone. A null bottomSheet is skipped.
                BinaryUtils.hideKeyboard(hamburgerActivity);
                BleDialogFragment bleDialogFragment = hamburgerActivity.bottomSheet;
                if (bleDialogFragment != null) {
                    bleDialogFragment.dismiss(false, false);
                }
                if (success.booleanValue()) {
                    // selectedIndex was set by the menu. An index of 0, from the logs entry, shows
                    // a dialog whose button runs HamburgerActionSupplier kind 1 to open
                    // LogsActivity. An index of 1, from entry 9, calls startRestoreSetting on the
                    // view model. Any other value does nothing on success.
                    int selectedIndex = hamburgerActivity.selectedIndex;
                    if (selectedIndex != 0) {
                        if (selectedIndex == 1) {
                            PenViewModel viewModel = hamburgerActivity.getViewModel();
                            viewModel.startRestoreSetting();
                        }
                    } else {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                        String title = hamburgerActivity.getString(2131820842);
                        Z2.h.d(title, "getString(...)");
                        String message = hamburgerActivity.getString(2131820892);
                        Z2.h.d(message, "getString(...)");
                        String button = hamburgerActivity.getString(2131820973);
                        Z2.h.d(button, "getString(...)");
                        AlertDialogBuilder.showDialog(alertDialogBuilder, hamburgerActivity, title, message, button, new HamburgerActionSupplier(hamburgerActivity, 1), null, 96);
                    }
                } else {
                    // A failed password shows an alert with its own title and message resources.
                    final String title = hamburgerActivity.getString(2131820839);
                    Z2.h.d(title, "getString(...)");
                    final String message = hamburgerActivity.getString(2131820891);
                    Z2.h.d(message, "getString(...)");
                    BluetoothActivity.showAlert(hamburgerActivity, message, title, null, null, null, 60);
                }
                return unit;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                // getClass() makes a null value throw. Apart from that, the Boolean is ignored and
                // the same notice is shown every time.
                value.getClass();
                int initialState = HamburgerActivity.INITIAL_STATE;
                BinaryUtils.hideKeyboard(hamburgerActivity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                BleDialogFragment bleDialogFragment = hamburgerActivity.bottomSheet;
                if (bleDialogFragment != null) {
                    // Dismisses whatever dialog bottomSheet holds before the notice appears, as
                    // kind 3 does.
                    bleDialogFragment.dismiss(false, false);
                }
                String title = hamburgerActivity.getResources().getString(2131820838);
                Z2.h.d(title, "getString(...)");
                String message = hamburgerActivity.getResources().getString(2131821054);
                Z2.h.d(message, "getString(...)");
                String button = hamburgerActivity.getResources().getString(2131820836);
                Z2.h.d(button, "getString(...)");
                AlertDialogBuilder.showDialog(alertDialogBuilder, hamburgerActivity, title, message, button, null, null, 96);
                return unit;
            }
            default: {
                Boolean success = (Boolean) obj;
                int initialState = HamburgerActivity.INITIAL_STATE;
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                // On success the dialog's button runs HamburgerActionSupplier kind 0, which
                // releases the Bluetooth session; on failure the button has no action.
                if (success.booleanValue()) {
                    String title = hamburgerActivity.getResources().getString(2131821031);
                    Z2.h.d(title, "getString(...)");
                    String message = hamburgerActivity.getResources().getString(2131820717);
                    Z2.h.d(message, "getString(...)");
                    String button = hamburgerActivity.getResources().getString(2131820836);
                    Z2.h.d(button, "getString(...)");
                    AlertDialogBuilder.showDialog(alertDialogBuilder, hamburgerActivity, title, message, button, new HamburgerActionSupplier(hamburgerActivity, 0), null, 96);
                } else {
                    String title = hamburgerActivity.getResources().getString(2131820778);
                    Z2.h.d(title, "getString(...)");
                    String message = hamburgerActivity.getResources().getString(2131820716);
                    Z2.h.d(message, "getString(...)");
                    String button = hamburgerActivity.getResources().getString(2131820836);
                    Z2.h.d(button, "getString(...)");
                    AlertDialogBuilder.showDialog(alertDialogBuilder, hamburgerActivity, title, message, button, null, null, 96);
                }
                return unit;
            }
        }
    }
}
