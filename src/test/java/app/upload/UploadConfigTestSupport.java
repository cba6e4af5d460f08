package app.upload;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;

import controller.SimulatedController;

import java.util.function.BooleanSupplier;

/** A controller holding a configuration, and a logged-in session with it, for the upload and download tests. */
public final class UploadConfigTestSupport {
    private UploadConfigTestSupport() {
    }

    /** The controller's configuration values (file 0x7600, CVT records of 4 bytes). */
    public static final byte[] CVT = {0x01, 0x02, 0x03, 0x04, 0x11, 0x12, 0x13, 0x14, 0x21, 0x22, 0x23, 0x24};

    /** A DRC900C holding a small template (message, text and table files) and its CVT files. */
    public static SimulatedController controllerWithConfiguration() {
        SimulatedController controller = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        // 0x7C30: one loop, not FM, one pen, no lockout, pen order 0
        controller.putFile(0x7C30, 5, new byte[]{0x01, 0x00, '1', 0x00, '0'});
        controller.putFile(0x70A0, 2, new byte[]{0x00, 0x01, 0x00, 0x02});
        controller.putFile(0x7011, 4, new byte[]{0x76, 0x12, 0x00, 0x10, 0x00, 0x00, 0x00, 0x00});
        controller.putFile(0x7200, 4, new byte[]{0x0A, 0x0B, 0x0C, 0x0D});
        controller.putFile(0x7600, 4, CVT.clone());
        // 0x7011 names file 0x7612 and offset 16 for the COM address (a float at bytes 17..20 of the reply)
        controller.putFile(0x7612, 8, new byte[]{0x00, 0x40, 0x40, 0x00, 0x00, 0x00, 0x00, 0x00});
        return controller;
    }

    /** Logs in as the app's connect flow does and keeps the session the screens check for. */
    public static void logIn(SimulatedController controller) throws Exception {
        AppPrefs.crcEnabled = true;
        ControllerSession.login(controller, "Admin123");
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        DataManager.INSTANCE.deviceName = controller.model.text;
        BleConnection.lastAddress = controller.identity();
    }

    public static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

}
