/*
 * Drives UploadConfigViewModel against a simulated controller that holds a configuration. Each
 * test starts an upload and polls the main looper until cvtReady or resultState takes a value. It
 * then checks what was saved or reported. Before each test a new controller is built and logged
 * in. After each test the link is closed and the main looper drained, so nothing from one test
 * runs in the next.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ble.model.BleDevice;
import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.datamanager.DataManager;
import app.devicedata.DeviceDataHelper;
import app.io.files.FileUtils;

import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UPLOAD tab's engine (J24): the controller's configuration read into a file and saved under a name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class UploadConfigTest {
    /**
     * Rebuilt by connect() for every test; tests set its registers and compare results with its
     * identity.
     */
    private SimulatedController controller;

    @Before
    public void connect() throws Exception {
        controller = UploadConfigTestSupport.controllerWithConfiguration();
        UploadConfigTestSupport.logIn(controller);
    }

    @After
    public void disconnect() {
        // Disconnecting posts work to the main looper; the idle that follows runs it now rather
        // than inside the next test.
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadThenSaveHoldsTheControllersConfiguration() throws Exception {
        UploadConfigViewModel viewModel = new UploadConfigViewModel();
        viewModel.startUpload(true);
        // Waits up to 60 s for either LiveData to take a value; waitFor does not fail on timeout,
        // so the assertion below catches an upload that never finished.
        UploadConfigTestSupport.waitFor(() -> viewModel.cvtReady.getValue() != null || viewModel.resultState.getValue() != null, 60_000);

        assertEquals(Boolean.TRUE, viewModel.cvtReady.getValue());
        // The save folder below is derived from deviceName, which must equal the controller's
        // identity string.
        assertEquals(controller.identity(), viewModel.deviceName);

        viewModel.saveCvtFile("boiler room", false);
        // Idling lets work posted to the main looper by the save finish before cvtSaved is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ((ActionResult) viewModel.cvtSaved.getValue()).data);

        File cvtFolder = new File(FileUtils.getVersionFile(viewModel.deviceName), "CVT");
        // The saved file may hold more than the CVT, so the check looks for the CVT's 12 bytes as
        // one contiguous run anywhere in it.
        List<Byte> saved = DeviceDataHelper.readVerifiedBytes(new File(cvtFolder, "boiler room"), false);
        List<Byte> expected = new ArrayList<>();
        for (byte b : UploadConfigTestSupport.CVT) {
            expected.add(b);
        }
        assertTrue("the saved file holds the controller's CVT records", Collections.indexOfSubList(saved, expected) >= 0);
        // A save also writes a file named default with the same bytes.
        assertEquals(saved, DeviceDataHelper.readVerifiedBytes(new File(cvtFolder, "default"), false));
        // DRC900C keeps its template under device code folder "04"
        assertTrue("the template was stored too", new File(FileUtils.getVersionFile(viewModel.deviceName), "04/template/3").exists());
    }

    @Test
    public void savingUnderAnExistingNameAsksFirst() throws Exception {
        UploadConfigViewModel viewModel = new UploadConfigViewModel();
        viewModel.startUpload(true);
        UploadConfigTestSupport.waitFor(() -> viewModel.cvtReady.getValue() != null || viewModel.resultState.getValue() != null, 60_000);
        // The second save under the same name reports the clash by posting that name to
        // fileLoadResult.
        viewModel.saveCvtFile("night", false);
        viewModel.saveCvtFile("night", false);
        shadowOf(Looper.getMainLooper()).idle();

        ActionResult asked = viewModel.fileLoadResult.getValue();
        assertNotNull(asked);
        assertEquals("night", asked.data);
    }

    @Test
    public void aControllerInHardwareLockoutIsReportedToTheScreens() throws Exception {
        // Set before the upload starts, so the upload's first status read already sees the
        // lockout.
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
        UploadConfigViewModel viewModel = new UploadConfigViewModel();
        viewModel.startUpload(true);
        UploadConfigTestSupport.waitFor(() -> viewModel.cvtReady.getValue() != null || viewModel.resultState.getValue() != null, 60_000);

        // status 1 is what the ONLINE screen (EditConfigParamActivity) turns read-only on; reading goes on
        assertEquals(1, viewModel.status.getValue().data);
        // Lockout does not stop the read: cvtReady still becomes TRUE.
        assertEquals(Boolean.TRUE, viewModel.cvtReady.getValue());
    }
}
