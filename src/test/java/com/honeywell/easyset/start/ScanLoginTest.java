package com.honeywell.easyset.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.ScanFragment;
import app.ble.connect.PasswordDialogFragment;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.about.AboutActivity;
import com.honeywell.easyset.home.HomeActivity;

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
import org.robolectric.annotation.Config;

/**
 * Through the app's own screens: the refresh icon scans, the simulated controller is listed, a tap
 * on its row and Connect connect it, and its password logs in; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ScanLoginTest {
    private SimulatedController controller;
    private ScanFragment scan;

    @After
    public void disconnect() {
        BleConnection.disconnect();
        BleConnection.setSession(null);
    }

    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The app's requests run on its own threads in real time: wait up to 30 s of it.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Scans with the refresh icon, taps the listed controller and Connect; returns the password sheet. */
    private PasswordDialogFragment connect(String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        controller = new SimulatedController(SimulatedController.Model.DRC900C, password, "1.2", true);
        AppPrefs.crcEnabled = controller.crc;
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        new SimulatedControllerLink(app, controller, 30);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        scan = (ScanFragment) home.getSupportFragmentManager().findFragmentById(2131296715);
        home.findViewById(2131296717).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanFragment.SCAN_PERIOD + 500));

        RecyclerView list = scan.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("the controller is listed", 1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idleUntil(() -> scan.pendingCallback != null && scan.pendingCallback.isAdded(), "the connect dialog");
        scan.pendingCallback.requireView().findViewById(2131296462).performClick();
        idleUntil(() -> scan.pendingRequest != null && scan.pendingRequest.isAdded(), "the password sheet");
        return (PasswordDialogFragment) scan.pendingRequest;
    }

    @Test
    public void scanConnectAndLogIn() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.alphanumericEditText.setText("secret12");
        sheet.loginButton.performClick();
        idleUntil(() -> BleConnection.session != null, "a session");
        assertEquals(1000, BleConnection.session.state);
        assertTrue(controller.loggedIn());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.root_text_syncing_date, controller.date()), about.binding.txtUsageText.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        PasswordDialogFragment sheet = connect("secret12");
        sheet.alphanumericEditText.setText("wrong123");
        sheet.loginButton.performClick();
        idleUntil(() -> !controller.received().isEmpty() && scan.getScanViewModel().scanResults.get(0).state != 1000
            && !sheet.isAdded(), "the login answered");
        idleUntil(() -> scan.dialog != null, "the refusal shown");
        assertNull(BleConnection.session);
        assertFalse(controller.loggedIn());
    }
}
