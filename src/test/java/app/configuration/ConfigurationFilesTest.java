/*
 * Tests configuration editing through the app's screens, offline against files written by
 * storeConfiguration and online against a SimulatedController set up by controller(). Offline
 * tests pick a stored file on the EvdeVelFragment tab and follow its intents into
 * ConfigListActivity and EditConfigParamActivity. They edit rows with type and choose, then reopen
 * the file after DataManager.reset to see what was written. Online tests read the controller
 * through OnlineConfigFragment and check its items and files after a save; each ends with hangUp,
 * so the exchange in flight finishes before the link is closed. The looper is advanced by idle,
 * and by waitFor where work runs on other threads; @Before and @After clear FileProvider's root
 * cache, DataManager and BleConnection state.
 */
package app.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.config.ItemViewHolder;
import app.datamanager.DataManager;
import app.device.model.DeviceType;
import app.device.model.FunctionDataForConfig;
import app.device.model.ResponseHeader;
import app.devicedata.DeviceDataHelper;
import app.io.files.FileUtils;
import app.item.ExpandableItem;
import app.savefile.SaveFileDialogFragment;
import app.ui.binding.FragmentEvdeVelBinding;
import app.ui.binding.FragmentOnlineConfigBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

import controller.SimulatedController;

import evdevel.EvdeVelFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import ui.onlineconfig.OnlineConfigFragment;

