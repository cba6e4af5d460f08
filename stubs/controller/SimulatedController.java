// A stand-in for the controller (the device the app sets up): a plain simulated DRC900C or UDC
// (UDC2800 / UDC2800L) that answers the app's protocol from its own state. SimulatedControllerLink
// puts it on the air for the app (Robolectric's Bluetooth shadows). Used by tests only.
package controller;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The controller's side of the protocol. Requests arrive as the bytes the app writes; each gives
 * one reply (or none) built from what the controller holds: holding registers (FC03/06/16), single
 * register items (FC20 unit 0x80, FC21 writes), paged file records (FC20 unit 1), its event logs
 * (FC 0x80), the login and pairing control frames and the firmware-update steps. Frames are
 * [txn(2), 0, 0, length(2), unit, fc, ...] with a CRC-16/MODBUS (low byte first) appended to each
 * reply when the link runs with CRC.
 */
public final class SimulatedController {
    public enum Model {
        DRC900C("DRC900C", 4), UDC2800("UDC2800", 0), UDC2800L("UDC2800L", 1);

        public final String text;
        public final int deviceType;

        Model(String text, int deviceType) {
            this.text = text;
            this.deviceType = deviceType;
        }
    }

    /** Register numbers the app reads and writes. */
    public static final int REG_PASSWORD = 45, REG_SESSION = 46, REG_NEW_PASSWORD = 47, REG_FORGOT = 49, REG_STATUS = 50,
            REG_SERIAL = 7150, REG_TIME = 7136, REG_HW_LOCKOUT = 6911, REG_CAL_LOCKOUT = 6210,
            REG_STEP_TEST = 6157, REG_CHART_ROTATION = 6457,
            REG_BYTE_ORDER_UDC = 2246, REG_BYTE_ORDER_DRC = 6315, REG_LOOPS = 2313, REG_BATTERY = 4595;
    /** Event codes of the logs (category 1 password events, 5 security events). */
    public static final int LOG_TRANSACTION = 1, LOG_EVENT = 2, LOG_ERROR = 3, LOG_AUDIT = 4, LOG_SECURITY = 5;
    private static final int PAGE = 128;
    private static final int RECORD_TEXT = 32;

    public final Model model;
    public final boolean crc;
    private String password;
    private String firmwareVersion;
    private final String revision;
    private final String aiCardVersion;
    /** The date the identity file's third record holds (after the AI card version). */
    private final String date = "2024-05-17";
    private boolean pairingPending;
    /** The device type its file headers carry: 0 one loop, 1 non-FM, 2 FM, 3 two loops, 4 DRC. */
    private int deviceType;

    /** Holding registers, 16 bits each. */
    private final Map<Integer, Integer> registers = new HashMap<>();
    /** Single-register items as FC20 unit 0x80 reads them: Integer (2 bytes), Float (4), byte[]. */
    private final Map<Integer, Object> items = new HashMap<>();
    /** File records by file number (directory, identity and Ethernet are built from the state). */
    private final Map<Integer, FileRecord> files = new TreeMap<>();
    private final Map<Integer, List<byte[]>> logs = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> pendingWrites = new HashMap<>();
    private final int[] ethernet = {0xC0A80164, 0xFFFFFF00, 0xC0A80101};
    private boolean ethernetSupported;
    /** Where the com address (a float) sits: a CVT file and the offset in its records; 0: none. */
    private int comAddressFile, comAddressOffset;

    /** The image being received by a firmware update, and the block size offered (KiB). */
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int dfuBlockKiB = 32;
    private boolean dfuEnabled;
    private boolean dfuImageChecked;

    private int misnumber, corrupt, drop, refuseEvery, blocks;
    private final List<byte[]> received = new ArrayList<>();

    public static final class FileRecord {
        public final int recordSize;
        public final byte[] records;

        public FileRecord(int recordSize, byte[] records) {
            this.recordSize = recordSize;
            this.records = records;
        }
    }

