/*
 * Tests, run under Robolectric with a plain Application, check the core helpers by feeding known
 * inputs and comparing the results with fixed expected values. The two log tests point the static
 * FileUtils.folderPath at a fresh temporary directory before calling Logger2, so the path must be
 * set before the logger is used.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import app.ble2.AppPrefs;
import app.io.files.FileUtils;
import app.io.files.Logger2;
import app.util.BinaryUtils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the core helpers hold: the log file and its lines, the frame CRC, the byte orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoreRulesTest {

    /**
     * Casts each int to a byte, so hex values above 0x7F such as 0xC5 can be written directly. It
     * returns a List so results compare with assertEquals through List.equals.
     */
    private static List<Byte> bytes(int... values) {
        Byte[] list = new Byte[values.length];
        for (int i = 0; i < values.length; i++) {
            list[i] = (byte) values[i];
        }
        return Arrays.asList(list);
    }

    @Test
    public void logFileIsTodaysFileInTheLogsFolder() throws Exception {
        File home = Files.createTempDirectory("hudc").toFile();
        FileUtils.folderPath = home.getAbsolutePath();
        String today = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH).format(new Date());
        assertEquals(new File(new File(home, "logs"), "log_" + today + ".log"), Logger2.logFile());
    }

    @Test
    public void aLevelledEntryIsAppendedToTodaysFile() throws Exception {
        File home = Files.createTempDirectory("hudc").toFile();
        FileUtils.folderPath = home.getAbsolutePath();
        Logger2.info("Home", "Dashboard clicked");
        File log = Logger2.logFile();
        String text = "";
        // Polls up to 50 times at 100 ms each, about five seconds, so the check still passes if
        // the line is written after info returns.
        for (int i = 0; i < 50 && !text.contains("Dashboard clicked"); i++) {
            Thread.sleep(100);
            text = log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
        }
        // "%1s %2s | %3s | %4s": level, date and time, tag, message.
        assertEquals(true, text.startsWith("I "));
        // The line must end with CRLF, and the level also appears spelled out between the time and
        // the tag.
        assertEquals(true, text.endsWith(" | INFO | Home | Dashboard clicked\r\n"));
    }

    @Test
    public void crcIsModbusCrc16LowByteFirst() {
        // 01 03 00 00 00 0A is a Modbus read request; its frame ends C5 CD (CRC 0xCDC5).
        byte[] request = {1, 3, 0, 0, 0, 10};
        assertEquals(bytes(0xC5, 0xCD), AppPrefs.computeCrc(request, request.length));
        // "123456789" is the standard CRC check string. CRC-16/MODBUS gives 0x4B37 for it, which
        // comes out low byte first as 37 4B.
        byte[] check = "123456789".getBytes();
        assertEquals(bytes(0x37, 0x4B), AppPrefs.computeCrc(check, check.length));
    }

    @Test
    public void shortsAreHighByteFirstUnlessLittleEndianIsAsked() {
        // 0x1B is the high byte and 0xE0 the low byte, giving 0x1BE0, which is 7136, the value
        // used in the next two lines.
        assertEquals(0x1BE0, BinaryUtils.shortFromBytes((byte) 0x1B, (byte) 0xE0).intValue());
        assertEquals(bytes(0x1B, 0xE0), BinaryUtils.toByteList(BinaryUtils.shortToBytes((short) 7136, false)));
        assertEquals(bytes(0xE0, 0x1B), BinaryUtils.toByteList(BinaryUtils.shortToBytes((short) 7136, true)));
        // Big-endian 00 00 01 00 is 1 × 256.
        assertEquals(256, BinaryUtils.toIntBigEndian(bytes(0, 0, 1, 0)));
    }

    @Test
    public void floatsFollowTheControllersByteOrder() {
        // 12.5f is 0x41480000.
        assertEquals(12.5f, BinaryUtils.toFloatFromBytes(0, bytes(0x41, 0x48, 0x00, 0x00)), 0f);
        // Order 1 swaps the bytes within each 16-bit word, order 2 reverses all four bytes, and
        // order 3 swaps the two words.
        assertEquals(12.5f, BinaryUtils.toFloatFromBytes(1, bytes(0x48, 0x41, 0x00, 0x00)), 0f);
        assertEquals(12.5f, BinaryUtils.toFloatFromBytes(2, bytes(0x00, 0x00, 0x48, 0x41)), 0f);
        assertEquals(12.5f, BinaryUtils.toFloatFromBytes(3, bytes(0x00, 0x00, 0x41, 0x48)), 0f);
        // 2.5 is 0x4004000000000000.
        assertEquals(2.5, BinaryUtils.toDoubleFromBytes(2, bytes(0, 0, 0, 0, 0, 0, 0x04, 0x40)), 0.0);
    }
}
