/*
 * Runs the connect and login flow through the real screens against a SimulatedController reached
 * over SimulatedControllerLink. connect() builds HomeActivity, scans with the refresh icon, taps
 * the listed row and Connect, and returns the password sheet. Each test then types a password or
 * PIN and checks the session held in BleConnection's static fields, plus the controller's own
 * state. The app's requests run on its own threads in real time, so idleUntil alternates
 * main-looper time with real sleeps. The session and link are static, so teardown clears them and
 * drains the looper before the next test.
 */
package com.honeywell.easyset.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.ScanFragment;
import app.ble.connect.BleDeviceConnectDialog;
import app.ble.connect.PasswordDialogFragment;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.dialog.AlertDialogBuilder;
import app.password.SignUpFragment;
import app.ui.binding.EditFormBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.about.AboutActivity;
import com.honeywell.easyset.downloads.DownloadsActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.changepassowrd.ChangePasswordActivity;
import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.logs.LogsActivity;

import controller.SimulatedController;
import controller.SimulatedControllerLink;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the app's own screens: the refresh icon scans, the simulated controller is listed, a tap
 * on its row and Connect connect it, and its password logs in; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ScanLoginTest {
    /**
     * Set by connect(), so tests can read the controller's registers, login state and received
     * frames.
     */
    private SimulatedController controller;
    /**
     * The scan fragment inside home; its pendingCallback, pendingRequest and dialog fields are
     * what the tests poll.
     */
    private ScanFragment scan;
    private HomeActivity home;

    @After
    public void disconnect() {
        // The link and the session are static, so both are reset here; otherwise the next test
        // would start with a session already present.
        BleConnection.disconnect();
        BleConnection.setSession(null);
        // the link's end is broadcast through the main looper: delivered here, not in the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances 50 ms of looper time, then sleeps 5 ms, until the condition holds or 30 s of wall
     * clock pass; assertTrue then fails with what as its message.
     */
    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The app's requests run on its own threads in real time: wait up to 30 s of it.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The scan list, laid out so its rows show what they are bound to. */
    private RecyclerView list() {
        // A RecyclerView creates no rows until it is measured and laid out; the fixed 1080 by 1920
        // size gives it room to bind the rows, so getChildAt(0) returns the first.
        RecyclerView list = scan.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private PasswordDialogFragment connect(String password) throws InterruptedException {
        return connect(SimulatedController.Model.DRC900C, password);
    }

    /** Scans with the refresh icon, taps the listed controller and Connect; returns the password sheet. */
    private PasswordDialogFragment connect(SimulatedController.Model model, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A new controller for the given model and password; the remaining constructor arguments
        // are not checked in this file.
        controller = new SimulatedController(model, password, "1.2", true);
        // The app's CRC setting follows the controller's, so both sides make the same CRC choice.
        AppPrefs.crcEnabled = controller.crc;
        // Grants the scan, connect and both location permissions, so the permission checks on the
        // scan path pass.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Only the construction matters here; the link object is not kept.
        new SimulatedControllerLink(app, controller, 30);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment and the refresh icon are both looked up by raw id numbers.
        scan = (ScanFragment) home.getSupportFragmentManager().findFragmentById(2131296715);
        home.findViewById(2131296717).performClick();
        // Advances the looper 500 ms past SCAN_PERIOD, so the scan's timed end has run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanFragment.SCAN_PERIOD + 500));

        RecyclerView list = list();
        // Exactly one row is expected: the simulated controller.
        assertEquals("the controller is listed", 1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // pendingCallback is the dialog opened by the row tap; it counts only once it has been
        // added.
        idleUntil(() -> scan.pendingCallback != null && scan.pendingCallback.isAdded(), "the connect dialog");
        // This id is the Connect button; on a connected row the same id reads Disconnect, as
        // disconnectOnTheConnectedRowEndsTheLink checks.
        scan.pendingCallback.requireView().findViewById(2131296462).performClick();
        // pendingRequest becomes the password sheet after Connect.
        idleUntil(() -> scan.pendingRequest != null && scan.pendingRequest.isAdded(), "the password sheet");
        return (PasswordDialogFragment) scan.pendingRequest;
    }

    @Test
    public void scanConnectAndLogIn() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.alphanumericEditText.setText("secret12");
        sheet.loginButton.performClick();
        // A non-null session marks a finished login; its state must then be 1000, the same value
        // wrongPasswordIsRefused waits to see absent from the scan result.
        idleUntil(() -> BleConnection.session != null, "a session");
        assertEquals(1000, BleConnection.session.state);
        assertTrue(controller.loggedIn());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // About's usage line must show the controller's date in root_text_syncing_date, so the
        // login carried that date into what About displays.
        assertEquals(about.getString(R.string.root_text_syncing_date, controller.date()), about.binding.txtUsageText.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.alphanumericEditText.setText("wrong123");
        sheet.loginButton.performClick();
        // Waits until the controller has received at least one frame, the first scan result's
        // state is not 1000, and the sheet has closed; only then is the refusal awaited.
        idleUntil(() -> !controller.received().isEmpty() && scan.getScanViewModel().scanResults.get(0).state != 1000
            && !sheet.isAdded(), "the login answered");
        idleUntil(() -> scan.dialog != null, "the refusal shown");
        // A refused login keeps no session in the app, and the controller itself reports no login
        // either.
        assertNull(BleConnection.session);
        assertFalse(controller.loggedIn());
    }

    @Test
    public void forgotPasswordShowsTheSerialNumber() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.forgotPwdText.performClick();
        // scan.dialog holds the latest AlertDialogBuilder; its dialog field is set once the dialog
        // is shown.
        idleUntil(() -> scan.dialog != null && scan.dialog.dialog != null, "the confirmation");
        AlertDialogBuilder confirm = scan.dialog;
        confirm.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result comes in a new builder, so the identity check against confirm tells it apart
        // from the confirmation.
        idleUntil(() -> scan.dialog != confirm && scan.dialog.dialog != null, "the result");
        TextView message = scan.dialog.dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("Serial No.: 20481234"));
        // The forgot register being 1 shows the confirmed request reached the controller.
        assertEquals(1, controller.register(SimulatedController.REG_FORGOT));
    }

    @Test
    public void passwordChangeForcedAtLogin() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        // Set after the sheet opens but before the password is sent, so the login itself meets the
        // pairing requirement.
        controller.pairingRequired();
        sheet.alphanumericEditText.setText("secret12");
        sheet.loginButton.performClick();
        idleUntil(() -> scan.dialog != null && scan.dialog.dialog != null, "the forced change prompt");
        scan.dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's positive button starts a screen with FORCEPASSWORD 1;
        // ChangePasswordActivity is then built from that same intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("FORCEPASSWORD", -1));
        ActivityController<ChangePasswordActivity> change = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup();
        SignUpFragment fragment = (SignUpFragment) change.get().getSupportFragmentManager().findFragmentById(R.id.signUpFragment);
        EditFormBinding form = (EditFormBinding) fragment.binding;
        form.verifyInput.setText("secret12");
        form.verifyButton.performClick();
        // the new password's entry then goes as in ChangePasswordTest
        idleUntil(() -> form.submitButton.isEnabled(), "current password verified");
        assertTrue(controller.loggedIn());
        change.pause(); // the screen's link listener (a process-wide registry) goes, as when it closes
    }

    @Test
    public void disconnectOnTheConnectedRowEndsTheLink() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.alphanumericEditText.setText("secret12");
        sheet.loginButton.performClick();
        idleUntil(() -> BleConnection.session != null, "a session");
        // The first dialog is kept so the wait below can tell the new dialog from it.
        BleDeviceConnectDialog connectDialog = scan.pendingCallback;
        list().getChildAt(0).performClick();
        idleUntil(() -> scan.pendingCallback != connectDialog && scan.pendingCallback.isAdded(), "the connected row's dialog");
        TextView button = scan.pendingCallback.requireView().findViewById(2131296462);
        assertEquals(scan.getString(R.string.disconnect), button.getText().toString());
        button.performClick();
        // A null gatt marks the closed link; by then the session is gone, and the row, laid out
        // again, shows the disconnected text.
        idleUntil(() -> BleConnection.gatt == null, "the link closed");
        assertNull(BleConnection.session);
        TextView status = list().getChildAt(0).findViewById(R.id.status_text);
        assertEquals(scan.getString(R.string.lbl_disconnected), status.getText().toString());
    }

    @Test
    public void theMenuOpensDownloadsForALoggedInUdc() throws InterruptedException {
        // This model logs in with a four-digit PIN typed into passwordEditText, not the
        // alphanumeric field.
        PasswordDialogFragment sheet = connect(SimulatedController.Model.UDC2800, "1234");
        // a PIN logs in as its fourth digit is typed
        sheet.passwordEditText.setText("1234");
        idleUntil(() -> BleConnection.session != null, "a session");
        // The menu is built without extras, so the session it sees is the static one set by the
        // login.
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(R.id.menu_downloads).performClick();
        // Only the started intent's target class is checked; DownloadsActivity itself is not
        // built.
        assertEquals(DownloadsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in to a UDC with its PIN, opens the menu, presses Logs and types pin in the PIN sheet asked again. */
    private HamburgerActivity logsWithPin(String pin) throws InterruptedException {
        PasswordDialogFragment sheet = connect(SimulatedController.Model.UDC2800, "1234");
        sheet.passwordEditText.setText("1234");
        idleUntil(() -> BleConnection.session != null, "a session");
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(R.id.menu_logs).performClick();
        // Logs asks for the PIN again in menu.bottomSheet, a sheet separate from the login sheet.
        idleUntil(() -> menu.bottomSheet != null && menu.bottomSheet.isAdded(), "the PIN sheet");
        menu.bottomSheet.passwordEditText.setText(pin);
        // Both a right and a wrong PIN end in a shown AlertDialog, so the helper waits for one and
        // leaves it to the caller to tell which.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the answer");
        return menu;
    }

    @Test
    public void theMenusLogsAskTheUdcPinAgain() throws InterruptedException {
        HamburgerActivity menu = logsWithPin("1234");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(LogsActivity.class.getName(), started.getComponent().getClassName());
        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class, started).setup().get();
        // On the Logs screen built from that intent, device_logs_lay is not shown.
        assertFalse(logs.findViewById(R.id.device_logs_lay).isShown());
    }

    @Test
    public void aWrongPinForTheLogsEndsTheSession() throws InterruptedException {
        HamburgerActivity menu = logsWithPin("4321");
        // A wrong PIN shows password_changed_login_again, ends the session and starts no screen.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(menu.getString(R.string.password_changed_login_again), message.getText().toString());
        assertNull(BleConnection.session);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
