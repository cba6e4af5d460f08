package app.upload;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;

import app.io.files.FileUtils;

import controller.SimulatedController;

import java.io.File;
import java.nio.charset.StandardCharsets;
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
        // a DRC template always has the pen's channel (PN1CHN, here the CVT's first byte)
        controller.putFile(0x7102, 24, definitions("PEN 1 ", new Object[]{"PN1CHN", 0, 0, 2, "Channel"}, new Object[]{0, "CH1"}, new Object[]{1, "CH2"}));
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
        BleConnection.lastVersion = controller.identity();
    }

    /** Uploads the controller's configuration as the UPLOAD tab does and saves it as CVT/name. */
    public static File uploadAndSave(String name) throws InterruptedException {
        UploadConfigViewModel upload = new UploadConfigViewModel();
        upload.startUpload(true);
        waitFor(() -> upload.cvtReady.getValue() != null || upload.resultState.getValue() != null, 60_000);
        org.junit.Assert.assertEquals(Boolean.TRUE, upload.cvtReady.getValue());
        upload.saveCvtFile(name, false);
        return new File(new File(FileUtils.getVersionFile(upload.deviceName), "CVT"), name);
    }

    public static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A function definition file (records of 24 bytes): the group code, then per function [code,
     * register, CVT file 0x7600, offset, kind (0 digital, 1 analog), option count, name], each
     * digital one followed by its options [number, name], each analog one by its range [high, low, decimals].
     */
    public static byte[] definitions(String group, Object... functions) {
        byte[] defs = new byte[24 * (1 + functions.length)];
        put(defs, 0, group);
        for (int i = 0; i < functions.length; i++) {
            Object[] f = (Object[]) functions[i];
            int at = 24 * (i + 1);
            if (f.length == 2) {
                defs[at] = ((Number) f[0]).byteValue();
                put(defs, at + 1, (String) f[1]);
                continue;
            }
            if (f.length == 3) {
                java.nio.ByteBuffer.wrap(defs, at, 9).putFloat((Float) f[0]).putFloat((Float) f[1]).put(((Number) f[2]).byteValue());
                continue;
            }
            put(defs, at, (String) f[0]);
            System.arraycopy(new byte[]{0x10, (byte) i, 0x76, 0x00, 0, ((Number) f[1]).byteValue(), ((Number) f[2]).byteValue(), ((Number) f[3]).byteValue()}, 0, defs, at + 6, 8);
            put(defs, at + 14, (String) f[4]);
        }
        return defs;
    }

    private static void put(byte[] to, int at, String text) {
        byte[] b = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, to, at, b.length);
    }
}
