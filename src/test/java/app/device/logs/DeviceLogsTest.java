/*
 * Drives the Logs screen under Robolectric against a simulated DRC900C. open() logs in a
 * ControllerSession directly and sets the static selected-device state the connect flow would
 * leave. It then goes through the menu's Logs item and password sheet, accepts the dialog that
 * follows, and builds LogsActivity from the intent the menu started. Each test picks a log
 * category, presses export and waits with idleUntil for either a share chooser or a message
 * dialog, and reads the written file when one is shared. FileProvider's root cache, the BLE
 * session and SelectedDevice.modelName are static, so they are cleared around each test.
 */
package app.device.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;
import app.io.files.FileUtils;
import app.io.files.Logger2;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.logs.LogsActivity;

import controller.SimulatedController;

import device.SelectedDevice;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Logs screen: the DRC controller's device logs by category (J43) and the app's own log (J42). */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class DeviceLogsTest {
    private SimulatedController controller;

    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // FileProvider caches its roots in a static map; each test has its own files folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void disconnect() {
        // Ends the static session and clears the model name, so the next test's menu does not see
        // a DRC900C it did not set up.
        BleConnection.disconnect();
        BleConnection.setSession(null);
        SelectedDevice.modelName = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper about as fast as the clock while the app's IO coroutines talk to the controller. */
    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // Up to 45 s of wall time. Each round moves the looper 10 ms and sleeps 10 ms, so delayed
        // main-thread work keeps pace with the background requests.
        for (long end = System.currentTimeMillis() + 45_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Logs in to a simulated DRC900C, opens the Logs screen from the menu (its password asked
     * again) and selects a category.
     */
    private LogsActivity open(int category, SimulatedController drc) throws InterruptedException {
        controller = drc;
        AppPrefs.crcEnabled = controller.crc;
        // Logs in directly instead of scanning, then wraps BleConnection.device in the session the
        // screens read.
        ControllerSession.login(controller, "Admin123");
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        // as the connect flow leaves them for a DRC900C
        SelectedDevice.modelName = "DRC900C";
        DataManager.INSTANCE.deviceName = "DRC900C";
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(R.id.menu_logs).performClick();
        idleUntil(() -> menu.bottomSheet != null && menu.bottomSheet.isAdded(), "the password sheet");
        menu.bottomSheet.alphanumericEditText.setText("Admin123");
        menu.bottomSheet.loginButton.performClick();
        // The password sheet is followed by an AlertDialog; its positive button leads on to the
        // Logs screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the logs offer");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the start, so LogsActivity is built from the recorded intent.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(LogsActivity.class.getName(), started.getComponent().getClassName());
        LogsActivity activity = Robolectric.buildActivity(LogsActivity.class, started).setup().get();
        // Robolectric's setSelection tells the listener at once (the spinner's own notice follows
        // at the next layout), so the export button is clicked before the looper runs again
        activity.deviceLogsSpinner.setSelection(category);
        assertTrue(activity.deviceLogsExportBtn.isEnabled());
        return activity;
    }

    /**
     * Returns null unless a dialog other than the progress dialog is showing. Waiting on it
     * therefore skips the progress shown during export and stops at the result message.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog)
            ? String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()) : null;
    }

    /**
     * Checks that the chooser wraps an ACTION_SEND whose stream is a content URI, and returns that
     * inner share intent.
     */
    private static Intent sharedIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        return share;
    }

    @Test
    public void eventLogsAreFetchedDecodedWrittenAndShared() throws Exception {
        SimulatedController drc = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        // Two event logs are added, and the file below must hold one line for each, in the order
        // added.
        drc.addLog(SimulatedController.LOG_EVENT, 10).addLog(SimulatedController.LOG_EVENT, 1);
        // the spinner's position 2 is category 2 (Event)
        LogsActivity activity = open(2, drc);
        activity.deviceLogsExportBtn.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the device log shared");

        assertEquals("DeviceLogs.log", sharedIntent(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_SUBJECT));
        File log = new File(new File(FileUtils.getFolderPath(), "DeviceLogs"), "DeviceLogs.log");
        // Lines end in CRLF, so splitting on it gives exactly one element per log with no trailing
        // empty entry.
        String[] lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).split("\r\n");
        assertEquals(2, lines.length);
        // "%2s" pads the frame number to two characters
        assertTrue(lines[0], lines[0].matches("01/01/2024 00:00:00 \\|  1 \\| BATDRAINED"));
        assertTrue(lines[1], lines[1].endsWith("|  2 | INP1FL"));
        // Once the export has shared the file, the progress dialog is gone.
        assertNull(activity.pool.getProgressDialog());
    }

    @Test
    public void noLogsOfACategoryIsReported() throws Exception {
        // position 4 is Audit, which holds no logs
        LogsActivity activity = open(4, new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true));
        activity.deviceLogsExportBtn.performClick();
        idleUntil(() -> shownMessage() != null, "the message");

        // The message names the category, and no share is started.
        assertEquals("No logs found for Audit", shownMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCorruptReplyIsReportedAsAFailedExport() throws Exception {
        SimulatedController drc = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        drc.addLog(SimulatedController.LOG_ERROR, 3);
        LogsActivity activity = open(3, drc);
        // the request and its three retries all get a reply with a bad CRC
        drc.corruptNextReplies(4);
        activity.deviceLogsExportBtn.performClick();
        idleUntil(() -> shownMessage() != null, "the message");

        // After every try fails, the export ends with this message and starts no share.
        assertEquals("Unable to create device Log file", shownMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharingAnAppLogHandsTheFileToAShareIntent() throws Exception {
        // Writes an app log line, and the wait below lets it reach today's log file before the
        // screen lists the files.
        Logger2.i("Menu", "logs clicked");
        File appLog = Logger2.logFile();
        idleUntil(() -> appLog.length() > 0, "today's app log written");

        LogsActivity activity = Robolectric.buildActivity(LogsActivity.class).setup().get();
        // not a DRC: the device logs part is hidden
        assertFalse(activity.findViewById(R.id.device_logs_lay).isShown());
        // The spinner is set to the position of today's log file in the list the screen shows.
        activity.logsSpinner.setSelection(activity.getLogFileNames().indexOf(appLog.getName()));
        assertTrue(activity.exportBtn.isEnabled());
        activity.exportBtn.performClick();

        Intent share = sharedIntent(shadowOf(activity).getNextStartedActivity());
        assertEquals(appLog.getName(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the app's FileProvider authority and point at today's file
        // in the logs folder.
        assertEquals("com.honeywell.easyset.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/HUDC/logs/" + appLog.getName()));
    }
}
