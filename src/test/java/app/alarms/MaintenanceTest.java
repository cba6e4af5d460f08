/*
 * Robolectric tests that run each maintenance screen against a SimulatedController filled with
 * files at fixed addresses. A test builds the controller, logs in, opens a screen, then idles the
 * main looper until the screen's adapter holds the expected count and compares the row text. Some
 * tests then rewrite a file or corrupt replies and click the header's primary view to refresh,
 * checking the new rows or an error dialog. BleConnection holds static session state, which logIn
 * sets and the @After step clears.
 */
package app.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import adapters.DeviceListAdapter;
import app.ble.ItemAdapter;
import app.ble.ScanDeviceViewModel;
import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.ui.binding.RelativeHeaderBinding;

import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.AlarmsActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.CommunicationAndStatusActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.DigitalInputsActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;
import com.honeywell.easyset.databinding.FragmentMaintenanceBinding;

import controller.SimulatedController;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import maintenance.MaintenanceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The MAINTENANCE tab and the screens it opens, on a logged-in simulated controller: the
 * maintenance directory, loop data, digital inputs, alarm set points, status data (UDC2800 and
 * DRC900C) and communication status, each showing what the controller holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class MaintenanceTest {
    /** Idles the main looper until the condition holds, for up to 30 s of real time (a lost reply is re-sent after 10 s). */
    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is real time while idleFor advances the paused looper's clock by 50 ms a
        // pass; with at least 10 ms of sleep per pass that is at most 3000 passes, or up to 150 s
        // of looper time.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Sleeping in real time lets work off the main looper finish and post its results
            // before the condition is checked again.
            Thread.sleep(10);
        }
        // Fails with the given description only when the deadline passed first; a condition met on
        // the last pass still passes.
        assertTrue(what, condition.getAsBoolean());
    }

    private static List<String> rows(DeviceListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        // Items come straight from the adapter's list, not from bound views, so rows off screen
        // are included too.
        for (Object item : adapter.items) {
            rows.add(DeviceListAdapter.rowText(item));
        }
        return rows;
    }

    /** A UDC2800 holding loop 1, digital inputs, alarm set points, status flags and link states. */
    private static SimulatedController udc() {
        SimulatedController controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        // Loop 1: PV 12.5, SP 20, OUT 55, auto with LSP1, alarm 2 on, output 2 failed.
        ByteBuffer loop = ByteBuffer.allocate(19);
        // Three 4-byte floats and seven single bytes fill exactly the 19 bytes allocated,
        // big-endian by ByteBuffer's default; one more put would throw BufferOverflowException.
        loop.putFloat(12.5f).putFloat(20f).putFloat(55f).put((byte) 0).put((byte) 0x02).put((byte) 0x14)
                .put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0x02);
        controller.putFile(0x7B10, 19, loop.array());
        controller.putTextFile(0x73F0, 16, "PV", "SP");
        controller.putTextFile(0x7B30, 16, "None", "Remote SP", "Manual");
        controller.putTextFile(0x7B31, 16, "None", "Relay 1");
        // Two 3-byte records; going by the asserted rows, {1,1,1} shows Remote SP and Relay 1
        // (index 1 of 0x7B30 and 0x7B31) and Closed, and {2,0,0} shows Manual, None and Open.
        controller.putFile(0x7B32, 3, new byte[]{1, 1, 1, 2, 0, 0});
        // Alarm set points: [value, limit, unit (0x7B20), type code (0x7B21, as OptionLabels names them)].
        controller.putTextFile(0x7B20, 16, "Deg F", "Deg C");
        controller.putTextFile(0x7B21, 4, "PV  ", "DVAT");
        ByteBuffer alarms = ByteBuffer.allocate(20);
        alarms.putFloat(95f).putFloat(100f).put((byte) 0).put((byte) 0);
        // Each record is 4 + 4 + 1 + 1 = 10 bytes, so two fill the 20-byte buffer; this one picks
        // unit 1, Deg C, and type 1, which the rows show as Deviation.
        alarms.putFloat(5f).putFloat(0f).put((byte) 1).put((byte) 1);
        controller.putFile(0x7B22, 10, alarms.array());
        // Going by the status test, row i reads flags[31 − i], so its 22 rows cover indices 31
        // down to 10: RAM Error is row 0 and FailSafe row 21.
        byte[] flags = new byte[32];
        flags[31] = 1; // RAM Error
        flags[10] = 1; // FailSafe
        controller.putFile(0x7C00, 1, flags);
        // Going by the link test, 1 means failed and 0 OK, for RS485, Ethernet and Bluetooth in
        // that order.
        controller.putFile(0x7BF0, 3, new byte[]{1, 0, 1});
        return controller;
    }

    /** Logs in and reads the controller's identity and settings as the app does after a login. */
    private static void logIn(SimulatedController controller, String password) throws InterruptedException {
        // Copied before login so the app's CRC setting agrees with the simulated controller's from
        // the first request.
        AppPrefs.crcEnabled = controller.crc;
        ControllerSession.login(controller, password);
        ScanDeviceViewModel scan = new ScanDeviceViewModel();
        // Runs the scan view model's connect-and-fetch inside the logged-in session before any
        // screen is opened.
        ControllerSession.run((scope, c) -> scan.connectAndFetch(c));
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
    }

    @After
    public void disconnect() {
        // Disconnects and clears the static session so the next test starts unconnected, then
        // idles the looper to run whatever the disconnect posted.
        BleConnection.disconnect();
        BleConnection.setSession(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Short from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Added only when given, as a short; 31728 is 0x7BF0, the link states, and 31744 is
        // 0x7C00, the status flags, so it picks which file the status screen reads.
        if (from != null) {
            intent.putExtra("from", (short) from);
        }
        // setup() runs create, start, post-create, resume and visible, so the screen has begun its
        // first read when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void maintenanceListsTheControllersScreensAndOpensOne() throws InterruptedException {
        logIn(udc(), "1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardContainerActivity.class).putExtra("selected_tab", "MAINTENANCE");
        DashBoardContainerActivity activity = Robolectric.buildActivity(DashBoardContainerActivity.class, intent).setup().get();
        MaintenanceFragment fragment = (MaintenanceFragment) activity.getSupportFragmentManager().findFragmentByTag("MAINTENANCE");
        RecyclerView list = ((FragmentMaintenanceBinding) fragment.binding).recyclerView;
        // Waiting on three laid-out children as well as three items lets getChildAt(2) below
        // return a row view.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, "the maintenance entries");
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        assertEquals(Arrays.asList("Loop Data", "Status Data", "Communication Status"), adapter.primary);

        list.getChildAt(2).performClick();
        // Robolectric only records the started intent and does not launch the next screen, so the
        // test checks its class and from extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationAndStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31728, next.getShortExtra("from", (short) 0));
    }

    @Test
    public void loopScreenShowsThePickedLoop() throws InterruptedException {
        logIn(udc(), "1234");
        LoopActivity activity = open(LoopActivity.class, null);
        idleUntil(() -> activity.items.size() == 1, "the loop list");
        // The footer opens a ListPopupWindow of loops; clicking item 0 selects loop 1 and starts
        // its read.
        activity.binding.footer.performClick();
        ListPopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        picker.performItemClick(0);
        idleUntil(() -> activity.adapter.items.size() > 3, "loop 1's rows");
        assertEquals("LOOP 1", activity.binding.selectedText.getText().toString());
        // PV, SP and Output are the three floats of loop 1's file, printed with one decimal;
        // Device Type is the controller's model.
        assertEquals(Arrays.asList("PV: 12.5", "SP: 20.0", "Output: 55.0", "Mode: Auto,LSP1", "Alarms: Active",
                "Digital Inputs: Inactive", "Status: OK", "Device Type: UDC2800", "OP1: OK", "OP2: Failed", "OP3: OK"), rows(activity.adapter));
    }

    @Test
    public void digitalInputsShowTheirStates() throws InterruptedException {
        logIn(udc(), "1234");
        DigitalInputsActivity activity = open(DigitalInputsActivity.class, null);
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the digital input rows");
        // One row per 3-byte record of 0x7B32: number, input name, relay name and state.
        assertEquals(Arrays.asList("1 Remote SP Relay 1 Closed", "2 Manual None Open"), rows((DeviceListAdapter) list.getAdapter()));
        assertEquals(View.VISIBLE, ((View) activity.binding.emptyText).getVisibility());
    }

    /** The digital input names (0x7B30) and the alarm units and types (0x7B20, 0x7B21) can't be read: the rows show without them. */
    @Test
    public void rowsShowWhenTheirNamesCannotBeRead() throws InterruptedException {
        SimulatedController controller = udc();
        logIn(controller, "1234");
        // Each read fails after 4 bad CRCs: the loop data (29680), then the input names.
        controller.corruptNextReplies(8);
        DigitalInputsActivity activity = open(DigitalInputsActivity.class, null);
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the digital input rows");
        // Without names each row keeps an empty name field, which leaves two spaces after the
        // number.
        assertEquals(Arrays.asList("1  Relay 1 Closed", "2  None Open"), rows((DeviceListAdapter) list.getAdapter()));
        // The labels (29680), then the unit and the type names.
        controller.corruptNextReplies(12);
        AlarmsActivity alarms = open(AlarmsActivity.class, null);
        idleUntil(() -> alarms.adapter.items.size() == 2, "the alarm set points");
        // The 12 bad replies cover three reads of 4, so unit and type are both blank: two spaces
        // after the value and nothing before the comma.
        assertEquals(Arrays.asList("Alarm1-SP1: 95.0  (, 100.0)", "Alarm1-SP2: 5.0  (, 0.0)"), rows(alarms.adapter));
    }

    @Test
    public void alarmSetPointsShowValueLimitAndUnits() throws InterruptedException {
        logIn(udc(), "1234");
        AlarmsActivity activity = open(AlarmsActivity.class, null);
        idleUntil(() -> activity.adapter.items.size() == 2, "the alarm set points");
        // Type "PV  " shows trimmed as PV and DVAT as Deviation; each unit is the record's index
        // into 0x7B20.
        assertEquals(Arrays.asList("Alarm1-SP1: 95.0 PV (Deg F, 100.0)", "Alarm1-SP2: 5.0 Deviation (Deg C, 0.0)"), rows(activity.adapter));
    }

    @Test
    public void statusDataShowsTheTriggeredFlags() throws InterruptedException {
        SimulatedController controller = udc();
        logIn(controller, "1234");
        CommunicationAndStatusActivity activity = open(CommunicationAndStatusActivity.class, (short) 31744);
        idleUntil(() -> activity.adapter.items.size() == 22, "the status flags");
        List<String> rows = rows(activity.adapter);
        assertEquals("RAM Error: Triggered", rows.get(0));
        assertEquals("EEPROM Error: Not Triggered", rows.get(1));
        assertEquals("FailSafe: Triggered", rows.get(21));

        // Flags too few for the names end the refresh in an error.
        controller.putFile(0x7C00, 1, new byte[10]);
        ((RelativeHeaderBinding) activity.binding.header).primaryView.performClick();
        // Only a showing AlertDialog ends the wait, so a dialog already dismissed does not count.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the error dialog");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Something went wrong, try again", message.getText().toString());
    }

    @Test
    public void drcStatusDataShowsDiagnosticLogsAndBattery() throws InterruptedException {
        SimulatedController drc = new SimulatedController(SimulatedController.Model.DRC900C, "secret12", "1.2", true);
        byte[] flags = new byte[18];
        flags[12] = 1; // slot 5: CALERR
        drc.putFile(0x7C00, 1, flags);
        // The four REG_TIME registers hold year, month, day and hour, which the CALERR row prints
        // as day/month/year with zero minutes and seconds.
        drc.putRegister(SimulatedController.REG_TIME, 2026).putRegister(SimulatedController.REG_TIME + 1, 12)
                .putRegister(SimulatedController.REG_TIME + 2, 16).putRegister(SimulatedController.REG_TIME + 3, 9);
        drc.addLog(6, 5);
        // A 2.3 V battery item shows as LOW, formatted with two decimals.
        drc.putItem(SimulatedController.REG_BATTERY, 2.3f);
        logIn(drc, "secret12");
        CommunicationAndStatusActivity activity = open(CommunicationAndStatusActivity.class, (short) 31744);
        // The DRC900C status screen shows 10 rows against the UDC2800's 22; rows 4 and 5 are flags
        // and row 8 the battery.
        idleUntil(() -> activity.adapter.items.size() == 10, "the diagnostics");
        List<String> rows = rows(activity.adapter);
        assertEquals("CALERR: 16/12/2026 09:00:00", rows.get(4));
        assertEquals("CONFL: Not Triggered", rows.get(5));
        assertEquals("BATSTATUS: LOW (2.30V)", rows.get(8));
    }

    @Test
    public void communicationStatusShowsTheLinksAndRefreshes() throws InterruptedException {
        SimulatedController controller = udc();
        logIn(controller, "1234");
        CommunicationAndStatusActivity activity = open(CommunicationAndStatusActivity.class, (short) 31728);
        idleUntil(() -> activity.adapter.items.size() == 3, "the three link rows");
        // The {1, 0, 1} written by udc() gives Failed, OK, Failed.
        assertEquals(Arrays.asList("RS485 Status: Failed", "Ethernet Status: OK", "Bluetooth Status: Failed"), rows(activity.adapter));

        // All zeros, so after the refresh every link reads OK.
        controller.putFile(0x7BF0, 3, new byte[]{0, 0, 0});
        ((RelativeHeaderBinding) activity.binding.header).primaryView.performClick();
        // Row 0 goes from Failed to OK, so waiting on it shows the refresh landed before all three
        // rows are compared.
        idleUntil(() -> rows(activity.adapter).get(0).equals("RS485 Status: OK"), "the links after a refresh");
        assertEquals(Arrays.asList("RS485 Status: OK", "Ethernet Status: OK", "Bluetooth Status: OK"), rows(activity.adapter));
    }

    @Test
    public void communicationStatusTheControllerLacksShowsAnError() throws InterruptedException {
        // A new controller without udc()'s files has no 0x7BF0 file, so the read fails and the
        // list stays empty.
        logIn(new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true), "1234");
        CommunicationAndStatusActivity activity = open(CommunicationAndStatusActivity.class, (short) 31728);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the error dialog");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Failed to fetch data.", message.getText().toString());
        assertEquals(0, activity.adapter.items.size());
    }
}
