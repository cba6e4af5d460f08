package app.device.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.io.files.FileUtils;

import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.logs.LogsActivity;

import controller.SimulatedController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DRC controller's device logs (J43) and the app's own log (J42). */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class DeviceLogsTest {
    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventLogsAreFetchedDecodedAndWritten() throws Exception {
        AppPrefs.crcEnabled = true;
        SimulatedController controller = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        controller.addLog(SimulatedController.LOG_EVENT, 10);
        controller.addLog(SimulatedController.LOG_EVENT, 1);
        ControllerSession.login(controller, "Admin123");

        DeviceLogViewModel viewModel = new DeviceLogViewModel();
        // the spinner's position 2 is category 2 (Event)
        ControllerSession.run((scope, c) -> new LogFramesParser(viewModel, 2).parse(c));
        shadowOf(Looper.getMainLooper()).idle();

        ActionResult result = (ActionResult) viewModel.exportResult.getValue();
        assertNotNull(result);
        assertEquals(Boolean.TRUE, result.data);
        File log = new File(new File(FileUtils.getFolderPath(), "DeviceLogs"), "DeviceLogs.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        String[] lines = text.split("\r\n");
        assertEquals(2, lines.length);
        assertTrue(text, lines[0].endsWith("| BATDRAINED"));
        assertTrue(text, lines[1].endsWith("| INP1FL"));
        assertTrue(text, lines[0].matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d \\| 1 \\| BATDRAINED"));
    }

    @Test
    public void noLogsOfACategoryIsReported() throws Exception {
        AppPrefs.crcEnabled = true;
        SimulatedController controller = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        ControllerSession.login(controller, "Admin123");

        DeviceLogViewModel viewModel = new DeviceLogViewModel();
        ControllerSession.run((scope, c) -> new LogFramesParser(viewModel, 4).parse(c));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No logs found for Audit", ((ActionResult) viewModel.loadState.getValue()).data);
    }

    @Test
    public void sharingAnAppLogHandsTheFileToAShareIntent() throws Exception {
        File logs = new File(FileUtils.getFolderPath(), "logs");
        File appLog = new File(logs, "log_2024_01_01.log");
        Files.write(appLog.toPath(), "I 01 Jan | tag | message\r\n".getBytes(StandardCharsets.UTF_8));

        LogsActivity activity = Robolectric.buildActivity(LogsActivity.class).setup().get();
        int position = activity.getLogFileNames().indexOf(appLog.getName());
        activity.logsSpinner.setSelection(position);
        activity.onItemSelected(activity.logsSpinner, null, position, position);
        activity.exportBtn.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(appLog.getName(), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
