/*
 * Works the DOWNLOAD tab's ConfigVersionFragment against a SimulatedController. It covers a stored
 * configuration picked through ItemClickListener and sent, refusals for a mismatched device code
 * and a locked recorder, and deleting a stored version. Both refusal tests note how many requests
 * the controller had received before the action, then check that none received after is a write.
 * The success test polls the view model's LiveData while the download runs on another thread,
 * advancing the looper and sleeping in real time.
 */
package app.config.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListPopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.ble.model.BleDevice;
import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.config.sync.DownloadConfigViewModel;
import app.datamanager.DataManager;
import app.ui.binding.ActionItemBinding;
import app.upload.UploadConfigTestSupport;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DOWNLOAD tab (J29, J30): a stored configuration picked and sent; one of another device code,
 * or with the recorder locked, is not sent; a stored one deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ConfigVersionFragmentTest {
    /**
     * Every test here logs in, so the link is closed and the main looper drained after each.
     */
    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeviceCodeMismatchIsRefusedWithTheCodesMessage() throws Exception {
        // CRC checking must be on before login.
        AppPrefs.crcEnabled = true;
        SimulatedController controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        ControllerSession.login(controller, "1234");
        // Session, device name and device code are set by hand, as the test builds the tab
        // directly rather than through the app's connect screens.
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        DataManager.INSTANCE.deviceName = "UDC2800";
        // a one-loop controller
        DataManager.deviceCode = 0;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigVersionFragment fragment = new ConfigVersionFragment();
        // commitNow attaches the fragment at once, so its binding exists for the assertion below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ActionItemBinding binding = (ActionItemBinding) fragment.binding;
        assertNotNull(binding);
        // a stored two-loop configuration is picked
        binding.deviceTypeView.setText("UDC2800 v1.2 R3");
        binding.deviceView.setText("Two Loop");
        binding.fileTypeView.setText("saved");
        // The count before the check, so only later requests are examined.
        int sent = controller.received().size();

        // the pre-download check found the files (an empty message): the device code is compared
        new DownloadCallback(fragment, 3).invoke("");
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal arrives through progressData as the codes message.
        ActionResult refused = fragment.getViewModel().progressData.getValue();
        assertNotNull(refused);
        assertEquals("Cannot dowload Two Loop configurations in connected device", refused.data);
        List<byte[]> requests = controller.received();
        for (byte[] request : requests.subList(sent, requests.size())) {
            // A request counts as a write when byte 7 is 0x15; one shorter than 8 bytes cannot be
            // a write.
            assertTrue("nothing is written", request.length < 8 || request[7] != 0x15);
        }
    }

    private static ConfigVersionFragment showTab() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the fragment's views inflate with the app theme.
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        ConfigVersionFragment fragment = new ConfigVersionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Picks as the three popups do: the stored device type, its model, then the file. */
    private static void pick(ConfigVersionFragment fragment, String file) {
        ListPopupWindow popup = new ListPopupWindow(fragment.requireContext());
        // The type and model are picked at position 0, then the file by its own position.
        new ItemClickListener(fragment, popup, 2).onItemClick(null, null, 0, 0);
        new ItemClickListener(fragment, popup, 0).onItemClick(null, null, 0, 0);
        // The file's position is looked up in versionListData, filled by the two picks above.
        int index = ((List<?>) fragment.getViewModel().versionListData.getValue().data).indexOf(file);
        new ItemClickListener(fragment, popup, 1).onItemClick(null, null, index, 0);
    }

    @Test
    public void aStoredConfigurationPickedAndDownloadedChangesTheController() throws Exception {
        SimulatedController controller = UploadConfigTestSupport.controllerWithConfiguration();
        UploadConfigTestSupport.logIn(controller);
        UploadConfigTestSupport.uploadAndSave("saved");
        controller.putFile(0x7600, 4, new byte[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});

        ConfigVersionFragment fragment = showTab();
        pick(fragment, "saved");
        ActionItemBinding binding = (ActionItemBinding) fragment.binding;
        // The three picks must leave the download button enabled.
        assertTrue(binding.downloadButton.isEnabled());
        binding.downloadButton.performClick();
        // the controller restarts with it: 3 s after the download the tab reports the link gone
        DownloadConfigViewModel model = fragment.getViewModel();
        // Up to 3000 rounds of 20 ms, about a minute, until any of the three LiveData fields gets
        // a value; each round advances the looper clock and also sleeps, because the download runs
        // on another thread.
        for (int i = 0; i < 3000 && model.stateData.getValue() == null && model.errorData.getValue() == null && model.resultData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }

        assertArrayEquals(UploadConfigTestSupport.CVT, controller.file(0x7600).records);
        assertEquals(fragment.getString(R.string.ERR_DEVICE_DISCONNECTED), fragment.getViewModel().stateData.getValue().data);
    }

    @Test
    public void aStoredVersionDeletedIsGone() throws Exception {
        UploadConfigTestSupport.logIn(UploadConfigTestSupport.controllerWithConfiguration());
        // Two versions are stored, so one is left after the deletion.
        File old = UploadConfigTestSupport.uploadAndSave("old");
        UploadConfigTestSupport.uploadAndSave("kept");

        ConfigVersionFragment fragment = showTab();
        pick(fragment, "old");
        ((ActionItemBinding) fragment.binding).deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The version is deleted only after the confirmation dialog's positive button.
        confirm.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(old.exists());
        // The version list is refreshed without "old".
        assertEquals(List.of("kept"), fragment.getViewModel().versionListData.getValue().data);
    }

    @Test
    public void aLockedRecorderIsRefusedWithTheCodesMessage() throws Exception {
        SimulatedController controller = UploadConfigTestSupport.controllerWithConfiguration();
        UploadConfigTestSupport.logIn(controller);
        UploadConfigTestSupport.uploadAndSave("saved");
        // the recorder's lockout function (2: configuration locked)
        controller.putItem(SimulatedController.REG_CAL_LOCKOUT, 2);

        ConfigVersionFragment fragment = showTab();
        pick(fragment, "saved");
        int sent = controller.received().size();
        ((ActionItemBinding) fragment.binding).downloadButton.performClick();
        // Waits up to 20 s for the refusal message.
        UploadConfigTestSupport.waitFor(() -> fragment.getViewModel().resultData.getValue() != null, 20_000);

        assertEquals("Recorder is locked, Change configuration in Lockout function.", fragment.getViewModel().resultData.getValue().data);
        List<byte[]> requests = controller.received();
        for (byte[] request : requests.subList(sent, requests.size())) {
            assertTrue("nothing is written", request.length < 8 || request[7] != 0x15);
        }
    }
}
