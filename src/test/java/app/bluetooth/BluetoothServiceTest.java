/*
 * Drives the app's BluetoothService against a SimulatedController on Robolectric's Bluetooth
 * stack. It checks login, register reads and writes, paged file reads, the firmware-update steps,
 * and how failed exchanges are retried and then given up. Each test starts from the connection
 * that connect() opens with CRC checking on and a 50 ms reply delay. disconnect() closes it and
 * drains the main looper, so no callback of one test runs in the next. Suspending service calls
 * run to their end on the test thread through ControllerSession.run, so each assertion sees a
 * finished exchange and the controller's state after it.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import app.ble2.AppPrefs;
import app.constants.ProtocolConstants;
import app.datamanager.DataManager;
import app.device.model.ListContainer;
import app.device.model.ResponseHeader;
import app.device.model.ShortValue;

import com.honeywell.easyset.UDCApplication;

import controller.SimulatedController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's own BluetoothService against the simulated controller: the app's scan finds it, the
 * app's GattConnectTask and BleGattCallback connect, bond and set up notifications, and the
 * service's requests go through TypedHolder's framing, retries and CRC check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class BluetoothServiceTest {
    /**
     * Built anew for each test, so registers, logs, files and reply faults set by one test never
     * reach another.
     */
    private SimulatedController controller;
    private BluetoothService service;

    @Before
    public void connect() {
        // Set before connecting, so every reply in these tests goes through the CRC check;
        // badCrcIsRetriedThenRefused depends on it.
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        ControllerSession.connect(controller, 50);
        assertEquals(BluetoothDevice.BOND_BONDED, BleConnection.device.getBondState());
        // The connect step must already have bonded the device and settled a 512-byte MTU before
        // the first request is sent.
        assertEquals(512, BleConnection.mtu);
        service = new BluetoothService();
        // One second per attempt; noReplyTimesOut lowers it so its unanswered attempts end sooner.
        service.setTimeoutMs(1000);
    }

    @After
    public void disconnect() {
        // Idling after the disconnect runs its queued callbacks now rather than during the next
        // test's connect.
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The lambda gets a coroutine scope and a continuation and passes the continuation to one
     * suspending service method.
     */
    private static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return ControllerSession.run(block);
    }

    @Test
    public void loginThenRegisterReadAndWrite() throws Exception {
        ParsedResponse login = run((scope, c) -> service.writePasswordShort("1234", c));
        // A login reply carries transaction id 6, while the register read below carries 3, so the
        // expected id depends on the request kind.
        assertEquals(6, login.transactionId);
        assertTrue(controller.loggedIn());
        assertTrue(run((scope, c) -> service.isSuccess(c)));

        ParsedResponse serial = run((scope, c) -> service.readRegisterValue((short) SimulatedController.REG_SERIAL, (short) 2, c));
        assertEquals(3, serial.transactionId);
        // Two registers are asked for, and four data bytes come back.
        assertEquals(4, serial.data.size());

        ParsedResponse forgot = run((scope, c) -> service.forgotPassword(c));
        assertEquals(6, forgot.transactionId);
        // The request must reach the controller: its forgot-password register now reads 1.
        assertEquals(1, controller.register(SimulatedController.REG_FORGOT));

        // The controller's transaction log: [unit, N, N frames of 8 bytes], here the login and
        // the forgot-password request.
        ArrayList<Byte> logs = run((scope, c) -> service.readDeviceLogs((short) SimulatedController.LOG_TRANSACTION, c));
        // With N = 2, the first 8-byte frame starts at index 2 and the second at 2 + 8 = 10, which
        // is where the two subList checks look.
        assertEquals(2, (int) logs.get(1));
        assertEquals(Arrays.asList((byte) 1, (byte) 2), logs.subList(2, 4));
        assertEquals(Arrays.asList((byte) 1, (byte) 7), logs.subList(10, 12));

        // FC21 write of one 16-bit item (register 6408 = 5), then the FC20 read gives it back.
        ArrayList<Byte> write = new ArrayList<>();
        byte[] pdu = {(byte) 0x80, 0x15, 21, 0x10, 0x19, 0x08, 0, 1, 0, 1, 0x19, 0x08, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 5};
        for (byte b : pdu) {
            write.add(b);
        }
        // The reply comes back as raw bytes, not as a ParsedResponse, so its kind is tested with
        // ResponseUtil.
        ArrayList<Byte> ack = run((scope, c) -> service.sendRequest(write, true, c));
        assertTrue(ResponseUtil.isPenChartResponse(ack));
        assertEquals(5, controller.item(6408));
        ArrayList<Byte> read = run((scope, c) -> service.readRegister((short) 6408, (short) 1, (short) 8, c));
        // The decoded reply is just the value bytes, 0 then 5, for the value 5 written above.
        assertEquals(Arrays.asList((byte) 0, (byte) 5), DataManager.INSTANCE.decodeReadResponse(read));
    }

    @Test
    public void aWriteRefusedUnderHardwareLockoutIsNotACalibrationSuccess() throws Exception {
        // Lockout is set before the write, so the controller refuses it.
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
        // the FC21 write of register 6408 = 5, as in loginThenRegisterReadAndWrite
        ArrayList<Byte> write = bytes(0x80, 0x15, 21, 0x10, 0x19, 0x08, 0, 1, 0, 1, 0x19, 0x08, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 5);
        ArrayList<Byte> refusal = run((scope, c) -> service.sendRequest(write, true, c));
        // The refusal is three bytes: the request's leading 0x80, the function byte 0x15 with its
        // top bit set (0x95), and 0x04.
        assertEquals(bytes(0x80, 0x95, 0x04), refusal);
        // A refused write must not be taken for a calibration success.
        assertFalse(ResponseUtil.isCalibrationResponse(refusal));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ParsedResponse login = run((scope, c) -> service.writePasswordShort("9999", c));
        // A wrong PIN is judged by the reply's data, which equals pattern E, not by its
        // transaction id.
        assertEquals(ProtocolConstants.INSTANCE.getERROR_CODE_PATTERN_E(), login.data);
        assertTrue(!controller.loggedIn());
    }

    @Test
    public void drcPairingThenLogin() throws Exception {
        // The connection made in connect() is closed and drained first, because this model needs a
        // connection of its own.
        BleConnection.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        // pairingRequired makes the controller refuse the first password write, so the caller has
        // to send it twice.
        SimulatedController drc = new SimulatedController(SimulatedController.Model.DRC900C, "Secret123", "1.0", true).pairingRequired();
        ControllerSession.connect(drc, 50);
        // Connecting to this model sets the app's DRC mode flag.
        assertTrue(AppPrefs.drcMode);
        ParsedResponse first = run((scope, c) -> service.writePassword("Secret123", c));
        // The first write is answered with pattern F; only the repeated write logs in.
        assertEquals(ProtocolConstants.ERROR_CODE_PATTERN_F, first.data);
        ParsedResponse second = run((scope, c) -> service.writePassword("Secret123", c));
        assertEquals(6, second.transactionId);
        assertTrue(drc.loggedIn());
    }

    @Test
    public void pagedFileRead() throws Exception {
        String[] texts = new String[20];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "ENUM" + i;
        }
        // Twenty 16-byte text records in file 0x7B20.
        controller.putTextFile(0x7B20, 16, texts);
        List<ArrayList<ListContainer>> pages = new ArrayList<>();
        // The callback gets each page of blocks as it arrives, while the returned list holds the
        // whole file.
        ArrayList<Byte> result = run((scope, c) -> service.readRegisterBlocks(new ShortValue((short) 0x7B20), blocks -> {
            pages.add(blocks);
            return kotlin.Unit.INSTANCE;
        }, c));
        // Only the first page's size is checked: three blocks.
        assertEquals(3, pages.get(0).size());
        ResponseHeader header = DataManager.INSTANCE.decodeResponseHeader(result);
        assertEquals(0x7B20, header.type);
        assertEquals(20, header.recordCount);
        assertEquals(16, header.recordSize);
        // A 16-byte header plus 20 × 16 = 320 record bytes, 336 in all.
        assertEquals(16 + 20 * 16, result.size());
        byte[] records = new byte[20 * 16];
        for (int i = 0; i < records.length; i++) {
            records[i] = result.get(16 + i);
        }
        // The bytes after the header must match the controller's file byte for byte.
        assertArrayEquals(controller.file(0x7B20).records, records);

        // With a null callback no pages are reported; the identity file is then decoded into
        // DataManager's version list.
        ArrayList<Byte> identity = run((scope, c) -> service.readRegisterBlocks(new ShortValue((short) 0x7010), null, c));
        DataManager.INSTANCE.processBuffer7000Range((short) 0x7010, identity);
        assertEquals(controller.identity(), DataManager.INSTANCE.getMajorVersion().get(0).name);
    }

    @Test
    public void wrongTransactionIdIsRetriedThenRefused() throws Exception {
        // Only the next reply carries a wrong transaction id, so the service's retry is answered
        // correctly.
        controller.misnumberNextReplies(1);
        int before = controller.received().size();
        ParsedResponse status = run((scope, c) -> service.queryStatus(c));
        assertEquals(3, status.transactionId);
        // Two requests reach the controller: the first one and a single retry.
        assertEquals(2, controller.received().size() - before);

        // Four misnumbered replies in a row use up all four attempts.
        controller.misnumberNextReplies(4);
        before = controller.received().size();
        status = run((scope, c) -> service.queryStatus(c));
        // Giving up does not throw: the response carries transaction id 131 and FAILED_RESULT as
        // its data.
        assertEquals(131, status.transactionId);
        assertEquals(ProtocolConstants.FAILED_RESULT, status.data);
        assertEquals(4, controller.received().size() - before);
    }

    @Test
    public void badCrcIsRetriedThenRefused() throws Exception {
        // Two corrupted replies cost two retries, three requests in all.
        controller.corruptNextReplies(2);
        int before = controller.received().size();
        ParsedResponse status = run((scope, c) -> service.queryStatus(c));
        assertEquals(3, status.transactionId);
        assertEquals(3, controller.received().size() - before);

        // Four corrupted replies use up the attempts, just as four misnumbered ones do.
        controller.corruptNextReplies(4);
        status = run((scope, c) -> service.queryStatus(c));
        assertEquals(131, status.transactionId);
        assertEquals(ProtocolConstants.FAILED_RESULT, status.data);
    }

    @Test
    public void firmwareUpdateSteps() throws Exception {
        // Opens the update; the reply's transaction id 32 is shared by the trailer and the
        // completion below.
        ParsedResponse enable = run((scope, c) -> service.sendFramedData(bytes(0xDF, 0x0C, 0x00, 0x01, 0x0E), c));
        assertEquals(32, enable.transactionId);
        // A 300-byte image with the text "1.3" at offset 52; from byte 68 on, each byte holds its
        // own index cut to 8 bits, so index 256 becomes 0.
        byte[] image = new byte[300];
        byte[] version = "1.3".getBytes();
        System.arraycopy(version, 0, image, 52, version.length);
        for (int i = 68; i < image.length; i++) {
            image[i] = (byte) i;
        }
        // Parts of at most 178 bytes: part 0 covers bytes 0..177, and part 1 gets len = min(178,
        // 300 − 178) = 122.
        for (int part = 0; part < 2; part++) {
            int from = part * 178;
            int len = Math.min(178, image.length - from);
            // Each packet starts with 0xAF, then 11 for the first part or 14 for the last, then
            // the part number and the length.
            ArrayList<Byte> packet = bytes(0xAF, part == 0 ? 11 : 14, part, len);
            for (int i = 0; i < len; i++) {
                packet.add(image[from + i]);
            }
            app.wrapper.DfuResponse reply = run((scope, c) -> service.transferDfuData(packet, c));
            // The first part is answered with 0xAF and the last with 0xDC.
            assertEquals(part == 0 ? (byte) 0xAF : (byte) 0xDC, (byte) reply.getData().get(0));
        }
        // The whole image goes out once more as the trailer, cut into packets by
        // PacketUtils.buildPackets.
        ParsedResponse trailer = run((scope, c) -> service.sendPacket(app.transfer.PacketUtils.INSTANCE.buildPackets(image, image.length), c));
        assertEquals(32, trailer.transactionId);
        ParsedResponse complete = run((scope, c) -> service.sendCommandAck(bytes(0xDC), c));
        assertEquals(32, complete.transactionId);
        // Once complete, the controller reports the text placed at offset 52 as its firmware
        // version.
        assertEquals("1.3", controller.firmwareVersion());
    }

    /**
     * Keeps only the low 8 bits of each int, so 0xAF becomes the byte -81.
     */
    private static ArrayList<Byte> bytes(int... values) {
        ArrayList<Byte> list = new ArrayList<>();
        for (int v : values) {
            list.add((byte) v);
        }
        return list;
    }

    @Test
    public void noReplyTimesOut() throws Exception {
        // At 200 ms per attempt, four silent attempts cost about 4 × 200 = 800 ms of waiting plus
        // reply delays.
        service.setTimeoutMs(200);
        // All four attempts go unanswered.
        controller.dropNextReplies(4);
        int before = controller.received().size();
        ParsedResponse status = run((scope, c) -> service.queryStatus(c));
        assertEquals(131, status.transactionId);
        assertEquals(ProtocolConstants.FAILED_RESULT, status.data);
        // A silent controller costs as many requests as misnumbered or corrupted replies: four.
        assertEquals(4, controller.received().size() - before);
    }
}