    /**
     * @param model    which controller this is
     * @param password the login password (a number of 1..4 digits for the UDC models)
     * @param version  its firmware version, e.g. "1.2"
     * @param crc      whether the link appends a CRC to each reply
     */
    public SimulatedController(Model model, String password, String version, boolean crc) {
        this.model = model;
        this.password = password;
        this.firmwareVersion = version;
        this.revision = "3";
        this.aiCardVersion = model == Model.DRC900C ? "v2.1" : "";
        this.crc = crc;
        this.deviceType = model.deviceType;
        registers.put(REG_SESSION, 0);
        registers.put(REG_STATUS, 1);
        registers.put(REG_HW_LOCKOUT, 0);
        registers.put(REG_CAL_LOCKOUT, 0);
        putFloatRegister(REG_SERIAL, 20481234f);
        items.put(REG_BYTE_ORDER_UDC, 0);
        items.put(REG_BYTE_ORDER_DRC, 0);
        items.put(REG_LOOPS, 1);
        items.put(REG_BATTERY, 3.0f);
        items.put(REG_CAL_LOCKOUT, 0);
    }

    // ------------------------------------------------------------------ configuration it holds

    public SimulatedController withDeviceType(int type) {
        deviceType = type;
        return this;
    }

    public SimulatedController pairingRequired() {
        pairingPending = true;
        return this;
    }

    public SimulatedController putRegister(int register, int value) {
        registers.put(register, value & 0xFFFF);
        return this;
    }

    public SimulatedController putFloatRegister(int register, float value) {
        int bits = Float.floatToIntBits(value);
        registers.put(register, bits >>> 16);
        registers.put(register + 1, bits & 0xFFFF);
        return this;
    }

    public SimulatedController putItem(int register, Object value) {
        items.put(register, value);
        return this;
    }

    public SimulatedController putFile(int fileNumber, int recordSize, byte[] records) {
        files.put(fileNumber, new FileRecord(recordSize, records));
        return this;
    }

    /** Text records (enums, labels): each string in a record of recordSize bytes, NUL padded. */
    public SimulatedController putTextFile(int fileNumber, int recordSize, String... texts) {
        byte[] records = new byte[texts.length * recordSize];
        for (int i = 0; i < texts.length; i++) {
            byte[] t = texts[i].getBytes(StandardCharsets.UTF_8);
            System.arraycopy(t, 0, records, i * recordSize, Math.min(t.length, recordSize));
        }
        return putFile(fileNumber, recordSize, records);
    }

    public SimulatedController withEthernet(int ip, int subnet, int gateway) {
        ethernet[0] = ip;
        ethernet[1] = subnet;
        ethernet[2] = gateway;
        ethernetSupported = true;
        return this;
    }

    /** An event in its log: [category, code, year - 2000, month, day, hour, minute, second]. */
    /** The com address is the float at recordOffset in the records of CVT file cvtFile (0x7011 points there). */
    public SimulatedController withComAddress(int cvtFile, int recordOffset) {
        comAddressFile = cvtFile;
        comAddressOffset = recordOffset;
        return this;
    }

    public SimulatedController addLog(int category, int code) {
        logs.computeIfAbsent(category, c -> new ArrayList<>()).add(new byte[]{(byte) category, (byte) code,
                (byte) (registerOr(REG_TIME, 2024) - 2000), (byte) registerOr(REG_TIME + 1, 1),
                (byte) registerOr(REG_TIME + 2, 1), (byte) registerOr(REG_TIME + 3, 0),
                (byte) registerOr(REG_TIME + 4, 0), (byte) registerOr(REG_TIME + 5, 0)});
        return this;
    }

    // ------------------------------------------------------------------ link faults

    /** The next n replies carry a transaction id other than the request's. */
    public synchronized void misnumberNextReplies(int n) {
        misnumber = n;
    }

