/*
 * Creates dated log files, an unrelated file and a temp file under the app's HUDC folder. It then
 * calls UDCApplication.onCreate again and checks which of these files survive.
 */
package com.honeywell.easyset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's housekeeping: app logs older than five days and the temp folder go, the rest stays. */
@RunWith(RobolectricTestRunner.class)
public class StartHousekeepingTest {
    /**
     * Names the file log_yyyy_MM_dd.log for today minus daysAgo days, so 10 days back from the
     * 15th gives the 5th. The logs folder is not created here, so it must already exist;
     * createNewFile also fails the test if the file is already there.
     */
    private static File log(File folder, int daysAgo) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        File file = new File(folder, "log_" + new SimpleDateFormat("yyyy_MM_dd").format(calendar.getTime()) + ".log");
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void startPrunesOldLogsAndTemp() throws Exception {
        UDCApplication app = (UDCApplication) RuntimeEnvironment.getApplication();
        File home = new File(app.getExternalFilesDir(null), "HUDC");
        File logs = new File(home, "logs");
        // Ten days and three days fall on either side of the five-day cutoff.
        File old = log(logs, 10);
        File recent = log(logs, 3);
        // A name outside the log pattern stays, whatever its age.
        File other = new File(logs, "notes.txt");
        assertTrue(other.createNewFile());
        File temp = new File(home, "temp/import.cvt");
        assertTrue(temp.getParentFile().mkdirs() && temp.createNewFile());

        // onCreate runs a second time on the already started application, and the pruning happens
        // within it.
        app.onCreate();

        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertTrue(other.exists());
        assertFalse(temp.exists());
    }
}
