/*
 * Drives the app end to end under Robolectric against a simulated controller reached over a
 * simulated link. Each test first fills a SimulatedController with the values it needs.
 * logInAndOpenDashboard then scans, connects and logs in through the home screen, and the
 * assertions read the bound views. The app's requests run on background threads in real time, so
 * idleUntil alternates between advancing the main looper and short real sleeps until a condition
 * holds. The fields share the controller, the home activity, its ActivityController and the link,
 * so the @After method can tear the screen down and end the static BleConnection session before
 * the next test. openWorkspace reuses the login path and then follows the dashboard's bottom
 * navigation into the configuration workspace activity.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.ScanFragment;
import app.ble.connect.PasswordDialogFragment;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.ui.binding.DetailBinding2;
import app.ui.binding.FragmentDashboardBinding;
import app.ui.binding.FragmentOnlineConfigBinding;
import app.ui.binding.RelativeHeaderBinding;
import app.uploadconfig.UploadConfigFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.databinding.FragmentMainDashboardBinding;
import com.honeywell.easyset.home.HomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import controller.SimulatedController;
import controller.SimulatedControllerLink;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import maintenance.MaintenanceFragment;
import app.config.ui.ConfigVersionFragment;
import evdevel.EvdeVelFragment;
import ui.onlineconfig.OnlineConfigFragment;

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
 * Logs in to the simulated controller through the app's screens, opens the Dashboard tab and reads
 * the values the controller holds on screen (a DRC900C and a UDC2800); a later poll shows a
 * changed value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class DashboardTest {
    /**
     * Each test sets this before logging in, because logInAndOpenDashboard reads its crc flag and
     * its model.
     */
    private SimulatedController controller;
    private HomeActivity home;
    /**
     * Cleared to null once openWorkspace has paused and stopped the home screen, so that
     * disconnect skips that screen's teardown.
     */
    private ActivityController<HomeActivity> homeController;
    /**
     * Kept in a field so that a test can cut the connection part way through (see
     * onlineTabReportsDroppedLink).
     */
    private SimulatedControllerLink link;

    @After
    public void disconnect() {
        // Leaving the screen stops its poll, which would otherwise go on into the next test.
        if (homeController != null) homeController.pause().stop().destroy();
        // BleConnection is static, so both the connection and the session object must be cleared
        // here. Otherwise the next test's wait for session.state 1000 could succeed at once on
        // this test's session.
        BleConnection.disconnect();
        BleConnection.setSession(null);
        // The open screens hear of the disconnect now, not in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns as soon as the condition holds, and fails with the message what after 30 s of wall
     * time. Each round moves the looper clock 20 ms and sleeps 10 ms, so delayed main-thread work
     * such as the polls comes due while the background threads get real time to reply.
     */
    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The app's requests run on its own threads in real time: wait up to 30 s of it.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // The condition is checked again here so that a timeout fails with the message what, not
        // silently.
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Spreads the 64-bit IEEE-754 pattern of value over four consecutive registers, most
     * significant word first. The shift is 48 for i = 0 and 0 for i = 3. The low 16 bits of each
     * int passed are that register's word. For example, 1234.56 written at 6912 fills registers
     * 6912 to 6915.
     */
    private static void putDouble(SimulatedController c, int register, double value) {
        long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 4; i++) {
            c.putRegister(register + i, (int) (bits >>> (48 - 16 * i)));
        }
    }

    /** Scans, connects and logs in through the home screen, then opens the Dashboard tab. */
    private DashboardFragment logInAndOpenDashboard(String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The CRC setting must match the simulated controller's framing before any request is
        // sent; otherwise every reply would be refused.
        AppPrefs.crcEnabled = controller.crc;
        // Granted up front so that the scan and connect code is not stopped by runtime permission
        // checks.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The link is created before the home screen so that the scan started below can find the
        // simulated controller.
        link = new SimulatedControllerLink(app, controller, 30);
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist by the next line.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        ScanFragment scan = (ScanFragment) home.getSupportFragmentManager().findFragmentById(2131296715);
        home.findViewById(2131296717).performClick();
        // Moving the clock past SCAN_PERIOD, plus a margin, lets the scan end and fill the result
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanFragment.SCAN_PERIOD + 500));
        RecyclerView list = scan.requireView().findViewById(R.id.recyclerView);
        // A RecyclerView creates child views only during a layout pass. Without this measure and
        // layout, getChildAt(0) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first row is the simulated controller, the only device the link advertises.
        list.getChildAt(0).performClick();
        idleUntil(() -> scan.pendingCallback != null && scan.pendingCallback.isAdded(), "the connect dialog");
        // Confirms the connect dialog; after this the password sheet is requested.
        scan.pendingCallback.requireView().findViewById(2131296462).performClick();
        idleUntil(() -> scan.pendingRequest != null && scan.pendingRequest.isAdded(), "the password sheet");
        PasswordDialogFragment sheet = (PasswordDialogFragment) scan.pendingRequest;
        // A DRC900C takes an alphanumeric password and a login button press. For other models the
        // flow used here only sets the numeric text and presses nothing.
        if (controller.model == SimulatedController.Model.DRC900C) {
            sheet.alphanumericEditText.setText(password);
            sheet.loginButton.performClick();
        } else {
            sheet.passwordEditText.setText(password);
        }
        // The test takes session state 1000 as logged in; until it is reached, opening the
        // dashboard would have no session to poll with.
        idleUntil(() -> BleConnection.session != null && BleConnection.session.state == 1000, "logged in");
        home.findViewById(2131296718).performClick();
        // Waiting for the resumed state, not just for the field, ensures the fragment has started
        // polling before the test reads its child views.
        idleUntil(() -> home.dashboardFragment != null && home.dashboardFragment.isResumed(), "the dashboard");
        return home.dashboardFragment;
    }

    @Test
    public void drcDashboardShowsPensTotalizersAndBattery() throws InterruptedException {
        // A DRC900C model with the same password that logInAndOpenDashboard is given below.
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "secret12", "1.2", true);
        // Pen 1 on input 1 (one decimal, deg C, totalizer two decimals unscaled, unit GAL), pen 2 on input 2.
        controller.putItem(1991, new byte[]{0, 1, 1, 1, 2, 0});
        controller.putItem(1992, new byte[]{1, 1, 1, 0, 2, 0});
        // Registers 64 and 320 hold the two pens' PVs as floats. They are expected to show as 23.5
        // and 41.2.
        controller.putFloatRegister(64, 23.5f);
        controller.putFloatRegister(320, 41.2f);
        // Each totalizer is a double spread over four registers. 1234.56 must show as "1234.56
        // GAL" and 10.5 as "10.50 LITR", both with the two decimals set for them.
        putDouble(controller, 6912, 1234.56);
        putDouble(controller, 6916, 10.5);
        controller.putItem(6205, 2);
        controller.putItem(6287, 4);
        controller.putItem(6153, 1);
        controller.putItem(6250, 0);
        controller.putFile(0x7C00, 1, new byte[16]);
        DashboardFragment dashboard = logInAndOpenDashboard("secret12");

        // Only a non-empty right text is taken as the sign that the first poll reached the view.
        // The other texts are asserted only after this wait.
        idleUntil(() -> dashboard.drcFragment != null && dashboard.drcFragment.binding != null
            && ((DetailBinding2) dashboard.drcFragment.binding).rightText.length() > 0, "a first poll");
        DetailBinding2 view = (DetailBinding2) dashboard.drcFragment.binding;
        assertEquals("23.5", view.titleText.getText().toString());
        assertEquals("41.2", view.subtitleText.getText().toString());
        assertEquals("Input 1", view.infoText.getText().toString());
        assertEquals("Input 2", view.footerText.getText().toString());
        assertEquals("1234.56 GAL", view.leftText.getText().toString());
        assertEquals("10.50 LITR", view.rightText.getText().toString());
        // The battery (3.0 V) shows as good.
        assertEquals(R.drawable.ic_drc_type_2, shadowOf(view.typeIcon.getDrawable()).getCreatedFromResId());

        // The next poll (every 5 s) shows the controller's new PV.
        controller.putFloatRegister(64, 25.0f);
        // Nothing else changes between polls, so the title can only move to 25.0 if the poll is
        // repeated.
        idleUntil(() -> "25.0".equals(view.titleText.getText().toString()), "pen 1 PV after the next poll");
    }

    @Test
    public void udcDashboardShowsPvSpOutAndMode() throws InterruptedException {
        // A UDC2800 model; its dashboard content lives in alarmFragment, not drcFragment.
        controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        // Registers 64, 68 and 70 hold PV, SP and OUT. The assertions expect 120.5, 150.0 and 42.0
        // in the short data layout, the data layout and the OUT text.
        controller.putFloatRegister(64, 120.5f);
        controller.putFloatRegister(68, 150.0f);
        controller.putFloatRegister(70, 42.0f);
        // Loop 1 types: PV, local SP (LSP1), output mode, OUT; display: auto, one decimal, unit C.
        controller.putItem(1991, new byte[]{0, 0, 0, 0});
        controller.putItem(1992, new byte[]{1, 1, 1});
        // Failsafe data: DO count 3 and state 1 (bytes 0-1 or 2-3, by output type), alarm state 2.
        byte[] failsafe = new byte[40];
        failsafe[0] = failsafe[2] = 3;
        failsafe[1] = failsafe[3] = 1;
        failsafe[5] = 2;
        controller.putFile(0x7C00, 1, failsafe);
        DashboardFragment dashboard = logInAndOpenDashboard("1234");

        // The wait keys on the PV text, so the other asserts run only after a poll has filled the
        // view.
        idleUntil(() -> dashboard.alarmFragment != null && dashboard.alarmFragment.binding != null
            && "120.5".equals(((FragmentDashboardBinding) dashboard.alarmFragment.binding).dataLayoutShort.textViewValue.getText().toString()), "PV");
        FragmentDashboardBinding view = (FragmentDashboardBinding) dashboard.alarmFragment.binding;
        assertEquals("150.0", view.dataLayout.textViewValue.getText().toString());
        assertEquals("42.0", view.textViewOutVal.getText().toString());
        assertEquals("Auto", view.tvManual.getText().toString());
        assertEquals("C", view.dataLayoutShort.unit.getText().toString());
        // The DO count and state have their own texts; the alarm label and state keep theirs.
        assertEquals(Arrays.asList("ALARM", "2", "3", "1"), Arrays.asList(view.tvAlarmLabel.getText().toString(),
            view.tvAlarmState.getText().toString(), view.tvDoCount.getText().toString(), view.tvDoState.getText().toString()));

        // The next poll (every 10 s) shows the controller's new PV.
        controller.putFloatRegister(64, 121.5f);
        idleUntil(() -> "121.5".equals(view.dataLayoutShort.textViewValue.getText().toString()), "PV after the next poll");

        // A cycle whose reads all fail (bad CRCs for byte order, PV, SP, OUT and failsafe, each tried 4 times) does not end the polling.
        controller.corruptNextReplies(20);
        // The new PV is written after the corrupted replies are queued, so 122.5 appears only if a
        // cycle after the failed one still runs.
        controller.putFloatRegister(64, 122.5f);
        idleUntil(() -> "122.5".equals(view.dataLayoutShort.textViewValue.getText().toString()), "PV after a failed cycle");
    }

    /** Logs in, picks ONLINE on the dashboard's bottom navigation and starts the workspace it asks for. */
    private DashBoardContainerActivity openOnlineWorkspace() throws InterruptedException {
        // A UDC2800 model with password 1234, used by both workspace tests.
        controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        return openWorkspace("1234", R.id.tab_online, "ONLINE");
    }

    /**
     * Logs in, selects tab on the dashboard's bottom navigation, and checks that the started
     * intent names tabName in its selected_tab extra.
     */
    private DashBoardContainerActivity openWorkspace(String password, int tab, String tabName) throws InterruptedException {
        DashboardFragment dashboard = logInAndOpenDashboard(password);
        ((FragmentMainDashboardBinding) dashboard.binding).bottomNavigation.setSelectedItemId(tab);
        // Robolectric records started activities instead of launching them, so the workspace is
        // built by hand from this intent below.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(tabName, next.getStringExtra("selected_tab"));
        // The home screen is paused and stopped here, and the field is then cleared so that
        // disconnect does not take it through pause and stop a second time.
        homeController.pause().stop();
        homeController = null;
        return Robolectric.buildActivity(DashBoardContainerActivity.class, next).setup().get();
    }

    /** The controller drops the link while the ONLINE tab is open: the screen says so and disables Start and Stop. */
    @Test
    public void onlineTabReportsDroppedLink() throws InterruptedException {
        DashBoardContainerActivity workspace = openOnlineWorkspace();
        FragmentOnlineConfigBinding online = (FragmentOnlineConfigBinding) ((OnlineConfigFragment) workspace.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding;
        // Start being enabled shows that the ONLINE screen is up and connected before the link is
        // cut.
        idleUntil(online.startButton::isEnabled, "Start once the screen is up");
        // The last dialog is kept so that the wait below needs a new dialog, not one left over
        // from login.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        link.dropLink();
        // The dropped link must raise a fresh, showing dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), "the alert");
        // The dialog's message must be the operation_stopped string.
        assertEquals(workspace.getString(R.string.operation_stopped), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(online.startButton.isEnabled());
        assertFalse(online.stopButton.isEnabled());
    }

    /** The dashboard's bottom navigation opens the configuration workspace; each of its tabs opens its screen. */
    @Test
    public void bottomNavigationOpensEachTab() throws InterruptedException {
        DashBoardContainerActivity workspace = openOnlineWorkspace();
        // Each row holds a bottom-navigation item id, the fragment class it must show in
        // fragment_container, and the string resource the header title must show.
        Object[][] tabs = {{R.id.tab_upload, UploadConfigFragment.class, R.string.upload}, {R.id.tab_offline, EvdeVelFragment.class, R.string.offline},
            {R.id.tab_download, ConfigVersionFragment.class, R.string.download}, {R.id.tab_maintenance, MaintenanceFragment.class, R.string.maintenance},
            {R.id.tab_online, OnlineConfigFragment.class, R.string.online}};
        for (Object[] tab : tabs) {
            ((BottomNavigationView) workspace.binding.content).setSelectedItemId((Integer) tab[0]);
            // Idling lets the fragment transaction started by the selection commit before the
            // container is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = workspace.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(tab[1], shown.getClass());
            assertEquals(workspace.getString((Integer) tab[2]), ((TextView) ((RelativeHeaderBinding) workspace.binding.extra).title).getText().toString());
            if (shown instanceof UploadConfigFragment) { // only Start before an upload
                app.ui.binding.FragmentUploadConfigBinding upload = (app.ui.binding.FragmentUploadConfigBinding) ((UploadConfigFragment) shown).binding;
                assertEquals(View.INVISIBLE, upload.saveButton.getVisibility());
                assertFalse(upload.stopButton.isEnabled());
            }
        }
    }

    /** A DRC900C's configuration read on the UPLOAD tab (Start) and kept under a name typed in Save's dialog. */
    @Test
    public void drcUploadTabSavesTheConfigurationUnderAName() throws InterruptedException {
        // This controller comes with a stored configuration to read; it is opened with the
        // password Admin123.
        controller = app.upload.UploadConfigTestSupport.controllerWithConfiguration();
        DashBoardContainerActivity workspace = openWorkspace("Admin123", R.id.tab_upload, "UPLOAD");
        UploadConfigFragment tab = (UploadConfigFragment) workspace.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        app.ui.binding.FragmentUploadConfigBinding upload = (app.ui.binding.FragmentUploadConfigBinding) tab.binding;
        idleUntil(upload.startButton::isEnabled, "Start once the screen is up");
        upload.startButton.performClick();
        // Save becomes enabled only after the configuration has been read from the controller, so
        // the wait covers the whole upload.
        idleUntil(upload.saveButton::isEnabled, "Save once the configuration is read");
        upload.saveButton.performClick();
        // Idling shows the save dialog, so that its binding exists for the next line.
        shadowOf(Looper.getMainLooper()).idle();
        tab.saveFileDialog.binding.fileNameInput.setText("line");
        tab.saveFileDialog.binding.saveButton.performClick();
        idleUntil(() -> !tab.saveFileDialog.isAdded(), "the dialog closed on saving");

        // The file saved as line must hold the same verified bytes as the default file in the
        // device's CVT folder. This shows that Save copies the uploaded configuration under the
        // typed name.
        java.io.File cvt = new java.io.File(app.io.files.FileUtils.getVersionFile(tab.getViewModel().deviceName), "CVT");
        assertEquals(app.devicedata.DeviceDataHelper.readVerifiedBytes(new java.io.File(cvt, "default"), false),
            app.devicedata.DeviceDataHelper.readVerifiedBytes(new java.io.File(cvt, "line"), false));
        // After saving, Save is hidden again, as before an upload.
        assertEquals(View.INVISIBLE, upload.saveButton.getVisibility());
    }
}