    /** The next n replies arrive with a CRC that does not check. */
    public synchronized void corruptNextReplies(int n) {
        corrupt = n;
    }

    /** From now on every n-th firmware block is refused once (0xEC), as a passing fault. */
    public synchronized void refuseEveryNthBlock(int n) {
        refuseEvery = n;
    }

    /** The next n requests get no reply. */
    public synchronized void dropNextReplies(int n) {
        drop = n;
    }

    // ------------------------------------------------------------------ what tests look at

    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    public synchronized int register(int register) {
        return registerOr(register, 0);
    }

    public synchronized Object item(int register) {
        return items.get(register);
    }

    public synchronized FileRecord file(int fileNumber) {
        return files.get(fileNumber);
    }

    public synchronized boolean loggedIn() {
        return register(REG_SESSION) == 1;
    }

    public synchronized String firmwareVersion() {
        return firmwareVersion;
    }

    public String identity() {
        return model.text + " v" + firmwareVersion + " R" + revision;
    }

    public String date() {
        return date;
    }

    private int registerOr(int register, int otherwise) {
        Integer v = registers.get(register);
        return v == null ? otherwise : v;
    }

    // ------------------------------------------------------------------ requests

    /** One request in, the one reply out (null: no reply). */
    public synchronized byte[] handle(byte[] request) {
        received.add(request.clone());
        if (drop > 0) {
            drop--;
            return null;
        }
        if (request.length == 0) {
            return null;
        }
        if (request[0] != 0) {
            return dfu(request);
        }
        if (request.length < 8) {
            return null;
        }
        int length = u16(request, 4);
        if (request.length == 6 + length + 2 && !Arrays.equals(crc16(request, 6 + length), Arrays.copyOfRange(request, 6 + length, 6 + length + 2))) {
            return null;
        }
        if (request.length < 6 + length) {
            return null;
        }
        byte[] pdu = Arrays.copyOfRange(request, 6, 6 + length);
        byte[] reply = answer(pdu);
        if (reply == null) {
            return null;
        }
        if (reply.length == 4 && isControlFrame(reply)) {
            return withCrc(reply);
        }
        int txn = u16(request, 0);
        if (misnumber > 0) {
            misnumber--;
            txn = (txn + 1) & 0xFF;
        }
        byte[] frame = new byte[6 + reply.length];
        frame[0] = (byte) (txn >> 8);
        frame[1] = (byte) txn;
        frame[4] = (byte) (reply.length >> 8);
        frame[5] = (byte) reply.length;
        System.arraycopy(reply, 0, frame, 6, reply.length);
        return withCrc(frame);
    }

    private static boolean isControlFrame(byte[] b) {
        return (b[0] == (byte) 0xFE || b[0] == (byte) 0xDF) && b[2] == (byte) 0xFF;
    }

    private byte[] withCrc(byte[] frame) {
        if (!crc) {
            return frame;
        }
        byte[] out = Arrays.copyOf(frame, frame.length + 2);
        byte[] c = crc16(frame, frame.length);
        if (corrupt > 0) {
            corrupt--;
            c[0] ^= 0x5A;
        }
        out[frame.length] = c[0];
        out[frame.length + 1] = c[1];
        return out;
    }

    private byte[] answer(byte[] p) {
        int unit = p[0] & 0xFF;
        int fc = p[1] & 0xFF;
        switch (fc) {
            case 0x03:
                return readHolding(p);
            case 0x06:
                return writeSingle(p);
            case 0x10:
                return writeMultiple(p);
            case 0x14:
                return unit == 0x80 ? readItem(p) : readFilePage(p);
            case 0x15:
                return writeFileRecord(p);
            case 0x80:
                return readLogs(p);
            default:
                return new byte[]{p[0], (byte) (fc | 0x80), 0x01};
        }
    }

