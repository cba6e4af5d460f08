/*
 * Exercises the password-guarded menu entries against a SimulatedController logged in with
 * oldpass1. It covers a full password change, client-side rejection of bad new passwords, leaving
 * a forced change after the screen is recreated, and restore settings. Each test drives real
 * activities through Robolectric and polls with await until view-model state or the controller's
 * items show a step finished. It then checks the controller's received frames or whether
 * BleConnection still reports a configured session.
 */
package app.service;

import static app.service.ServiceTestSupport.await;
import static app.service.ServiceTestSupport.idle;
import static app.service.ServiceTestSupport.pressMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.BluetoothService;
import app.bluetooth.ControllerSession;
import app.bluetooth.ParsedResponse;
import app.password.SignUpFragment;
import app.ui.binding.EditFormBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.changepassowrd.ChangePasswordActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;

import controller.SimulatedController;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The password-guarded menu entries, change password and restore settings, against the simulated controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ChangePasswordTest {
    private SimulatedController controller;

    @Before
    public void login() throws Exception {
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "oldpass1", "1.2", true);
        ServiceTestSupport.login(controller, "oldpass1");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        idle();
    }

    /**
     * Builds the change-password screen from the given intent and returns once its view model
     * holds a lockout state, so tests never type into the form while that first read is pending.
     */
    private SignUpFragment open(Intent intent) throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        SignUpFragment fragment = (SignUpFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signUpFragment);
        await("lockout read done", () -> fragment.viewModel.lockoutState.getValue() != null);
        return fragment;
    }

    @Test
    public void passwordChangedAndNextLoginNeedsTheNewOne() throws Exception {
        Intent[] started = new Intent[1];
        pressMenu(R.id.menu_change_password, started);
        SignUpFragment fragment = open(started[0]);
        // The screen's lockout check reads the calibration lockout after the hardware one.
        await("calibration lockout read", () -> fragment.viewModel.calibrationState.getValue() != null);
        EditFormBinding form = (EditFormBinding) fragment.binding;
        form.verifyInput.setText("oldpass1");
        form.verifyButton.performClick();
        // Waiting for the submit button to become enabled is how the test knows the verify step
        // succeeded.
        await("current password verified", () -> form.submitButton.isEnabled());
        form.newPasswordInput.setText("newpass12");
        form.confirmPasswordInput.setText("newpass12");
        form.submitButton.performClick();
        await("success dialog", () -> fragment.getDialogBuilder().dialog != null && fragment.getDialogBuilder().dialog.isShowing());
        // The positive button is pressed and the looper drained before checking that the
        // connection is no longer configured.
        fragment.getDialogBuilder().dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse("the session ends after the change", BleConnection.isConfigured());

        // The old password is refused, the new one taken.
        BluetoothService service = new BluetoothService();
        // A fresh BluetoothService writes each password directly, without the screens, and each
        // write gets its own reconnect since the change left no configured session.
        ServiceTestSupport.reconnect();
        ParsedResponse old = ControllerSession.run((scope, c) -> service.writePassword("oldpass1", c));
        // The refusal shows as the data list -2, -1, -1, -1, which is the bytes 0xFE, 0xFF, 0xFF,
        // 0xFF read as signed Java bytes.
        assertEquals("refused", Arrays.asList((byte) -2, (byte) -1, (byte) -1, (byte) -1), old.data);
        ServiceTestSupport.reconnect();
        ParsedResponse renewed = ControllerSession.run((scope, c) -> service.writePassword("newpass12", c));
        assertEquals(6, renewed.transactionId);
    }

    @Test
    public void mismatchedOrShortNewPasswordsAreRefused() throws Exception {
        // The FORCEPASSWORD extra opens the screen without the menu, and this test skips the
        // verify step.
        SignUpFragment fragment = open(new Intent().putExtra("FORCEPASSWORD", 0));
        EditFormBinding form = (EditFormBinding) fragment.binding;
        // Frame count before typing; the last assertion compares against it to show that neither
        // rejection reached the controller.
        int before = controller.received().size();
        form.newPasswordInput.setText("newpass12");
        form.confirmPasswordInput.setText("newpass13");
        form.submitButton.performClick();
        idle();
        assertEquals(fragment.getString(R.string.password_mismatch), String.valueOf(form.confirmPasswordInput.getError()));
        form.confirmPasswordInput.setText("short");
        form.newPasswordInput.setText("short");
        form.submitButton.performClick();
        idle();
        assertEquals(fragment.getString(R.string.change_password_length_error), String.valueOf(form.newPasswordInput.getError()));
        assertEquals("nothing was written", before, controller.received().size());
    }

    @Test
    public void backFromAForcedChangeEndsTheSessionAfterTheScreenIsRecreated() throws Exception {
        // setup runs the screen to resumed and recreate destroys and rebuilds it; only then is
        // Back pressed, so the forced-change handling must survive the rebuild for the session to
        // end.
        ActivityController<ChangePasswordActivity> screen = Robolectric.buildActivity(ChangePasswordActivity.class,
            new Intent().putExtra("FORCEPASSWORD", 0)).setup();
        screen.recreate();
        screen.get().onBackPressed();
        idle();
        assertFalse(BleConnection.isConfigured());
    }

    @Test
    public void restoreSettingsWrites6316AfterThePassword() throws Exception {
        Intent[] started = new Intent[1];
        HamburgerActivity menu = pressMenu(R.id.menu_restore_setting, started);
        // This entry asks for the password in a bottom sheet on the menu instead of opening a
        // screen.
        await("password sheet", () -> menu.bottomSheet != null && menu.bottomSheet.isAdded());
        int before = controller.received().size();
        menu.bottomSheet.alphanumericEditText.setText("oldpass1");
        menu.bottomSheet.loginButton.performClick();
        await("6316 written", () -> Integer.valueOf(1).equals(controller.item(6316)));
        List<byte[]> sent = controller.received();
        int password = -1;
        int restore = -1;
        for (int i = before; i < sent.size(); i++) {
            byte[] frame = sent.get(i);
            // Byte 7 holds the function code. For 0x15 frames the register is the big-endian pair
            // at 10..11, otherwise at 8..9; for example, bytes 0x18 and 0xAC give 0x18AC = 6316.
            int fc = frame[7] & 0xFF;
            int register = fc == 0x15 ? (frame[10] & 0xFF) << 8 | (frame[11] & 0xFF) : (frame[8] & 0xFF) << 8 | (frame[9] & 0xFF);
            // Each conditional keeps the first matching index: once password or restore is set, it
            // no longer changes.
            password = password < 0 && fc == 0x10 && register == SimulatedController.REG_PASSWORD ? i : password;
            restore = restore < 0 && fc == 0x15 && register == 6316 ? i : restore;
        }
        // Both indices must be found, and the password frame must come first; a missing restore
        // frame leaves -1, which also fails this check.
        assertTrue("the password is written first", password >= 0 && password < restore);
        await("done dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse("the session is released", BleConnection.isConfigured());
    }
}
