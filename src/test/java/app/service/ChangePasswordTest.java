package app.service;

import static app.service.ServiceTestSupport.await;
import static app.service.ServiceTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import controller.SimulatedController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Change password (menu, verify + submit) and its refusals, against the simulated controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ChangePasswordTest {
    private SimulatedController controller;

    @Before
    public void login() throws Exception {
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "oldpass1", "1.2", true);
        ControllerSession.login(controller, "oldpass1");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        idle();
    }

    private SignUpFragment open(int mode) throws Exception {
        Intent intent = new Intent().putExtra("FORCEPASSWORD", mode);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        SignUpFragment fragment = (SignUpFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signUpFragment);
        await("lockout read done", () -> fragment.viewModel.lockoutState.getValue() != null);
        return fragment;
    }

    @Test
    public void passwordChangedAndNextLoginNeedsTheNewOne() throws Exception {
        SignUpFragment fragment = open(-1);
        EditFormBinding form = (EditFormBinding) fragment.binding;
        form.verifyInput.setText("oldpass1");
        form.verifyButton.performClick();
        await("current password verified", () -> form.submitButton.isEnabled());
        form.newPasswordInput.setText("newpass12");
        form.confirmPasswordInput.setText("newpass12");
        form.submitButton.performClick();
        await("success dialog", () -> fragment.getDialogBuilder().dialog != null && fragment.getDialogBuilder().dialog.isShowing());
        fragment.getDialogBuilder().dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse("the session ends after the change", BleConnection.isConfigured());

        // The old password is refused, the new one taken.
        ControllerSession.connect(controller, 50);
        BluetoothService service = new BluetoothService();
        ParsedResponse old = ControllerSession.run((scope, c) -> service.writePassword("oldpass1", c));
        assertNotEquals(6, old.transactionId);
        BleConnection.disconnect();
        idle();
        ControllerSession.login(controller, "newpass12");
        assertTrue(controller.loggedIn());
    }

    @Test
    public void mismatchedNewPasswordsAreRefused() throws Exception {
        SignUpFragment fragment = open(0);
        EditFormBinding form = (EditFormBinding) fragment.binding;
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
        BleConnection.disconnect();
        idle();
        ControllerSession.login(controller, "oldpass1");
    }
}
