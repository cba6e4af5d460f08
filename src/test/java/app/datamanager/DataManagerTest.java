/*
 * Exercises DataManager's decoding and encoding of controller replies and of saved record files.
 * It uses the DataManager.INSTANCE singleton, reset before each test so no state carries over.
 * file() builds a reply the way the controller frames one: an encoded 16-byte ResponseHeader
 * followed by the records. text() lays out fixed-size text records. The tests feed these to
 * processBuffer7000Range, processResponse, processFileBuffer and decodeMaintenanceData. They also
 * check round trips through FileUtils and DeviceDataHelper: an upload gathered into the CVT and
 * template lists, saved, reloaded with loadTemplateAndCvt and encoded again for download.
 */
package app.datamanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.device.model.AlarmsData;
import app.device.model.AnalogSlots;
import app.device.model.CommunicationStatusData;
import app.device.model.FunctionDataForConfig;
import app.device.model.ItemGroupWithList;
import app.device.model.NameHolder;
import app.device.model.ResponseHeader;
import app.devicedata.DeviceDataHelper;
import app.io.files.FileUtils;

import devicemessage.ResultCode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Decodes and re-encodes the controller's records and the app's own record files. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * Gives each test new, empty files that are deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A singleton shared by every test, which is why setUp resets it.
     */
    private final DataManager dm = DataManager.INSTANCE;

    @Before
    public void setUp() {
        dm.reset();
    }

    /** A page-1 reply as the controller sends it: 16-byte header, then the records. */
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

    /**
     * Each text goes into its own record starting at byte 1, leaving byte 0 zero and the tail
     * zero-padded. A text must fit in recordSize - 1 bytes: a longer one runs into the next
     * record, and in the last record it throws.
     */
    private static byte[] text(int recordSize, String... texts) {
        byte[] r = new byte[recordSize * texts.length];
        for (int i = 0; i < texts.length; i++) {
            byte[] t = texts[i].getBytes(StandardCharsets.UTF_8);
            System.arraycopy(t, 0, r, i * recordSize + 1, t.length);
        }
        return r;
    }

    @Test
    public void headerRoundTrips() {
        ArrayList<Byte> packet = file(0x7650, 4, new byte[12]);
        ResponseHeader header = dm.decodeResponseHeader(packet);
        assertEquals((short) 0x7650, header.type);
        assertEquals(4, header.deviceType);
        assertEquals(3, header.recordCount);
        assertEquals(4, header.recordSize);
        // The first 16 bytes must encode back to exactly the header bytes that were decoded.
        assertEquals(packet.subList(0, 16), DataManager.encodeResponseHeader(header));
        // A 10-byte input, shorter than a header, decodes with a record count of 0 rather than
        // failing.
        assertEquals(0, dm.decodeResponseHeader(packet.subList(0, 10)).recordCount);
    }

    @Test
    public void identityDecodesAndReencodes() {
        byte[] records = text(32, "DRC900C v1.2 R3", "AI 2.0");
        assertEquals(ResultCode.DM_SUCCESS, dm.processBuffer7000Range((short) 0x7010, file(0x7010, 32, records)));
        assertEquals("DRC900C v1.2 R3", dm.getMajorVersion().get(0).name);
        assertEquals("AI 2.0", ((NameHolder) dm.deviceInfo.items.get(1)).name);
        List<NameHolder> names = dm.deviceInfo.getNameHolders();
        // The names are encoded again with text() and must match the original records byte for
        // byte, including the zero byte 0 and the padding.
        assertArrayEquals(records, text(32, names.get(0).name, names.get(1).name));

        // A reply shorter than its header says is refused and the last identity stays.
        ArrayList<Byte> shortReply = new ArrayList<>(file(0x7010, 32, text(32, "UDC2800 v2.0 R1", "x")).subList(0, 40));
        assertEquals(ResultCode.DM_FAILED, dm.processBuffer7000Range((short) 0x7010, shortReply));
        assertEquals("DRC900C v1.2 R3", dm.getMajorVersion().get(0).name);
    }

    @Test
    public void directoryDecodes() {
        // Three 2-byte records, each a table number with the high byte first; the third reads as
        // 0x7650.
        byte[] records = {0x70, 0x10, 0x76, 0x00, 0x76, 0x50};
        assertEquals(ResultCode.DM_SUCCESS, dm.processResponse((short) 0x7000, file(0x7000, 2, records)));
        assertEquals(3, dm.directoryTable.tabList.size());
        assertEquals((short) 0x7650, dm.directoryTable.tabList.get(2).idRegTag);
        // A single one-byte record cannot hold a 2-byte entry, so the reply is refused.
        assertEquals(ResultCode.DM_FAILED, dm.processResponse((short) 0x7000, file(0x7000, 1, new byte[]{1})));
    }

    @Test
    public void configurationFileRoundTrips() throws Exception {
        // The bytes are 0 to 39, so that each byte's position can be checked after the download
        // encoding below.
        byte[] cvt = new byte[40];
        for (int i = 0; i < cvt.length; i++) {
            cvt[i] = (byte) i;
        }
        byte[] ethernet = {(byte) 192, (byte) 168, 1, 10, (byte) 255, (byte) 255, (byte) 255, 0, (byte) 192, (byte) 168, 1, 1};
        // Upload: each CVT file joins the CVT file, then the lengths are set as the upload does.
        assertEquals(ResultCode.DM_SUCCESS, dm.processFileBuffer((short) 0x7600, file(0x7600, 8, cvt), "DRC900C", new ArrayList<>()));
        assertEquals(ResultCode.DM_SUCCESS, dm.processFileBuffer((short) 0x7650, file(0x7650, 4, ethernet), "DRC900C", new ArrayList<>()));
        // The CVT length goes into bytes 4 to 7 of the CVT list, with numberToBytes' output
        // reversed, before the list is saved and reloaded.
        byte[] length = DeviceDataHelper.numberToBytes(dm.getBufferLength(), 4);
        for (int i = 0; i < 4; i++) {
            dm.getTankList().set(4 + i, length[3 - i]);
        }
        assertEquals(ResultCode.DM_SUCCESS, dm.processFileBuffer((short) 0x7200, file(0x7200, 4, new byte[8]), "DRC900C", new ArrayList<>()));

        File cvtFile = folder.newFile("default");
        File templateFile = folder.newFile("3");
        // Both lists are saved with the flag true, and readVerifiedBytes must give back exactly
        // the saved CVT list.
        FileUtils.saveData(dm.getTankList(), cvtFile, true);
        FileUtils.saveData(dm.getScaleList(), templateFile, true);
        ArrayList<Byte> cvtBytes = DeviceDataHelper.readVerifiedBytes(cvtFile, false);
        assertEquals(dm.getTankList(), cvtBytes);

        // After the reset, only the saved bytes remain, so the header type 0x7600 must come back
        // from the files themselves.
        dm.reset();
        assertEquals(ResultCode.DM_SUCCESS, dm.loadTemplateAndCvt(DeviceDataHelper.readVerifiedBytes(templateFile, false), cvtBytes));
        assertEquals((short) 0x7600, dm.cvtHeader.type);

        // Download: the packets carry the CVT records as they were uploaded.
        List<Object> handed = new ArrayList<>();
        // encodeFileNumberInfo hands its groups to the callback; the first value handed is the
        // list of groups.
        assertEquals(ResultCode.DM_SUCCESS, dm.encodeFileNumberInfo(groups -> handed.add(groups)));
        @SuppressWarnings("unchecked")
        List<ItemGroupWithList> groups = (List<ItemGroupWithList>) handed.get(0);
        ItemGroupWithList first = groups.get(0);
        assertEquals(1, first.count);
        // Entry 1 holds 0x15 and entry 2 the count of entries after the first three. The CVT bytes
        // start at entry 22.
        assertEquals((byte) 0x15, (byte) first.entries.get(1));
        assertEquals(first.entries.size() - 3, first.entries.get(2) & 0xFF);
        for (int i = 0; i < cvt.length; i++) {
            assertEquals(cvt[i], (byte) first.entries.get(22 + i));
        }

        // An edited value lands at its offset; the Ethernet slots read back.
        FunctionDataForConfig function = new FunctionDataForConfig();
        function.configurationValueTableNumber = 0x7600;
        function.configurationValueOffset = 5;
        function.digitalData.select((byte) 99);
        assertEquals(ResultCode.DM_SUCCESS, DeviceDataHelper.setListData(dm, List.of(function), ""));
        // Offset 5 of table 0x7600 lands at index 16 + 16 + 5 = 37 of the CVT list.
        assertEquals(99, (byte) dm.getTankList().get(16 + 16 + 5));
        List<Object> slots = new ArrayList<>();
        assertEquals(ResultCode.DM_SUCCESS, dm.readEthernetConfig(s -> slots.add(s)));
        // The first Ethernet slot reads back the first four bytes of the 0x7650 file.
        assertArrayEquals(new byte[]{(byte) 192, (byte) 168, 1, 10}, (byte[]) ((AnalogSlots) slots.get(0)).first.value);
    }

    @Test
    public void groupsAndFunctionsComeFromTheTemplate() {
        // Function definition file: the group record, then one analog function and its range, one digital function.
        byte[] defs = new byte[6 * 24];
        System.arraycopy("TOTLR1".getBytes(StandardCharsets.UTF_8), 0, defs, 0, 6);
        // Both function records point into table 0x7600, at offsets 0 and 4. Those are where the
        // value file below holds 2.5 for T1SFAC and 1 for T1ENB.
        byte[] analog = {'T', '1', 'S', 'F', 'A', 'C', 0x10, 0x01, 0x76, 0x00, 0, 0, 1, 0};
        byte[] digital = {'T', '1', 'E', 'N', 'B', ' ', 0x10, 0x02, 0x76, 0x00, 0, 4, 0, 2};
        System.arraycopy(analog, 0, defs, 24, analog.length);
        // The range record holds the maximum 10, the minimum -5 and unit code 2, which the analog
        // assertions check.
        java.nio.ByteBuffer.wrap(defs, 48, 9).putFloat(10f).putFloat(-5f).put((byte) 2);
        System.arraycopy(digital, 0, defs, 72, digital.length);
        System.arraycopy(new byte[]{0, 'O', 'F', 'F'}, 0, defs, 96, 4);
        System.arraycopy(new byte[]{1, 'O', 'N'}, 0, defs, 120, 3);
        byte[] values = {0x40, 0x20, 0, 0, 1, 0, 0, 0};
        dm.processFileBuffer((short) 0x7101, file(0x7101, 24, defs), "DRC900C", new ArrayList<>());
        dm.processFileBuffer((short) 0x7600, file(0x7600, 8, values), "DRC900C", new ArrayList<>());
        // The CVT length is set as a single byte at index 4, so this setup holds only for lengths
        // up to 255.
        dm.getTankList().set(4, (byte) dm.getBufferLength());
        dm.appendRecords(dm.getInputList());
        // Copies are passed so that loading cannot change the lists it was built from.
        assertEquals(ResultCode.DM_SUCCESS, dm.loadTemplateAndCvt(new ArrayList<>(dm.getScaleList()), new ArrayList<>(dm.getTankList())));

        List<Object> groups = new ArrayList<>();
        assertEquals(ResultCode.DM_SUCCESS, dm.collectEntries(g -> groups.add(g)));
        app.device.model.NamedEntry group = (app.device.model.NamedEntry) ((List<?>) groups.get(0)).get(0);
        assertEquals("TOTLR1", group.name);
        List<Object> read = new ArrayList<>();
        assertEquals(ResultCode.DM_SUCCESS, DeviceDataHelper.readFunctionList(dm, group, f -> read.add(f)));
        List<?> functions = (List<?>) read.get(0);
        FunctionDataForConfig sfac = (FunctionDataForConfig) functions.get(0);
        FunctionDataForConfig enable = (FunctionDataForConfig) functions.get(1);
        assertEquals("T1SFAC", sfac.functionAsciiName);
        assertEquals(2.5f, sfac.analogData.value, 0f);
        assertEquals(10f, sfac.analogData.maximum, 0f);
        assertEquals(-5f, sfac.analogData.minimum, 0f);
        assertEquals(2, sfac.analogData.unitCode);
        // Only two of the six records are functions; the group, range and enumeration records add
        // none.
        assertEquals(2, functions.size());
        assertEquals(1, enable.digitalData.value);
        assertEquals("ON", enable.digitalData.enumeratedList);

        // A changed value is written where it was read from.
        sfac.analogData.setValue(7.0f);
        assertEquals(ResultCode.DM_SUCCESS, DeviceDataHelper.setListData(dm, List.of(sfac), ""));
        read.clear();
        DeviceDataHelper.readFunctionList(dm, group, f -> read.add(f));
        // Reading again after setListData shows that the value 7.0 was written back at offset 0 of
        // table 0x7600.
        assertEquals(7.0f, ((FunctionDataForConfig) ((List<?>) read.get(0)).get(0)).analogData.value, 0f);
    }

    @Test
    public void longFilesAreSentInChunks() {
        // 450 bytes, more than one chunk holds, with values 0 to 255 repeating so that any
        // reordering would show.
        ArrayList<Byte> data = new ArrayList<>();
        for (int i = 0; i < 450; i++) {
            data.add((byte) i);
        }
        ItemGroupWithList group = DataManager.encodeWriteGroup((short) 0x7601, data);
        // 450 bytes are split into 3 chunks, and entry 9 of the first chunk holds 225, the file's
        // size in 16-bit registers (450 / 2).
        assertEquals(3, group.count);
        assertEquals(225, group.entries.get(9) & 0xFF); // the file's register count
        // Reassembled as the download sends it: chunk i is items[i] + 22 bytes, its data from 22.
        ArrayList<Byte> sent = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < group.count; i++) {
            int size = (Integer) group.items.get(i);
            List<Byte> chunk = group.entries.subList(offset, offset + size + 22);
            if (i > 0) {
                // From the second chunk on, byte 8 holds the 1-based chunk number and byte 9 the
                // number of chunks still to come. For i = 1 these are 2 and 1.
                assertEquals(i + 1, chunk.get(8) & 0xFF);
                assertEquals(group.count - i - 1, chunk.get(9) & 0xFF);
            }
            sent.addAll(chunk.subList(22, chunk.size()));
            offset += size + 22;
        }
        // Joining the chunks' data parts must give back the 450 bytes in order.
        assertEquals(data, sent);
    }

    @Test
    public void corruptFilesAreRefused() throws Exception {
        File bad = folder.newFile("bad");
        // Eight bytes that do not verify must come back as an empty list, not as partial data.
        Files.write(bad.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 0, 0});
        assertTrue(DeviceDataHelper.readVerifiedBytes(bad, false).isEmpty());
        ArrayList<Byte> cvt = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            cvt.add((byte) 0);
        }
        cvt.set(4, (byte) 60); // claims 60 bytes of records, holds none
        ArrayList<Byte> template = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            template.add((byte) 0);
        }
        // A 64-byte zero template with the bad CVT is refused as invalid CVT data.
        assertEquals(ResultCode.DM_INVALID_CVT_DATA, dm.loadTemplateAndCvt(template, cvt));
        // An empty template is refused as invalid template data even though the CVT is also bad,
        // so the template is checked first.
        assertEquals(ResultCode.DM_INVALID_TEMPLATE_DATA, dm.loadTemplateAndCvt(new ArrayList<>(), cvt));
    }

    @Test
    public void maintenanceBlocksDecode() {
        // Group 0x7B00 decodes to the list of table numbers it names, with the high byte first.
        short[] groups = (short[]) dm.decodeMaintenanceData((short) 0x7B00, file(0x7B00, 2, new byte[]{0x7B, 0x10, 0x7B, 0x22}));
        assertArrayEquals(new short[]{0x7B10, 0x7B22}, groups);

        // Two 4-byte floats, 100 and 50 as asserted, then two single bytes, of which byteB is 2.
        byte[] alarm = {0x42, (byte) 0xC8, 0, 0, 0x42, 0x48, 0, 0, 1, 2};
        AlarmsData alarms = (AlarmsData) dm.decodeMaintenanceData((short) 0x7B22, file(0x7B22, 10, alarm));
        assertEquals(100f, alarms.items.get(0).floatA, 0f);
        assertEquals(50f, alarms.items.get(0).floatB, 0f);
        assertEquals(2, alarms.items.get(0).byteB);

        // The three-byte record 0, 1, 0 gives a high status that reads "Failed".
        CommunicationStatusData status = (CommunicationStatusData) dm.decodeMaintenanceData((short) 0x7BF0, file(0x7BF0, 3, new byte[]{0, 1, 0}));
        assertEquals("Failed", status.high.status());

        // 20 bytes hold the header and only 4 of the 10-byte record, so decoding returns null.
        ArrayList<Byte> truncated = new ArrayList<>(file(0x7B22, 10, alarm).subList(0, 20));
        assertNull(dm.decodeMaintenanceData((short) 0x7B22, truncated));
    }

    @Test
    public void registerReadsAndRequests() {
        // A seven-byte read reply whose last two bytes, 0 and 2, are returned as the value.
        List<Byte> item = List.of((byte) 0x80, (byte) 0x14, (byte) 4, (byte) 3, (byte) 0x10, (byte) 0, (byte) 2);
        assertEquals(List.of((byte) 0, (byte) 2), dm.decodeReadResponse(item));
        List<Byte> failed = List.of((byte) -1, (byte) -1, (byte) -1, (byte) -1);
        // A reply of four 0xFF bytes is returned unchanged.
        assertEquals(failed, dm.decodeReadResponse(failed));
        // A read request is 2, 3, then the register and the count as two bytes each with the high
        // byte first; 46 and 1 give 0, 46, 0, 1. A write request differs only in the second byte,
        // 6.
        assertEquals(List.of((byte) 2, (byte) 3, (byte) 0, (byte) 46, (byte) 0, (byte) 1), DeviceDataHelper.buildReadRequest((short) 46, (short) 1));
        assertEquals(List.of((byte) 2, (byte) 6, (byte) 0, (byte) 49, (byte) 0, (byte) 1), DeviceDataHelper.buildWriteRequest((short) 49, (short) 1));
        assertArrayEquals(new byte[]{(byte) 192, (byte) 168, 0, 7}, DeviceDataHelper.parseIpAddress("192.168.0.7"));
    }
}
