package app.config.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.download.DownloadResult;
import app.io.files.FileUtils;
import app.upload.UploadConfigTestSupport;
import app.upload.UploadConfigViewModel;

import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DOWNLOAD tab's engine (J29): a stored configuration sent to the controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class DownloadConfigTest {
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
        UploadConfigViewModel upload = new UploadConfigViewModel();
        upload.startUpload(true);
        UploadConfigTestSupport.waitFor(() -> upload.cvtReady.getValue() != null || upload.resultState.getValue() != null, 60_000);
        assertEquals(Boolean.TRUE, upload.cvtReady.getValue());
        upload.saveCvtFile("saved", false);
        File saved = new File(new File(FileUtils.getVersionFile(upload.deviceName), "CVT"), "saved");

        // The controller's values change on the panel; the stored file brings them back.
        controller.putFile(0x7600, 4, new byte[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        DownloadConfigViewModel download = new DownloadConfigViewModel();
        DownloadResult result = ControllerSession.run((scope, c) -> download.executeDownload(saved, "", c));

        assertEquals(DownloadResult.DOWNLOAD_SUCCESS, result);
        assertArrayEquals(UploadConfigTestSupport.CVT, controller.file(0x7600).records);
    }
}
