/*
 * Exports device log entries to a text file and reports the outcome through exportResult, next to
 * a fixed list of category labels and two more holders that start empty. exportLogs copies the
 * given list and hands it to writeLogsToFile. That method empties DeviceLogs/DeviceLogs.log under
 * FileUtils.getFolderPath() if it exists, or leaves it for the writer to create. It then writes
 * one line per entry and passes ActionResult(TRUE) or ActionResult(FALSE) to exportResult.f.
 */
package app.device.logs;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.z_2;

import app.ble2.ActionResult;

import app.ble2.BleViewModel;

import app.io.files.FileUtils;

import app.io.files.Logger2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class DeviceLogViewModel extends BleViewModel {
   /**
    * Position 0 is "Select"; positions 1 to 5 follow the order of EventCatalog.categoryNames codes
    * 1 to 5, except that position 1 reads "Transaction" where that map has "Transactions".
    */
   public final ArrayList categories;
   public final z_2 exportResult;
   public final z_2 events;
   public final z_2 loadState;

   public DeviceLogViewModel() {
      this.categories = CollectionsKt.arrayListOf(new String[]{"Select", "Transaction", "Event", "Error", "Audit", "Security"});
      this.exportResult = new z_2();
      this.events = new z_2();
      this.loadState = new z_2();
   }

   /** A fetch starts only while a session is connected. */
   public final boolean canFetchLogs() {
      return refreshConnectionState();
   }

   public final void exportLogs(java.util.List logs) {
      writeLogsToFile(this, new ArrayList(logs));
   }

   // Rewrites DeviceLogs/DeviceLogs.log with the given entries and posts the outcome to exportResult.
   public static final void writeLogsToFile(DeviceLogViewModel viewModel, ArrayList logs) {
      z_2 exportResult = viewModel.exportResult;
      Object outcome;
      try {
         String baseDir = FileUtils.getFolderPath();
         File logDir = new File(baseDir, "DeviceLogs");
         File logFile = new File(logDir, "DeviceLogs.log");
         // An existing file is deleted and recreated empty, so the append-mode writer below starts
         // from nothing and the file holds only this export; a missing file is left for FileWriter
         // to create.
         if (logFile.exists()) {
            if (logFile.exists()) {
               logFile.delete();
            }
            logFile.createNewFile();
         }
         String baseDir1 = FileUtils.getFolderPath();
         File logDir1 = new File(baseDir1, "DeviceLogs");
         File logFile1 = new File(logDir1, "DeviceLogs.log");
         // If the DeviceLogs folder does not exist, FileWriter throws here, outside the inner try,
         // so the outer catch handles it and reports FALSE.
         FileWriter writer = new FileWriter(logFile1, true);
         BufferedWriter writer1 = new BufferedWriter(writer);
         try {
            Iterator iterator = logs.iterator();
            while (iterator.hasNext()) {
               Object[] columns = new Object[3];
               DeviceLogsDataModel entry = (DeviceLogsDataModel) iterator.next();
               Locale locale = Locale.ENGLISH;
               columns[0] = entry.source;
               columns[1] = entry.logType;
               columns[2] = entry.content;
               // Each entry becomes one CRLF-terminated line, e.g. "A |  B | C\r\n". The 1, 2 and 3
               // in the format are minimum widths: a shorter field is padded on the left, none is cut.
               writer1.write(String.format(locale, "%1s | %2s | %3s\r\n", Arrays.copyOf(columns, 3)));
            }
            // This point is reached only after every entry is written; an empty list leaves an
            // empty file and still reports TRUE.
            exportResult.f(new ActionResult(Boolean.TRUE));
         } catch (IOException e) {
            Logger2.logError("Device Log", "Unable to device logs exception to file.");
            exportResult.f(new ActionResult(Boolean.FALSE));
         } finally {
            writer1.close();
         }
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = ResultKt.createFailure(e);
      }
      if (outcome instanceof Result.Failure) {
         Logger2.logError("Device Log", "Unable to device logs exception to file.");
         exportResult.f(new ActionResult(Boolean.FALSE));
      }
   }
}