/**
 * Configuration through the screens: the OFFLINE tab opens a stored configuration as
 * groups, the edit screen changes a parameter and saves it (Save, Save As with the overwrite
 * question), and the tab exports and imports a .cvt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ConfigurationFilesTest {
    /**
     * The device type the offline helpers store and pick when none is given.
     */
    static final String TYPE = "UDC2800";

    /** FileProvider keeps each authority's roots in a static cache; each test has its own folders. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // The field is private, so it is made accessible and the map cleared in place; get(null)
        // works because the field is static.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** What a controller left behind (its settings, the imported file's marks) is not the next test's. */
    @After
    public void forgetController() {
        // DataManager is a single shared instance, so its loaded lists and network and message
        // records would otherwise carry over to the next test.
        DataManager.INSTANCE.reset();
        DataManager.INSTANCE.networkConfig = new app.device.model.ItemList();
        DataManager.INSTANCE.messageRecord = new app.device.model.ItemList();
        // The last sent, received and error values and the version are cleared so a later test
        // starts with none.
        BleConnection.lastSent = BleConnection.lastReceived = BleConnection.lastError = null;
        BleConnection.lastVersion = "";
    }

    /**
     * Advances the main looper's clock by ms, then runs whatever is due at the new time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a file as the controller would return it: an encoded header, then the records.
     * recordCount is records.length / recordSize, so VALUES (24 bytes, size 8) gives 3 and
     * functions() (168 bytes, size 24) gives 7.
     */
    private static ArrayList<Byte> file(int number, int recordSize, byte[] records) {
        ResponseHeader header = new ResponseHeader();
        header.type = (short) number;
        header.deviceType = 0;
        header.recordSize = (short) recordSize;
        header.recordCount = (short) (records.length / recordSize);
        ArrayList<Byte> out = DataManager.encodeResponseHeader(header);
        for (byte b : records) {
            out.add(b);
        }
        return out;
    }

    /** Group TOTLR1: analog T1SFAC (register 0x1001) = 2.5 in 0.0..99.9, one decimal; digital T1ENB (register 0x1002) OFF/ON = ON; text IPADDR (register 0x1003, 16 bytes at 8) = 10.0.0.5. */
    static byte[] functions() {
        // Seven 24-byte records: the group name, the analog definition, its range, the digital
        // definition, its two options and the text definition.
        byte[] defs = new byte[7 * 24];
        System.arraycopy("TOTLR1Totalizer".getBytes(StandardCharsets.UTF_8), 0, defs, 0, 15);
        // Bytes 6–7 hold the register, and bytes 10–11 the value's offset in CVT 0x7600 (0 here, 4
        // for T1ENB, 8 for IPADDR), which is where VALUES keeps each value.
        byte[] analog = {'T', '1', 'S', 'F', 'A', 'C', 0x10, 0x01, 0x76, 0x00, 0, 0, 1, 0, 'S', 'c', 'a', 'l', 'e'};
        byte[] digital = {'T', '1', 'E', 'N', 'B', ' ', 0x10, 0x02, 0x76, 0x00, 0, 4, 0, 2, 'E', 'n', 'a', 'b', 'l', 'e'};
        System.arraycopy(analog, 0, defs, 24, analog.length);
        // The range record at offset 48: the maximum 99.9 first, then 0.0, as big-endian floats,
        // then 1 for the one decimal.
        java.nio.ByteBuffer.wrap(defs, 48, 9).putFloat(99.9f).putFloat(0f).put((byte) 1);
        System.arraycopy(digital, 0, defs, 72, digital.length);
        // Each option record starts with its value byte: 0 for OFF at record 4, 1 for ON at record
        // 5.
        System.arraycopy(new byte[]{0, 'O', 'F', 'F'}, 0, defs, 96, 4);
        System.arraycopy(new byte[]{1, 'O', 'N'}, 0, defs, 120, 3);
        System.arraycopy(new byte[]{'I', 'P', 'A', 'D', 'D', 'R', 0x10, 0x03, 0x76, 0x00, 0, 8, 2, 16, 'I', 'P', ' ', 'A', 'd', 'd', 'r', 'e', 's', 's'}, 0, defs, 144, 24);
        return defs;
    }

    static final byte[] VALUES = {0x40, 0x20, 0, 0, 1, 0, 0, 0, '1', '0', '.', '0', '.', '0', '.', '5', 0, 0, 0, 0, 0, 0, 0, 0};

    /** Stores template 3 and CVT/<name> of a one-loop UDC2800 as an upload leaves them. */
    static File storeConfiguration(String name) {
        return storeConfiguration(TYPE, (byte) 0, name, new byte[0]);
    }

    /** [more]: a function file 0x7102 stored before TOTLR1's (0x7103). */
    static File storeConfiguration(String type, byte code, String name, byte[] more) {
        DataManager dm = DataManager.INSTANCE;
        // Starts from an empty DataManager, so only the files below make up the stored
        // configuration.
        dm.reset();
        if (more.length > 0) {
            // Processing 0x7102 first puts its group ahead of TOTLR1's; the pen test relies on
            // this when it opens group 1 for Enable.
            dm.processFileBuffer((short) 0x7102, file(0x7102, 24, more), type, new ArrayList<>());
        }
        dm.processFileBuffer((short) 0x7103, file(0x7103, 24, functions()), type, new ArrayList<>());
        dm.processFileBuffer((short) 0x7600, file(0x7600, 8, VALUES), type, new ArrayList<>());
        // Byte 4 of the tank list takes the buffer length, cut to a byte, before the input list's
        // records are appended.
        dm.getTankList().set(4, (byte) dm.getBufferLength());
        dm.appendRecords(dm.getInputList());
        File templateDir = new File(FileUtils.getDeviceFile(new DeviceType(type, code)), "template");
        FileUtils.ensureDirectory(templateDir);
        ArrayList<Byte> template = new ArrayList<>(dm.getScaleList());
        template.set(56, code); // the device code
        FileUtils.saveData(template, new File(templateDir, "3"), true);
        File cvtDir = new File(FileUtils.getVersionFile(type), "CVT");
        FileUtils.ensureDirectory(cvtDir);
        File cvt = new File(cvtDir, name);
        // The CVT file holds the tank list, while the template holds the scale list with the
        // device code patched in.
        FileUtils.saveData(new ArrayList<>(dm.getTankList()), cvt, true);
        // Reset again, so a test opens the configuration from the stored files alone rather than
        // from what is still loaded.
        dm.reset();
        return cvt;
    }

    static FragmentActivity host(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<g.i> controller = Robolectric.buildActivity(g.i.class);
        // The theme is set before setup, so the fragment inflates with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // commitNow attaches the fragment at once; the 10 ms idle then lets its startup work run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(10);
        return activity;
    }

    /** Taps a dropdown and the row of its pop-up that shows [text]. */
    static void pick(View dropdown, String text) {
        dropdown.performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            // Each pop-up row is a Map; a row matches when any of its values equals text.
            if (((Map<?, ?>) popup.getListView().getAdapter().getItem(i)).containsValue(text)) {
                popup.performItemClick(i);
                idle(10);
                return;
            }
        }
        // A missing option fails the test here, at the pick, rather than at a later assertion.
        throw new AssertionError(text + " not offered");
    }

    /** The OFFLINE tab with the stored UDC2800 one-loop configuration [name] picked. */
    static EvdeVelFragment offlineTab(String name) {
        return offlineTab(TYPE, name);
    }

    static EvdeVelFragment offlineTab(String type, String name) {
        EvdeVelFragment tab = new EvdeVelFragment();
        host(tab);
        FragmentEvdeVelBinding binding = (FragmentEvdeVelBinding) tab.binding;
        // Picked in order: the type by name, the first model offered, then the file by name.
        pick(binding.typeDropdown, type);
        ((View) binding.modelDropdown).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        pick(binding.fileDropdown, name);
        return tab;
    }

    static void layOut(RecyclerView list) {
        // Exact 1080 × 4000 bounds, so every row of a short list is laid out and gets a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Opens the group list from the tab's intent, taps the first group and opens its edit screen. */
    static EditConfigParamActivity openFirstGroup(Intent listIntent) {
        ConfigListActivity list = Robolectric.buildActivity(ConfigListActivity.class, listIntent).setup().get();
        idle(10);
        return openFirstGroup(list);
    }

    static EditConfigParamActivity openFirstGroup(ConfigListActivity list) {
        return openGroup(list, 0);
    }

    static EditConfigParamActivity openGroup(ConfigListActivity list, int position) {
        layOut(list.binding.recyclerView);
        // The row click starts the edit screen for a result; its intent is read from the shadow
        // and the activity built from it, as Robolectric does not launch it.
        list.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        EditConfigParamActivity edit = Robolectric.buildActivity(EditConfigParamActivity.class, editIntent).setup().get();
        // 1.5 s of looper time before and after laying out the edit list lets its rows load and
        // bind.
        idle(1500);
        layOut(edit.binding.recyclerView);
        idle(1500);
        return edit;
    }

    static int row(EditConfigParamActivity edit, String name) {
        // Rows are matched by descriptiveName, such as "Scale" for T1SFAC, not by mnemonic.
        for (int i = 0; i < edit.adapter.items.size(); i++) {
            if (((ExpandableItem) edit.adapter.items.get(i)).functionData.descriptiveName.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static FunctionDataForConfig function(EditConfigParamActivity edit, String name) {
        return ((ExpandableItem) edit.adapter.items.get(row(edit, name))).functionData;
    }

    /** Picks option [position] of the digital parameter [name] from its pop-up. */
    static void choose(EditConfigParamActivity edit, String name, int position) {
        ItemViewHolder holder = (ItemViewHolder) edit.binding.recyclerView.findViewHolderForAdapterPosition(row(edit, name));
        holder.binding.optionText.performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        idle(10);
    }

    /** Types [text] into the value field of the analog parameter [name], expanded. */
    static ItemViewHolder type(EditConfigParamActivity edit, String name, String text) {
        ItemViewHolder holder = (ItemViewHolder) edit.binding.recyclerView.findViewHolderForAdapterPosition(row(edit, name));
        // The value field sits in the child layout, so a collapsed row is opened with a header
        // click first.
        if (holder.binding.childLayout.getVisibility() != View.VISIBLE) {
            holder.binding.headerLayout.performClick();
        }
        holder.binding.newValueEt.setText(text);
        idle(10);
        return holder;
    }

    static Intent openIntent(EvdeVelFragment tab) {
        ((View) ((FragmentEvdeVelBinding) tab.binding).openButton).performClick();
        // The open button's next started activity is returned without launching it; the first test
        // checks it is ConfigListActivity.
        return shadowOf(tab.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void anOfflineChangeIsSavedToTheFileAndReadBack() {
        storeConfiguration("plant");
        Intent listIntent = openIntent(offlineTab("plant"));
        assertEquals(ConfigListActivity.class.getName(), listIntent.getComponent().getClassName());

        EditConfigParamActivity edit = openFirstGroup(listIntent);
        // -1 is below the 0.0 minimum.
        ItemViewHolder scale = type(edit, "Scale", "-1");
        // valueText keeps the stored 2.5 while newValueEt holds the typed text.
        assertEquals("2.5", scale.binding.valueText.getText().toString());
        // The range is shown maximum first.
        assertEquals("99.9...0.0", scale.binding.rangeText.getText().toString());
        assertFalse("below the range", edit.binding.saveButton.isEnabled());
        type(edit, "Scale", "150");
        assertFalse("above the range", edit.binding.saveButton.isEnabled());
        // A lone "-" counts as no number.
        type(edit, "Scale", "-");
        assertFalse("no number", edit.binding.saveButton.isEnabled());
        type(edit, "Scale", "7.5");
        assertTrue(edit.binding.saveButton.isEnabled());
        edit.binding.saveButton.performClick();
        idle(100);
        // Save As after the Save.
        edit.binding.primaryButton.performClick();
        idle(10);
        edit.getHelper().binding.fileNameInput.setText("copy");
        edit.getHelper().binding.saveButton.performClick();
        idle(100);

        // Opened again from the files alone.
        for (String name : new String[]{"plant", "copy"}) {
            DataManager.INSTANCE.reset();
            EditConfigParamActivity reopened = openFirstGroup(openIntent(offlineTab(name)));
            assertEquals(7.5f, function(reopened, "Scale").analogData.value, 0f);
        }
    }

    @Test
    public void saveAsOverAStoredNameAsksFirst() {
        storeConfiguration("plant");
        File other = storeConfiguration("other");
        // Kept to show that the overwrite question writes nothing before it is answered.
        List<Byte> before = DeviceDataHelper.readVerifiedBytes(other, false);
        EditConfigParamActivity edit = openFirstGroup(openIntent(offlineTab("plant")));
        // Option 0 is OFF, while the stored value is ON.
        choose(edit, "Enable", 0);

        edit.binding.primaryButton.performClick();
        idle(10);
        SaveFileDialogFragment dialog = edit.getHelper();
        dialog.binding.fileNameInput.setText("other");
        // The button's width in pixels must be at least 100 dp times the display density.
        assertTrue("Save is drawn readably wide", dialog.binding.saveButton.getWidth() >= 100 * dialog.getResources().getDisplayMetrics().density);
        dialog.binding.saveButton.performClick();
        idle(10);
        // Asked first: nothing written yet.
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        assertNotNull(question);
        assertTrue(question.isShowing());
        assertEquals(before, DeviceDataHelper.readVerifiedBytes(other, false));

        ((androidx.appcompat.app.AlertDialog) question).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        DataManager.INSTANCE.reset();
        EditConfigParamActivity reopened = openFirstGroup(openIntent(offlineTab("other")));
        // Enable reads 0, so the edit made on plant was written over other.
        assertEquals(0, function(reopened, "Enable").digitalData.value);
    }

    /** A UDC2800 holding the same group (function file 0x7101) and values (CVT 0x7600). */
    static SimulatedController controller() throws Exception {
        SimulatedController controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        controller.putFile(0x7101, 24, functions());
        // A clone, so nothing the controller does to its records can change the static VALUES that
        // the offline tests use.
        controller.putFile(0x7600, 8, VALUES.clone());
        // CRC checking must be on before login.
        AppPrefs.crcEnabled = true;
        ControllerSession.login(controller, "1234");
        // Session, device name, device type and version are set here, as the tests build the
        // screens directly.
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
        DataManager.INSTANCE.deviceName = controller.model.text;
        DataManager.INSTANCE.detectDeviceType();
        BleConnection.lastVersion = controller.identity();
        return controller;
    }

    /** The ONLINE tab reads the controller and opens its groups; the first group's edit screen. */
    static EditConfigParamActivity onlineEdit() throws InterruptedException {
        return openFirstGroup(onlineList());
    }

    static ConfigListActivity onlineList() throws InterruptedException {
        OnlineConfigFragment tab = new OnlineConfigFragment();
        FragmentActivity host = host(tab);
        // 1.1 s of looper time passes before the start button is checked.
        idle(1100);
        FragmentOnlineConfigBinding binding = (FragmentOnlineConfigBinding) tab.binding;
        assertTrue(binding.startButton.isEnabled());
        binding.startButton.performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] listIntent = new Intent[1];
        // Reading is finished once the tab has started its next activity.
        waitFor(() -> (listIntent[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertNotNull("the groups open once the configuration is read", listIntent[0]);
        ConfigListActivity list = Robolectric.buildActivity(ConfigListActivity.class, listIntent[0]).setup().get();
        idle(10);
        return list;
    }

    /** Lets the app finish the exchange it is in (its reply still on the air), then disconnects. */
    static void hangUp() throws InterruptedException {
        // Waits about a second while idling the looper, so a reply still on its way is handled
        // before the link is closed.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        BleConnection.disconnect();
        idle(10);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 20 s of real time; each pass advances the looper 5 ms and sleeps 2 ms so other
        // threads can progress. It returns quietly on timeout, leaving callers to assert the
        // outcome.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(5);
            Thread.sleep(2);
        }
    }

    @Test
    public void anOnlineChangeIsWrittenToTheController() throws Exception {
        SimulatedController controller = controller();
        try {
            EditConfigParamActivity edit = onlineEdit();
            type(edit, "Scale", "80.5");
            edit.binding.saveButton.performClick();
            // isFunctionUpdated marks the write as done.
            waitFor(() -> edit.isFunctionUpdated);
            assertEquals(80.5f, controller.item(0x1001));
        } finally {
            hangUp();
        }
    }

    @Test
    public void anIpAddressIsCheckedAndWrittenToTheController() throws Exception {
        SimulatedController controller = controller();
        try {
            EditConfigParamActivity edit = onlineEdit();
            assertEquals("10.0.0.5", type(edit, "IP Address", "10.0.0.9").binding.valueText.getText().toString());
            assertTrue(edit.binding.saveButton.isEnabled());
            type(edit, "IP Address", "127.0.0.1");
            assertFalse("loopback refused", edit.binding.saveButton.isEnabled());
            type(edit, "IP Address", "127.0.0.2");
            // Every address whose first octet is 127 is refused, not only 127.0.0.1.
            assertFalse("all of 127.x.x.x is loopback", edit.binding.saveButton.isEnabled());
            // 127 in a later octet is accepted.
            type(edit, "IP Address", "10.127.0.7");
            edit.binding.saveButton.performClick();
            waitFor(() -> edit.isFunctionUpdated);
            // The item is a 16-byte field; trim drops the zero padding, as String.trim removes
            // every char up to U+0020.
            assertEquals("10.127.0.7", new String((byte[]) controller.item(0x1003), StandardCharsets.UTF_8).trim());
        } finally {
            hangUp();
        }
    }

    /** Group COM (file 0x7102, 32-byte records): COMSTA, CVT 0x7601 offset 0, None/Modbus/Ethernet. */
    static byte[] communication() {
        // Five 32-byte records: the group name; COMSTA's definition, with its descriptive name at
        // byte 46, 14 bytes into record 1; then options at 64, 96 and 128, led by value bytes 0, 1
        // and 2.
        byte[] defs = new byte[5 * 32];
        System.arraycopy("COM   Communication".getBytes(StandardCharsets.UTF_8), 0, defs, 0, 19);
        System.arraycopy(new byte[]{'C', 'O', 'M', 'S', 'T', 'A', 0x10, 0x04, 0x76, 0x01, 0, 0, 0, 3}, 0, defs, 32, 14);
        System.arraycopy("Communication Type".getBytes(StandardCharsets.UTF_8), 0, defs, 46, 18);
        System.arraycopy("\0None".getBytes(StandardCharsets.UTF_8), 0, defs, 64, 5);
        System.arraycopy("\1Modbus".getBytes(StandardCharsets.UTF_8), 0, defs, 96, 7);
        System.arraycopy("\2Ethernet".getBytes(StandardCharsets.UTF_8), 0, defs, 128, 9);
        return defs;
    }

    @Test
    public void theEthernetGroupShowsTheControllersAddressesAndWritesAnEdit() throws Exception {
        SimulatedController controller = controller().putFile(0x7102, 32, communication()).putFile(0x7601, 1, new byte[]{2})
                .withEthernet(0xC0A80164, 0xFFFFFF00, 0xC0A80101);
        try {
            // The group at list position 2 is opened.
            EditConfigParamActivity edit = openGroup(onlineList(), 2);
            assertEquals("192.168.1.1", function(edit, "Default Gateway").stringData.text);
            assertEquals("255.255.255.0", type(edit, "Subnet Mask", "0.0.0.0").binding.valueText.getText().toString());
            assertFalse("no mask", edit.binding.saveButton.isEnabled());
            type(edit, "Subnet Mask", "255.255.255.0");
            assertEquals("192.168.1.100", type(edit, "IP Address", "192.168.1.50").binding.valueText.getText().toString());
            edit.binding.saveButton.performClick();
            waitFor(() -> edit.isFunctionUpdated);
            assertEquals(50, controller.file(0x7650).records[3]);
            // Refused in lockout: an error, and the controller keeps its address.
            controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
            type(edit, "IP Address", "192.168.1.60");
            // Clears Robolectric's record of dialogs, so the wait below only sees one shown by
            // this save.
            ShadowDialog.reset();
            edit.binding.saveButton.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(edit.getString(R.string.dialog_unknown_error_title), message.getText().toString());
            assertEquals(50, controller.file(0x7650).records[3]);
        } finally {
            hangUp();
        }
    }

    @Test
    public void backWithAnUnsavedOnlineChangeOffersToSaveIt() throws Exception {
        SimulatedController controller = controller();
        try {
            ConfigListActivity list = onlineList();
            EditConfigParamActivity edit = openFirstGroup(list);
            choose(edit, "Enable", 0);
            edit.binding.saveButton.performClick();
            waitFor(() -> edit.isFunctionUpdated);
            edit.binding.header.backButton.performClick();
            // Back returns result code 200 after an applied change; the result is handed to the
            // list by hand, as Robolectric does not deliver it.
            assertEquals(200, shadowOf(edit).getResultCode());
            shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            idle(10);

            // The first back press on the list, with the change unsaved to a file, offers the save
            // dialog instead of finishing.
            list.onBackPressed();
            idle(10);
            assertFalse(list.isFinishing());
            list.saveFileDialog.binding.fileNameInput.setText("evening");
            list.saveFileDialog.binding.saveButton.performClick();
            idle(100);
            // The file is saved in the CVT folder under the list's device name.
            assertTrue(new File(new File(FileUtils.getVersionFile(list.getViewModel().deviceName), "CVT"), "evening").exists());
            // After saving, back finishes the list.
            list.onBackPressed();
            assertTrue(list.isFinishing());
        } finally {
            hangUp();
        }
    }

    @Test
    public void refreshReadsTheControllerAgain() throws Exception {
        SimulatedController controller = controller();
        try {
            ConfigListActivity list = onlineList();
            byte[] changed = VALUES.clone();
            // Byte 4 is Enable, so 0 switches it OFF on the controller only.
            changed[4] = 0;
            controller.putFile(0x7600, 8, changed);
            list.binding.header.refreshIcon.performClick();
            // The wait ends when the refresh icon is visible again, taken as the end of the new
            // read.
            waitFor(() -> list.binding.header.refreshIcon.getVisibility() == View.VISIBLE);
            assertEquals(0, function(openFirstGroup(list), "Enable").digitalData.value);
        } finally {
            hangUp();
        }
    }

    @Test
    public void anOnlineChangeInLockoutIsRefusedAndRolledBack() throws Exception {
        SimulatedController controller = controller();
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
        try {
            EditConfigParamActivity edit = onlineEdit();
            choose(edit, "Enable", 0);
            edit.binding.saveButton.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(edit.getString(R.string.Lockout_error_title), message.getText().toString());
            // null means Enable was never written to the controller.
            assertEquals(null, controller.item(0x1002));
            // After the refusal the row shows 1 (ON) again, not the chosen 0.
            assertEquals(1, function(edit, "Enable").digitalData.value);
        } finally {
            hangUp();
        }
    }

    static void pickFile(EvdeVelFragment tab, Uri uri) {
        ((View) ((FragmentEvdeVelBinding) tab.binding).importButton).performClick();
        // Import starts a GET_CONTENT picker for a result, and the result is then fed back with
        // the given URI.
        Intent picker = shadowOf(tab.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(tab.requireActivity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle(100);
    }

    static List<String> storedNames() {
        return List.of(new File(FileUtils.getVersionFile(TYPE), "CVT").list());
    }

    @Test
    public void aSharedCvtImportsAsANewFile() {
        File plant = storeConfiguration("plant");
        EvdeVelFragment tab = offlineTab("plant");
        ((View) ((FragmentEvdeVelBinding) tab.binding).exportButton).performClick();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; the file's URI travels in
        // EXTRA_STREAM.
        Intent chooser = shadowOf(tab.requireActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.honeywell.easyset.provider", shared.getAuthority());

        pickFile(tab, shared);
        // An import under a name already stored gets a new name starting "plant_", with the same
        // verified bytes.
        String imported = storedNames().stream().filter(n -> n.startsWith("plant_")).findFirst().orElseThrow();
        assertEquals(DeviceDataHelper.readVerifiedBytes(plant, false),
                DeviceDataHelper.readVerifiedBytes(new File(plant.getParentFile(), imported), false));
    }

    @Test
    public void aFileThatIsNoCvtIsRefused() throws Exception {
        storeConfiguration("plant");
        EvdeVelFragment tab = offlineTab("plant");
        // Three bytes in the external cache, handed over through the app's FileProvider.
        File notes = new File(tab.requireContext().getExternalCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), new byte[]{1, 2, 3});
        pickFile(tab, androidx.core.content.FileProvider.getUriForFile(tab.requireContext(), "com.honeywell.easyset.provider", notes));
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Nothing but plant is stored.
        assertEquals(List.of("plant"), storedNames());
    }

    @Test
    public void aDamagedTemplateOpensNoGroups() throws Exception {
        storeConfiguration("plant");
        File template = new File(new File(FileUtils.getDeviceFile(new DeviceType(TYPE, (byte) 0)), "template"), "3");
        byte[] bytes = java.nio.file.Files.readAllBytes(template.toPath());
        // Flips the lowest bit of byte 20 of the stored template.
        bytes[20] ^= 1;
        java.nio.file.Files.write(template.toPath(), bytes);
        ConfigListActivity list = Robolectric.buildActivity(ConfigListActivity.class, openIntent(offlineTab("plant"))).setup().get();
        idle(10);
        assertFalse(list.isFinishing());
        // No groups are listed, yet the list stays open.
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void aCutOffCvtFromAnotherAppShowsTheErrorAndTheWholeFileSharedAgainImports() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File cut = new File(app.getExternalCacheDir(), "short.cvt");
        // Six zero bytes, opened with ACTION_VIEW through HomeActivity.
        java.nio.file.Files.write(cut.toPath(), new byte[6]);
        Uri uri = androidx.core.content.FileProvider.getUriForFile(app, "com.honeywell.easyset.provider", cut);
        com.honeywell.easyset.home.HomeActivity home = Robolectric.buildActivity(com.honeywell.easyset.home.HomeActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle(10);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.read_file_import_error), message.getText().toString());
        assertFalse(home.isFinishing());

        storeConfiguration("plant");
        EvdeVelFragment tab = offlineTab("plant");
        ((View) ((FragmentEvdeVelBinding) tab.binding).exportButton).performClick();
        Intent send = shadowOf(tab.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // The same file is overwritten with the exported .cvt, so the same URI now serves the
            // whole file.
            java.nio.file.Files.write(cut.toPath(), in.readAllBytes());
        }
        org.robolectric.android.controller.ActivityController<?> again = Robolectric.buildActivity(com.honeywell.easyset.home.HomeActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        idle(200);
        // The import is named after the file, starting "short_".
        assertTrue(storedNames().toString(), storedNames().stream().anyMatch(n -> n.startsWith("short_")));
        // The second activity is paused, stopped and destroyed before the test ends.
        again.pause().stop().destroy();
    }

    @Test
    public void aDrcPenChangeThatPausesTheTotalizerAsksFirst() throws Exception {
        // Group "PEN 1 ": PN1CHN (CVT 0x7600 offset 5) = input 1, options 0/1.
        byte[] pen = new byte[4 * 24];
        // Four 24-byte records: the group name, PN1CHN's definition, then options IN1 (0) and IN2
        // (1); offset 5 sits next to T1ENB's offset 4 in the same CVT file.
        System.arraycopy("PEN 1 Pen 1".getBytes(StandardCharsets.UTF_8), 0, pen, 0, 11);
        System.arraycopy(new byte[]{'P', 'N', '1', 'C', 'H', 'N', 0x10, 0x03, 0x76, 0x00, 0, 5, 0, 2, 'C', 'h', 'a', 'n', 'n', 'e', 'l'}, 0, pen, 24, 21);
        System.arraycopy(new byte[]{0, 'I', 'N', '1'}, 0, pen, 48, 4);
        System.arraycopy(new byte[]{1, 'I', 'N', '2'}, 0, pen, 72, 4);
        // Stored as the DRC type with device code 4 and the pen group ahead of TOTLR1.
        storeConfiguration("DRC900C", (byte) 4, "line", pen);
        EditConfigParamActivity edit = openFirstGroup(openIntent(offlineTab("DRC900C", "line")));
        // Position 1 is IN2.
        choose(edit, "Channel", 1);
        edit.binding.saveButton.performClick();
        idle(100);
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        android.widget.TextView message = question.findViewById(android.R.id.message);
        assertEquals("Totalizer1 will be paused with this change.", message.getText().toString());
        ((androidx.appcompat.app.AlertDialog) question).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> edit.isFunctionUpdated);

        DataManager.INSTANCE.reset();
        Intent listIntent = openIntent(offlineTab("DRC900C", "line"));
        assertEquals(1, function(openFirstGroup(listIntent), "Channel").digitalData.value);
        ConfigListActivity list = Robolectric.buildActivity(ConfigListActivity.class, listIntent).setup().get();
        idle(10);
        // Group 1 is TOTLR1, as 0x7102 was stored first; its Enable now reads 0.
        assertEquals("the totalizer was paused", 0, function(openGroup(list, 1), "Enable").digitalData.value);
    }
}
