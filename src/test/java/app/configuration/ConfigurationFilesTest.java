package app.configuration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.datamanager.DataManager;
import app.device.model.DeviceType;
import app.device.model.FunctionDataForConfig;
import app.device.model.NamedEntry;
import app.device.model.ResponseHeader;
import app.enums.ConfigTypeEnum;
import app.io.files.FileUtils;
import app.savefile.SaveFileDialogFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Configuration files (issue 10): an OFFLINE change saved to CVT/<name> and read back, and the
 * save dialog asking before it overwrites a stored name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ConfigurationFilesTest {
    private static final String TYPE = "UDC2800";

    private static ArrayList<Byte> file(int number, int recordSize, byte[] records) {
        ResponseHeader header = new ResponseHeader();
        header.type = (short) number;
        header.deviceType = 4;
        header.recordSize = (short) recordSize;
        header.recordCount = (short) (records.length / recordSize);
        ArrayList<Byte> out = DataManager.encodeResponseHeader(header);
        for (byte b : records) {
            out.add(b);
        }
        return out;
    }

    /** Stores a template (group TOTLR1: analog T1SFAC = 2.5, digital T1ENB) and CVT/plant. */
    private static File storeConfiguration(DeviceType deviceType) {
        DataManager dm = DataManager.INSTANCE;
        dm.reset();
        byte[] defs = new byte[5 * 24];
        System.arraycopy("TOTLR1".getBytes(StandardCharsets.UTF_8), 0, defs, 0, 6);
        byte[] analog = {'T', '1', 'S', 'F', 'A', 'C', 0x10, 0x01, 0x76, 0x00, 0, 0, 1, 0};
        byte[] digital = {'T', '1', 'E', 'N', 'B', ' ', 0x10, 0x02, 0x76, 0x00, 0, 4, 0, 2};
        System.arraycopy(analog, 0, defs, 24, analog.length);
        System.arraycopy(digital, 0, defs, 48, digital.length);
        System.arraycopy(new byte[]{0, 'O', 'F', 'F'}, 0, defs, 72, 4);
        System.arraycopy(new byte[]{1, 'O', 'N'}, 0, defs, 96, 3);
        byte[] values = {0x40, 0x20, 0, 0, 1, 0, 0, 0};
        dm.processFileBuffer((short) 0x7101, file(0x7101, 24, defs), TYPE, new ArrayList<>());
        dm.processFileBuffer((short) 0x7600, file(0x7600, 8, values), TYPE, new ArrayList<>());
        dm.getTankList().set(4, (byte) dm.getBufferLength());
        dm.appendRecords(dm.getInputList());
        ArrayList<Byte> template = new ArrayList<>(dm.getScaleList());
        // byte 56 of the template is the device code (0 = one loop)
        template.set(56, deviceType.deviceTypeCode);
        File templateDir = new File(FileUtils.getDeviceFile(deviceType), "template");
        FileUtils.ensureDirectory(templateDir);
        FileUtils.saveData(template, new File(templateDir, "3"), true);
        File cvtDir = new File(FileUtils.getVersionFile(TYPE), "CVT");
        FileUtils.ensureDirectory(cvtDir);
        File cvt = new File(cvtDir, "plant");
        FileUtils.saveData(new ArrayList<>(dm.getTankList()), cvt, true);
        return cvt;
    }

    private static FunctionDataForConfig readFunction(ConfigurationViewModel viewModel, File cvt, DeviceType deviceType, String name) {
        List<NamedEntry> groups = viewModel.startConfigurationWithFile(ConfigTypeEnum.OFFLINE, cvt, deviceType);
        viewModel.fetchFunctionList(groups.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        for (Object item : (List<?>) viewModel.configLiveData.getValue().data) {
            FunctionDataForConfig function = (FunctionDataForConfig) item;
            if (function.functionAsciiName.equals(name)) {
                return function;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void anOfflineChangeIsSavedToTheFileAndReadBack() {
        DeviceType deviceType = new DeviceType(TYPE, (byte) 0);
        File cvt = storeConfiguration(deviceType);

        ConfigurationViewModel viewModel = new ConfigurationViewModel();
        FunctionDataForConfig scale = readFunction(viewModel, cvt, deviceType, "T1SFAC");
        assertEquals(2.5f, scale.analogData.value, 0f);
        scale.analogData.setValue(7.0f);
        ArrayList<FunctionDataForConfig> changed = new ArrayList<>();
        changed.add(scale);
        viewModel.saveConfiguration(ConfigTypeEnum.OFFLINE, changed, TYPE, "plant", true);
        shadowOf(Looper.getMainLooper()).idle();

        // Opened again from the file alone.
        DataManager.INSTANCE.reset();
        FunctionDataForConfig reread = readFunction(new ConfigurationViewModel(), cvt, deviceType, "T1SFAC");
        assertEquals(7.0f, reread.analogData.value, 0f);
    }

    @Test
    public void saveAsOverAStoredNameAsksFirst() {
        File cvtDir = new File(FileUtils.getVersionFile(TYPE), "CVT");
        FileUtils.ensureDirectory(cvtDir);
        ArrayList<Byte> bytes = new ArrayList<>();
        bytes.add((byte) 1);
        FileUtils.saveData(bytes, new File(cvtDir, "plant"), true);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        List<Object> saved = new ArrayList<>();
        List<Object> asked = new ArrayList<>();
        SaveFileDialogFragment dialog = new SaveFileDialogFragment(TYPE,
                (name, note, overwrite) -> saved.add(name), name -> asked.add(name), null);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.binding.fileNameInput.setText("plant");
        ((View) dialog.binding.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("plant"), asked);
        assertEquals(0, saved.size());

        dialog.binding.fileNameInput.setText("other");
        ((View) dialog.binding.saveButton).performClick();
        assertEquals(List.of("other"), saved);
    }
}
