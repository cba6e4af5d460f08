package app.dfu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.constants.DfuState;
import app.datamanager.DataManager;
import app.io.files.FileUtils;
import app.transfer.PacketUtils;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The firmware upgrade (J23) against the simulated DRC900C. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class FirmwareUpgradeTest {
    private SimulatedController controller;
    private File firmware;

    @Before
    public void connect() throws Exception {
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        ControllerSession.login(controller, "Admin123");
        DataManager.INSTANCE.deviceName = "DRC900C";
        PacketUtils.INSTANCE.setContext(Robolectric.buildActivity(Activity.class).get());
        firmware = new File(new File(FileUtils.getFolderPath(), "bin"), "FOTA.bin");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A DRC900C image: type byte 3 at 12, the model at 20, the version text at 52..67. */
    private static byte[] image(int size, String version) {
        byte[] image = new byte[size];
        for (int i = 68; i < size; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        image[12] = 3;
        byte[] model = "DRC900C".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(model, 0, image, 20, model.length);
        byte[] text = version.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, image, 52, text.length);
        return image;
    }

    private static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firmwareFileIsSentWholeAndTheControllerReportsTheNewVersion() throws Exception {
        byte[] image = image(204_800 + 1_000, "9.9");
        Files.write(firmware.toPath(), image);
        FirmwareUpgradeViewModel viewModel = new FirmwareUpgradeViewModel();

        viewModel.handleDfuState(DfuState.FILE_READ);
        waitFor(() -> viewModel.completeLiveData.getValue() != null, 300_000);

        assertEquals(Boolean.FALSE, viewModel.completeLiveData.getValue());
        assertEquals(Integer.valueOf(100), viewModel.progressLiveData.getValue());
        assertEquals(Activity.class.cast(PacketUtils.INSTANCE.getContext()).getApplication().getString(R.string.device_updated_tip_text),
                viewModel.flagLiveData.getValue());
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (byte[] request : controller.received()) {
            if (request[0] == (byte) 0xAF) {
                sent.write(request, 4, request[3] & 0xFF);
            }
        }
        assertArrayEquals(image, sent.toByteArray());
        assertEquals("9.9", controller.firmwareVersion());
    }

    @Test
    public void aFileOfTheWrongSizeIsRefused() throws Exception {
        Files.write(firmware.toPath(), image(100_000, "9.9"));
        FirmwareUpgradeViewModel viewModel = new FirmwareUpgradeViewModel();

        viewModel.handleDfuState(DfuState.FILE_READ);
        waitFor(() -> viewModel.uiEventLiveData.getValue() != null, 10_000);

        assertEquals("Import valid binary file.", viewModel.uiEventLiveData.getValue());
        for (byte[] request : controller.received()) {
            assertFalse(request[0] == (byte) 0xDF || request[0] == (byte) 0xAF);
        }
        assertEquals("1.2", controller.firmwareVersion());
        assertTrue(firmware.exists());
    }
}
