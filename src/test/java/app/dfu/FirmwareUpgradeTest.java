/*
 * Drives a firmware upgrade end to end against a SimulatedController. Each test writes an image
 * file into the bin folder, opens the upgrade screen from the menu, presses Upgrade, then pumps
 * the main looper until a dialog shows. The checks read the controller's log of received requests:
 * the 0xAF requests' payloads are joined back into the image, counted, or must be absent. The
 * controller's reported firmware version shows whether the new image took effect.
 */
package app.dfu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;
import app.io.files.FileUtils;
import app.ui.binding.ProgressBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.firmwareupgrade.FirmwareUpgradeActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;

import controller.SimulatedController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The firmware upgrade (J23): the menu's last item, then Upgrade, against the simulated DRC900C. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class FirmwareUpgradeTest {
    /**
     * Shared within a test: created in connect, then read by waitFor and the assertions for its
     * log of received requests.
     */
    private SimulatedController controller;
    /**
     * The file every test writes before opening the screen; the wrong-size test expects Cancel to
     * delete it.
     */
    private File firmware;

    @Before
    public void connect() throws Exception {
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "Admin123", "1.2", true);
        // about 1,160 packets go out one at a time: a short reply delay
        ControllerSession.login(controller, "Admin123", 2);
        DataManager.INSTANCE.deviceName = "DRC900C";
        firmware = new File(FileUtils.getFolderFile("bin"), "FOTA.bin");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A DRC900C image: type byte 3 at 12, the model at 20, the version text at 52..67. */
    private static byte[] image(int size, String version) {
        byte[] image = new byte[size];
        // Bytes from offset 68 on follow a position-dependent pattern, so a dropped, repeated or
        // shifted packet changes the reassembled array; i = 68 gives 68*31+7 = 2115, stored as
        // byte 67. Bytes 0..67 stay zero except the fields set below.
        for (int i = 68; i < size; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        image[12] = 3;
        byte[] model = "DRC900C".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(model, 0, image, 20, model.length);
        byte[] text = version.getBytes(StandardCharsets.US_ASCII);
        // Only as many bytes as the version text has are written, so "9.9" fills 52..54 and 55..67
        // stay zero.
        System.arraycopy(text, 0, image, 52, text.length);
        return image;
    }

    /** Opens the screen from the menu's last item and presses Upgrade. */
    private UpgradeFragment upgrade() {
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(R.id.menu_firmware_upgrade).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), next.getComponent().getClassName());
        FirmwareUpgradeActivity activity = Robolectric.buildActivity(FirmwareUpgradeActivity.class, next).setup().get();
        UpgradeFragment fragment = (UpgradeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ProgressBinding binding = (ProgressBinding) fragment.binding;
        binding.actionButton.performClick();
        // Upgrade disables its own button at once; the success test expects it enabled again at
        // the end.
        assertFalse(binding.actionButton.isEnabled());
        return fragment;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until done. When the controller
     * got the final DC (it restarts and does not answer), the app's 10 s wait for a reply is let pass.
     */
    private void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        // Loops until done is true or the wall-clock deadline passes, returning silently on
        // timeout, so the callers' assertions are what report a failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(1);
            long now = System.currentTimeMillis();
            // Reads the newest request in the controller's log; an empty log would make get(size -
            // 1) throw.
            List<byte[]> received = controller.received();
            boolean restarting = received.get(received.size() - 1)[0] == (byte) 0xDC;
            // Each pass advances the looper clock by the real time elapsed, usually a millisecond
            // or two, so the app's timers keep real speed. Once the last request is the 0xDC one,
            // each pass jumps 10,000 ms, so the unanswered reply wait expires without a real 10 s
            // delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(restarting ? 10_000 : now - last));
            last = now;
        }
    }

    private static String shown(UpgradeFragment fragment) {
        AlertDialog dialog = fragment.getDialogBuilder().dialog;
        // Yields null when no dialog was built, when it is hidden, or when it has no message view,
        // so the waitFor predicates can poll it before any dialog exists.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void firmwareFileIsSentWholeAndTheControllerReportsTheNewVersion() throws Exception {
        byte[] image = image(204_800 + 1_000, "9.9");
        Files.write(firmware.toPath(), image);
        UpgradeFragment fragment = upgrade();
        String updated = fragment.getString(R.string.device_updated_tip_text);

        waitFor(() -> updated.equals(shown(fragment)), 40_000);

        assertEquals(updated, shown(fragment));
        ProgressBinding binding = (ProgressBinding) fragment.binding;
        assertEquals("100%", binding.percentText.getText().toString());
        assertTrue(binding.actionButton.isEnabled());
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (byte[] request : controller.received()) {
            // Each 0xAF request carries its payload length in byte 3, read unsigned, and the
            // payload from byte 4; joined in order, they must rebuild the file byte for byte.
            if (request[0] == (byte) 0xAF) {
                sent.write(request, 4, request[3] & 0xFF);
            }
        }
        assertArrayEquals(image, sent.toByteArray());
        assertEquals("9.9", controller.firmwareVersion());
    }

    @Test
    public void blocksRefusedNowAndThenAreSentAgainAndTheUpgradeEnds() throws Exception {
        // About 1,160 blocks: five refusals, each well apart from the last.
        controller.refuseEveryNthBlock(200);
        Files.write(firmware.toPath(), image(204_800 + 1_000, "9.9"));
        UpgradeFragment fragment = upgrade();
        String updated = fragment.getString(R.string.device_updated_tip_text);

        // Any dialog ends the wait, and the next assertion checks that it is the success one, so a
        // failure dialog after a refused block fails here.
        waitFor(() -> shown(fragment) != null, 40_000);

        assertEquals(updated, shown(fragment));
        assertEquals("9.9", controller.firmwareVersion());
    }

    @Test
    public void aFileOfTheWrongSizeIsRefused() throws Exception {
        // 100,000 bytes is well short of the 205,800-byte image the passing tests use, and the app
        // refuses it before any 0xDF or 0xAF request goes out.
        Files.write(firmware.toPath(), image(100_000, "9.9"));
        UpgradeFragment fragment = upgrade();

        waitFor(() -> shown(fragment) != null, 10_000);

        assertEquals("Import valid binary file.", shown(fragment));
        for (byte[] request : controller.received()) {
            assertFalse(request[0] == (byte) 0xDF || request[0] == (byte) 0xAF);
        }
        assertEquals("1.2", controller.firmwareVersion());
        // A refused file stays on disk until the user cancels.
        assertTrue(firmware.exists());

        // Cancel drops the refused file and the version line goes back to its no-file text.
        ProgressBinding binding = (ProgressBinding) fragment.binding;
        binding.cancelButton.performClick();
        // Drains the cancel handling so the file deletion and the status text update are done
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firmware.exists());
        assertEquals("Update Version:  --", binding.statusText.getText().toString());
    }

    @Test
    public void aFileShorterThanItsHeaderShowsNoVersionAndIsRefused() throws Exception {
        // Ten zero bytes end before the version field at 52..67, so no version can be read.
        Files.write(firmware.toPath(), new byte[10]);
        UpgradeFragment fragment = upgrade();

        waitFor(() -> shown(fragment) != null, 10_000);

        assertEquals("Import valid binary file.", shown(fragment));
        assertEquals("Update Version:  --", ((ProgressBinding) fragment.binding).statusText.getText().toString());
        assertEquals("1.2", controller.firmwareVersion());
    }

    @Test
    public void anImageNotNewerThanTheControllersIsRefusedByIt() throws Exception {
        Files.write(firmware.toPath(), image(204_800 + 1_000, "1.0"));
        UpgradeFragment fragment = upgrade();

        waitFor(() -> shown(fragment) != null, 10_000);

        assertEquals("Upgrade failed. \n Update firmware version should be higher than the Device version.", shown(fragment));
        // Counts the 0xAF requests; the controller refuses the first one, so exactly one must have
        // been sent.
        int packets = 0;
        for (byte[] request : controller.received()) {
            packets += request[0] == (byte) 0xAF ? 1 : 0;
        }
        assertEquals("the transfer stops at the refused first packet", 1, packets);
        assertEquals("1.2", controller.firmwareVersion());
    }
}