    private byte[] readHolding(byte[] p) {
        int address = u16(p, 2);
        int count = u16(p, 4);
        byte[] out = new byte[3 + 2 * count];
        out[0] = p[0];
        out[1] = 0x03;
        out[2] = (byte) (2 * count);
        for (int i = 0; i < count; i++) {
            int v = registerOr(address + i, 0);
            out[3 + 2 * i] = (byte) (v >> 8);
            out[4 + 2 * i] = (byte) v;
        }
        return out;
    }

    private byte[] writeSingle(byte[] p) {
        int register = u16(p, 2);
        int value = u16(p, 4);
        if (register == REG_PASSWORD) {
            return login(String.valueOf((short) value), p);
        }
        if (register == REG_FORGOT && value == 1) {
            addLog(LOG_TRANSACTION, 7);
        }
        registers.put(register, value);
        return Arrays.copyOf(p, 6);
    }

    private byte[] writeMultiple(byte[] p) {
        int register = u16(p, 2);
        int count = u16(p, 4);
        int bytes = p[6] & 0xFF;
        if (register == REG_PASSWORD) {
            String text = new String(p, 7, Math.min(bytes, p.length - 7), StandardCharsets.US_ASCII).replace("\u0000", "");
            return login(text, p);
        }
        if (register == REG_NEW_PASSWORD) {
            // A new password, as the login's string write: taken within a logged-in session, or
            // while none is set yet (register 50 reads 0; the scan screen then asks to set one).
            if (registerOr(REG_SESSION, 0) != 1 && registerOr(REG_STATUS, 1) != 0) {
                return new byte[]{p[0], (byte) 0x90, 0x04};
            }
            registers.put(REG_STATUS, 1);
            password = new String(p, 7, Math.min(bytes, p.length - 7), StandardCharsets.US_ASCII).replace("\u0000", "");
            addLog(LOG_TRANSACTION, 5);
            return Arrays.copyOf(p, 6);
        }
        for (int i = 0; i < count && 8 + 2 * i < p.length; i++) {
            registers.put(register + i, u16(p, 7 + 2 * i));
        }
        return Arrays.copyOf(p, 6);
    }

