package app.config.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ble.model.BleDevice;
import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;
import app.ui.binding.ActionItemBinding;

import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DOWNLOAD tab (J29): a configuration of another device code is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ConfigVersionFragmentTest {
    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeviceCodeMismatchIsRefusedWithTheCodesMessage() throws Exception {
        AppPrefs.crcEnabled = true;
        SimulatedController controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        ControllerSession.login(controller, "1234");
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        DataManager.INSTANCE.deviceName = "UDC2800";
        // a one-loop controller
        DataManager.deviceCode = 0;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigVersionFragment fragment = new ConfigVersionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ActionItemBinding binding = (ActionItemBinding) fragment.binding;
        assertNotNull(binding);
        // a stored two-loop configuration is picked
        binding.deviceTypeView.setText("UDC2800 v1.2 R3");
        binding.deviceView.setText("Two Loop");
        binding.fileTypeView.setText("saved");
        int sent = controller.received().size();

        // the pre-download check found the files (an empty message): the device code is compared
        new DownloadCallback(fragment, 3).invoke("");
        shadowOf(Looper.getMainLooper()).idle();

        ActionResult refused = fragment.getViewModel().progressData.getValue();
        assertNotNull(refused);
        assertEquals("Cannot dowload Two Loop configurations in connected device", refused.data);
        List<byte[]> requests = controller.received();
        for (byte[] request : requests.subList(sent, requests.size())) {
            assertTrue("nothing is written", request.length < 8 || request[7] != 0x15);
        }
    }
}
