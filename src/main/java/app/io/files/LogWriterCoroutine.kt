/*
 * Drains a channel of log entries and appends each one to Logger2's log file as a line stamped
 * with the current date and time. The file is reopened in append mode for every entry, so lines
 * follow channel order and a failure loses only that entry. The loop ends when the channel is
 * closed. Errors go to Logger2.log instead of being thrown.
 */
package app.io.files

import app.device.logs.LogsDataModel
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.channels.ReceiveChannel

class LogWriterCoroutine {

    suspend fun run(
        logsChannel: ReceiveChannel<LogsDataModel>
    ) {

        for (logEntry in logsChannel) {
            try {
                val infoLogs = Logger2.logFile()
                if (!infoLogs.exists()) {
                    infoLogs.createNewFile()
                }

                BufferedWriter(FileWriter(Logger2.logFile(), true)).use { logWriter ->
                    try {
                        // The line holds the level, the date and time in English long style, the
                        // tag and the message, with " | " between the last three parts and CRLF at
                        // the end.
                        logWriter.write(
                            String.format(
                                Locale.ENGLISH,
                                "%1s %2s | %3s | %4s\r\n",
                                logEntry.level,
                                DateFormat.getDateTimeInstance(
                                    DateFormat.LONG,
                                    DateFormat.LONG,
                                    Locale.ENGLISH
                                ).format(
                                    Calendar.getInstance().time
                                ),
                                logEntry.logMessageTag,
                                logEntry.logMessage
                            )
                        )
                    } catch (ignored: IOException) {
                        Logger2.log("Logger", "Unable to log exception to file.")
                    } finally {
                        // Flush whether or not the write succeeded
                        try {
                            logWriter.flush()
                        } catch (ignored: IOException) {
                            Logger2.log("Logger", "Unable to flush the file logs to file.")
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any other failure, such as the file not being creatable, is logged and the loop
                // goes on to the next entry.
                Logger2.log("Logger", "Unable to log exception to file.")
            }
        }
    }
}
