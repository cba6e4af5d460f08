/*
 * Sends stored configurations to a SimulatedController, both directly through
 * DownloadConfigViewModel.executeDownload and from the Downloads screen. The screen reads a CSV
 * file, applies it to an uploaded configuration, saves the result and sends it. Each download test
 * logs in and uploads and saves the controller's configuration with UploadConfigTestSupport. The
 * controller's CVT file 0x7600 then differs from what the download should leave. Checks compare
 * the controller's records with the expected bytes and read the outcome from the view model's
 * LiveData; the last test deletes a CSV file from the screen.
 */
package app.config.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.download.DownloadResult;
import app.io.files.FileUtils;
import app.ui.binding.RelativeHeaderBinding;
import app.upload.UploadConfigTestSupport;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.downloads.DownloadsActivity;

import controller.SimulatedController;

import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DOWNLOAD tab's engine (J29): a stored configuration sent to the controller; the Downloads
 * screen (J40, J41): a legacy CSV file applied, saved as an OFFLINE configuration and sent; one deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class DownloadConfigTest {
    /**
     * Closes the link after each test, since most of them log in, and drains the main looper so
     * disconnect callbacks run now.
     */
    @After
    public void disconnect() {
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoredConfigurationSentChangesTheController() throws Exception {
        SimulatedController controller = UploadConfigTestSupport.controllerWithConfiguration();
        UploadConfigTestSupport.logIn(controller);
        // Store the controller's configuration as "saved", as the UPLOAD tab does.
        File saved = UploadConfigTestSupport.uploadAndSave("saved");

        // The controller's values change on the panel; the stored file brings them back.
        controller.putFile(0x7600, 4, new byte[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        DownloadConfigViewModel download = new DownloadConfigViewModel();
        // executeDownload suspends, so it runs through ControllerSession.run and returns only when
        // the whole exchange is over.
        DownloadResult result = ControllerSession.run((scope, c) -> download.executeDownload(saved, "", c));

        assertEquals(DownloadResult.DOWNLOAD_SUCCESS, result);
        // The stored CVT replaces the twelve 9s.
        assertArrayEquals(UploadConfigTestSupport.CVT, controller.file(0x7600).records);
    }

    @Test
    public void aControllerInHardwareLockoutRefusesTheDownload() throws Exception {
        SimulatedController controller = UploadConfigTestSupport.controllerWithConfiguration();
        UploadConfigTestSupport.logIn(controller);
        File saved = UploadConfigTestSupport.uploadAndSave("saved");
        controller.putFile(0x7600, 4, new byte[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        // Lockout is set after the upload, so only the download meets it.
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);

        DownloadConfigViewModel download = new DownloadConfigViewModel();
        DownloadResult result = ControllerSession.run((scope, c) -> download.executeDownload(saved, "", c));
        // Idles the main looper so whatever the download queued on it has run before resultData is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DownloadResult.DOWNLOAD_FAILED, result);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offline_state_toast), download.resultData.getValue().data);
        // The first record byte is still 9, so none of the stored file reached the controller.
        assertEquals(9, controller.file(0x7600).records[0]);
    }

    /** Tuning: Gain (analog, 1.0) and Mode (OFF); the pen's channel a DRC template always has. Logged in, uploaded and saved. */
    static SimulatedController tuningController() throws Exception {
        // 0x3F800000 is 1.0 as a big-endian float, so Gain starts at 1.0 in bytes 0..3 of CVT
        // 0x7600; byte 4 is 0, so Mode starts OFF.
        SimulatedController controller = UploadConfigTestSupport.controllerWithConfiguration()
                .putFile(0x7600, 4, new byte[]{0x3F, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0})
                .putFile(0x7101, 24, UploadConfigTestSupport.definitions("TUNING", new Object[]{"GAIN  ", 0, 1, 0, "Gain"}, new Object[]{10f, 0f, 1},
                        new Object[]{"MODE  ", 4, 0, 2, "Mode"}, new Object[]{0, "OFF"}, new Object[]{1, "ON"}))
                .putFile(0x7102, 24, UploadConfigTestSupport.definitions("PEN 1 ", new Object[]{"PN1CHN", 8, 0, 1, "Channel"}, new Object[]{0, "CH1"}));
        // Logging in and uploading after the files are set makes the saved configuration carry
        // these definitions and values.
        UploadConfigTestSupport.logIn(controller);
        UploadConfigTestSupport.uploadAndSave("saved");
        return controller;
    }

    /** Writes downloads/plant.csv and downloads it from the Downloads screen's first row. */
    static DownloadsActivity downloadCsv(String text) throws Exception {
        // The downloads folder under FileUtils' folder path is where the file is written for the
        // Downloads screen.
        File downloads = new File(FileUtils.getFolderPath(), "downloads");
        downloads.mkdirs();
        try (FileWriter csv = new FileWriter(new File(downloads, "plant.csv"))) {
            csv.write(text);
        }
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // A measure and layout pass gives the list view holders; without it
        // findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RelativeHeaderBinding row = ((app.download.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        // fourthView of the first row starts the download of that row's file.
        row.fourthView.performClick();
        // lockoutData getting a value marks the end of the apply, save and send steps; up to 60 s
        // is allowed.
        UploadConfigTestSupport.waitFor(() -> activity.getConfigViewModel().lockoutData.getValue() != null, 60_000);
        return activity;
    }

    @Test
    public void aCsvFileAppliedOnTheDownloadsScreenEndsInTheController() throws Exception {
        SimulatedController controller = tuningController();
        DownloadsActivity activity = downloadCsv("Device Type and Version,DRC900C v1.2\nSection,Parameter,Detail,Value\nTuning,Gain,,2.5\n,Mode,,ON\n");

        // Gain 2.5 as a big-endian float in bytes 0..3, Mode ON as 1 in byte 4, zeros after.
        byte[] expected = ByteBuffer.allocate(12).putFloat(2.5f).put((byte) 1).array();
        // The closing message is compared with a string resource looked up by its number.
        assertEquals(activity.getString(2131820701), activity.getConfigViewModel().lockoutData.getValue().data);
        assertArrayEquals(expected, controller.file(0x7600).records);
        // the OFFLINE configuration it was saved as is stored (named after the file and the minute)
        String[] stored = new File(FileUtils.getVersionFile(controller.identity()), "CVT").list();
        // If no stored name starts with "plant ", the failure message lists the names found.
        assertTrue(java.util.Arrays.toString(stored), java.util.Arrays.stream(stored).anyMatch(name -> name.startsWith("plant ")));
    }

    @Test
    public void aCsvFileWithNoRowsOrAShortRowIsAppliedWithoutThem() throws Exception {
        SimulatedController controller = tuningController();
        // an empty file; then one whose Gain row has no Detail column (3 columns), so only Mode applies
        String[] files = {"", "Device Type and Version,DRC900C v1.2\nSection,Parameter,Detail,Value\nTuning,Gain,2.5\n,Mode,,ON\n"};
        // Checked after each file in turn: the empty file leaves Gain 1.0 and Mode OFF, and the
        // second sets only Mode to 1 while Gain keeps 1.0.
        byte[][] expected = {ByteBuffer.allocate(12).putFloat(1f).array(), ByteBuffer.allocate(12).putFloat(1f).put((byte) 1).array()};
        for (int i = 0; i < files.length; i++) {
            DownloadsActivity activity = downloadCsv(files[i]);
            // Neither file makes the screen finish.
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(2131820701), activity.getConfigViewModel().lockoutData.getValue().data);
            assertArrayEquals(expected[i], controller.file(0x7600).records);
        }
    }

    @Test
    public void aCsvFileDeletedOnTheDownloadsScreenIsGone() throws Exception {
        File downloads = new File(FileUtils.getFolderPath(), "downloads");
        downloads.mkdirs();
        File plant = new File(downloads, "plant.csv");
        File boiler = new File(downloads, "boiler.csv");
        // Two empty files are enough, as deleting needs no content.
        new FileWriter(plant).close();
        new FileWriter(boiler).close();
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // plant.csv's row is found by its index in the adapter's list, not taken to be first.
        int at = ((List<?>) activity.adapter.primary).indexOf(plant);
        ((app.download.ViewHolder) list.findViewHolderForAdapterPosition(at)).binding.firstView.performClick();
        // button1 is the confirmation dialog's positive button; the file goes only after it is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(plant.exists());
        // The adapter's list is left holding boiler.csv alone.
        assertEquals(List.of(boiler), activity.adapter.primary);
    }
}
