package app.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ble.model.BleDevice;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.bluetooth.GattConnectTask;
import app.datamanager.DataManager;

import com.honeywell.easyset.hamburger.HamburgerActivity;

import controller.SimulatedController;

import device.SelectedDevice;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

/** Logs in as the scan screen does, opens menu entries and waits for the app's IO coroutines. */
final class ServiceTestSupport {
    private ServiceTestSupport() {
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 30 s of real time: a reply lost to another request is sent again after 10 s.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Connects and logs in, and keeps the session and model the scan screen keeps for the screens. */
    static void login(SimulatedController controller, String password) throws InterruptedException {
        ControllerSession.login(controller, password);
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        SelectedDevice.modelName = controller.model.text;
        DataManager.INSTANCE.deviceName = controller.model.text;
    }

    /** Connects again to the controller of the last login (its link stays on the air). */
    static void reconnect() throws InterruptedException {
        idle(); // the open screen hears of the last link's end first
        BleConnection.writeCharacteristic = null;
        new GattConnectTask().run();
        await("reconnected", () -> BleConnection.writeCharacteristic != null);
    }

    /** The menu with the entry pressed; returns the menu and the screen it started (or null). */
    static HamburgerActivity pressMenu(int entryId, Intent[] started) {
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(entryId).performClick();
        idle();
        started[0] = shadowOf(menu).getNextStartedActivity();
        return menu;
    }

    /** Picks a row of the pop-up list the screen opened last. */
    static void pick(int row) {
        assertNotNull("a pop-up list", ShadowListPopupWindow.getLatestListPopupWindow());
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(row);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