    private byte[] login(String given, byte[] p) {
        if (!given.equals(password)) {
            addLog(LOG_TRANSACTION, 3);
            return new byte[]{(byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        }
        if (pairingPending) {
            pairingPending = false;
            return new byte[]{(byte) 0xDF, (byte) 0xFF, (byte) 0xFF, (byte) 0xDF};
        }
        registers.put(REG_SESSION, 1);
        addLog(LOG_TRANSACTION, 2);
        return Arrays.copyOf(p, 6);
    }

    /** FC20 unit 0x80: [0x80, 0x14, byteCount, length (= n + 1), 0x10, data(n)]. */
    private byte[] readItem(byte[] p) {
        int register = u16(p, 4);
        byte[] data = itemBytes(items.get(register), register);
        if (register == REG_STEP_TEST || register == REG_CHART_ROTATION) {
            // The step-test and chart-rotation status reads back as 4 bytes, the value first (the
            // app takes 4 zero bytes for "nothing running" and the second byte for the pen).
            data = Arrays.copyOf(data, 4);
        }
        byte[] out = new byte[5 + data.length];
        out[0] = (byte) 0x80;
        out[1] = 0x14;
        out[2] = (byte) (data.length + 2);
        out[3] = (byte) (data.length + 1);
        out[4] = 0x10;
        System.arraycopy(data, 0, out, 5, data.length);
        return out;
    }

    private byte[] itemBytes(Object value, int register) {
        if (value instanceof Float) {
            return floatBytes((Float) value, byteOrder());
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        int v = value instanceof Integer ? (Integer) value : registerOr(register, 0);
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private int byteOrder() {
        Object o = items.get(model == Model.DRC900C ? REG_BYTE_ORDER_DRC : REG_BYTE_ORDER_UDC);
        return o instanceof Integer ? (Integer) o : 0;
    }

    /** Float bytes in the controller's byte order: 0 ABCD, 1 BADC, 2 DCBA, 3 CDAB. */
    static byte[] floatBytes(float value, int order) {
        int bits = Float.floatToIntBits(value);
        byte a = (byte) (bits >> 24), b = (byte) (bits >> 16), c = (byte) (bits >> 8), d = (byte) bits;
        switch (order) {
            case 1:
                return new byte[]{b, a, d, c};
            case 2:
                return new byte[]{d, c, b, a};
            case 3:
                return new byte[]{c, d, a, b};
            default:
                return new byte[]{a, b, c, d};
        }
    }

    /**
     * FC21: a single-register write ([4,5] register, [8,9] length in registers, data from 22: 1 =
     * a 16-bit value, 2 = a float written low byte first, else 17 text bytes), or a chunk of a
     * file record the app downloads (file numbers 0x7000 and up; later chunks carry their number
     * in [8] and the chunks still to come in [9]).
     */
    private byte[] writeFileRecord(byte[] p) {
        if (p.length < 22) {
            return new byte[]{(byte) 0x80, (byte) 0x95, 0x03};
        }
        int register = u16(p, 4);
        if (registerOr(REG_HW_LOCKOUT, 0) == 1) {
            return new byte[]{(byte) 0x80, (byte) 0x95, 0x04};
        }
        byte[] data = Arrays.copyOfRange(p, 22, p.length);
        if (register >= 0x7000) {
            ByteArrayOutputStream pending = pendingWrites.get(register);
            int total = 2 * u16(p, 8);
            boolean first = pending == null;
            if (first) {
                pending = new ByteArrayOutputStream();
                pendingWrites.put(register, pending);
            }
            pending.write(data, 0, data.length);
            boolean last = first ? pending.size() >= total - 1 : (p[9] == 0);
            if (last) {
                pendingWrites.remove(register);
                FileRecord old = files.get(register);
                files.put(register, new FileRecord(old != null ? old.recordSize : 1, pending.toByteArray()));
            }
            return new byte[]{(byte) 0x80, 0x15, 0x01, 0x01};
        }
        int length = u16(p, 8);
        if (length == 1) {
            items.put(register, u16(data, 0));
        } else if (length == 2) {
            int bits = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
            items.put(register, Float.intBitsToFloat(bits));
        } else {
            items.put(register, Arrays.copyOf(data, Math.min(17, data.length)));
        }
        return new byte[]{(byte) 0x80, 0x15, 0x01, 0x01};
    }

    /** FC20 unit 1: page [8,9] of file [4,5]: [1, 0x14, byteCount, pagesLeft, slice...]. */
    private byte[] readFilePage(byte[] p) {
        int file = u16(p, 4);
        int page = u16(p, 8);
        byte[] content = fileContent(file);
        if (content == null) {
            return new byte[]{p[0], (byte) 0x94, 0x02};
        }
        int pages = Math.max(1, (content.length + PAGE - 1) / PAGE);
        if (page < 1 || page > pages) {
            return new byte[]{p[0], (byte) 0x94, 0x02};
        }
        int from = (page - 1) * PAGE;
        int to = Math.min(content.length, from + PAGE);
        byte[] out = new byte[4 + to - from];
        out[0] = p[0];
        out[1] = 0x14;
        out[2] = (byte) (to - from + 1);
        out[3] = (byte) (pages - page);
        System.arraycopy(content, from, out, 4, to - from);
        return out;
    }

    /** Header bytes 4..15 (file, device type, record count and size) and the records. */
    private byte[] fileContent(int file) {
        FileRecord record;
        if (file == 0x7000) {
            record = directory();
        } else if (file == 0x7010) {
            record = identityRecords();
        } else if (file == 0x7650 && ethernetSupported && !files.containsKey(file)) {
            byte[] r = new byte[12];
            for (int i = 0; i < 3; i++) {
                for (int k = 0; k < 4; k++) {
                    r[4 * i + k] = (byte) (ethernet[i] >> (24 - 8 * k));
                }
            }
            record = new FileRecord(4, r);
        } else if (file == 0x7B00) {
            record = maintenanceGroups();
        } else if (file == 0x7011 && comAddressFile != 0 && !files.containsKey(file)) {
            int offset = 16 + comAddressOffset - 1;
            record = new FileRecord(4, new byte[]{(byte) (comAddressFile >> 8), (byte) comAddressFile, (byte) (offset >> 8), (byte) offset});
        } else if (file == 0x7C30 && !files.containsKey(file)) {
            record = settingsRecord();
        } else {
            record = files.get(file);
        }
        if (record == null) {
            return null;
        }
        int count = record.recordSize == 0 ? 0 : record.records.length / record.recordSize;
        byte[] out = new byte[12 + record.records.length];
        out[0] = (byte) (file >> 8);
        out[1] = (byte) file;
        out[2] = (byte) deviceType;
        out[4] = (byte) (count >> 8);
        out[5] = (byte) count;
        out[6] = (byte) (record.recordSize >> 8);
        out[7] = (byte) record.recordSize;
        System.arraycopy(record.records, 0, out, 12, record.records.length);
        return out;
    }

    /** 0x7C30: [loops (2 = dual), FM (1), pen count '1'/'2', lockout on (1), pen order '0'/'1']. */
    private FileRecord settingsRecord() {
        Object loops = items.get(REG_LOOPS);
        return new FileRecord(5, new byte[]{(byte) (loops instanceof Integer ? (Integer) loops : 1),
                (byte) (deviceType == 2 ? 1 : 0), (byte) (model == Model.DRC900C ? '2' : '1'),
                (byte) (registerOr(REG_HW_LOCKOUT, 0) == 1 ? 1 : 0), (byte) '0'});
    }

    private FileRecord directory() {
        List<Integer> numbers = new ArrayList<>(files.keySet());
        numbers.add(0x7010);
        if (comAddressFile != 0 && !files.containsKey(0x7011)) {
            numbers.add(0x7011);
        }
        if (ethernetSupported && !files.containsKey(0x7650)) {
            numbers.add(0x7650);
        }
        numbers.sort(null);
        byte[] r = new byte[2 * numbers.size()];
        for (int i = 0; i < numbers.size(); i++) {
            r[2 * i] = (byte) (numbers.get(i) >> 8);
            r[2 * i + 1] = (byte) (int) numbers.get(i);
        }
        return new FileRecord(2, r);
    }

    private FileRecord identityRecords() {
        List<String> texts = new ArrayList<>();
        texts.add(identity());
        if (!aiCardVersion.isEmpty()) {
            texts.add(aiCardVersion);
            texts.add(date);
        }
        byte[] r = new byte[texts.size() * RECORD_TEXT];
        for (int i = 0; i < texts.size(); i++) {
            byte[] t = texts.get(i).getBytes(StandardCharsets.UTF_8);
            System.arraycopy(t, 0, r, i * RECORD_TEXT + 1, Math.min(t.length, RECORD_TEXT - 1));
        }
        return new FileRecord(RECORD_TEXT, r);
    }

    private FileRecord maintenanceGroups() {
        List<Integer> groups = new ArrayList<>();
        for (int f : files.keySet()) {
            if (f > 0x7B00 && f <= 0x7C00) {
                groups.add(f);
            }
        }
        byte[] r = new byte[2 * groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            r[2 * i] = (byte) (groups.get(i) >> 8);
            r[2 * i + 1] = (byte) (int) groups.get(i);
        }
        return new FileRecord(2, r);
    }

    /** FC 0x80: [0x02, N, N frames of 8 bytes] for the category asked. */
    private byte[] readLogs(byte[] p) {
        List<byte[]> frames = logs.getOrDefault(p.length > 2 ? p[2] & 0xFF : 0, new ArrayList<>());
        int n = Math.min(frames.size(), 50);
        byte[] out = new byte[2 + 8 * n];
        out[0] = p[0];
        out[1] = (byte) n;
        for (int i = 0; i < n; i++) {
            System.arraycopy(frames.get(frames.size() - n + i), 0, out, 2 + 8 * i, 8);
        }
        return out;
    }

    // ------------------------------------------------------------------ firmware update

    /**
     * Raw frames: DF 0C 00 01 0E enables the update (answer DF 0C 00 01 blockKiB); AF type seq len
     * data... carries the image (type 11 first, 14 last); CC 01 00 06 size(4) crc(2) closes it;
     * DC applies it (the controller restarts and does not answer); DE CC 00 01 CD asks if ready.
     */
    private byte[] dfu(byte[] r) {
        switch (r[0] & 0xFF) {
            case 0xDF:
                dfuEnabled = true;
                image.reset();
                dfuImageChecked = false;
                return new byte[]{(byte) 0xDF, 0x0C, 0x00, 0x01, (byte) dfuBlockKiB};
            case 0xDE:
                return new byte[]{(byte) 0xDE, (byte) 0xCC, 0x00, 0x01, (byte) (dfuEnabled ? 0xDD : 0x00)};
            case 0xAF: {
                if (!dfuEnabled || r.length < 4) {
                    return new byte[]{(byte) 0xEE};
                }
                int type = r[1] & 0xFF;
                int len = r[3] & 0xFF;
                if (r.length < 4 + len) {
                    return new byte[]{(byte) 0xEC};
                }
                if (refuseEvery > 0 && ++blocks % refuseEvery == 0) {
                    return new byte[]{(byte) 0xEC};
                }
                if (type == 11) {
                    image.reset();
                }
                image.write(r, 4, len);
                if (!dfuImageChecked && image.size() >= 68) {
                    dfuImageChecked = true;
                    String offered = new String(image.toByteArray(), 52, 16, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
                    if (compareVersions(offered, firmwareVersion) <= 0) {
                        dfuEnabled = false;
                        return new byte[]{(byte) 0xDA, 0x00, 0x00, 0x00};
                    }
                }
                if (type == 14) {
                    return new byte[]{(byte) 0xDC, 0x00, 0x00, 0x01, 0x00};
                }
                return new byte[]{(byte) 0xAF, (byte) type, r[2], 0x01, 0x00};
            }
            case 0xCC: {
                if (r.length < 10) {
                    return new byte[]{(byte) 0xCC, 0x01, 0x00, 0x01, 0x01};
                }
                int size = (r[4] & 0xFF) << 24 | (r[5] & 0xFF) << 16 | (r[6] & 0xFF) << 8 | (r[7] & 0xFF);
                byte[] got = image.toByteArray();
                boolean ok = size == got.length && Arrays.equals(crc16(got, got.length), Arrays.copyOfRange(r, 8, 10));
                return new byte[]{(byte) 0xCC, 0x01, 0x00, 0x01, (byte) (ok ? 0x00 : 0x01)};
            }
            case 0xDC: {
                byte[] got = image.toByteArray();
                if (dfuEnabled && got.length >= 68) {
                    firmwareVersion = new String(got, 52, 16, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
                    addLog(LOG_SECURITY, 3);
                }
                dfuEnabled = false;
                registers.put(REG_SESSION, 0);
                return null;
            }
            default:
                return null;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int yi = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (xi != yi) {
                return Integer.compare(xi, yi);
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ helpers

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF);
    }

    /** CRC-16/MODBUS (init 0xFFFF, reflected polynomial 0xA001), low byte first. */
    public static byte[] crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return new byte[]{(byte) crc, (byte) (crc >> 8)};
    }
}
