package app.io.files

import android.util.Log
import app.device.logs.LogsDataModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The app log: every entry goes to logcat; entries with a level (info, debug, error ...) are also
 * appended, by [LogWriterCoroutine], to logs/log_yyyy_MM_dd.log under [FileUtils.folderPath].
 * The plain [log] calls go to logcat only: the writer reports its own failures through them.
 */
object Logger2 : app.logging.LoggerCompanion, m3.c_2 {

    /** The log itself, under the names some files read it by. */
    @JvmField
    val Companion: Logger2 = this

    @JvmField
    val scope: Logger2 = this

    /** Entries on their way to the log file, taken in order by the writer. */
    @JvmField
    val promptAction: Channel<LogsDataModel> = Channel(Channel.BUFFERED)

    // One thread at a time, so entries keep the order they were logged in.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val writerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    private var writerStarted = false

    @JvmStatic
    val instance: Logger2
        get() = this

    @JvmStatic
    fun getLogger(): Logger2 = this

    /** Today's log file, for example logs/log_2024_03_15.log. */
    @JvmStatic
    fun logFile(): File = File(
        FileUtils.getDirectory("logs"),
        "log_" + SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH).format(Date()) + ".log"
    )

    @JvmStatic
    fun log(message: String?) {
        Log.v(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.v(tag, message.toString())
    }

    /** Writes to logcat and to the log file; [tag] names the level, e.g. "VERBOSE | Main". */
    @JvmStatic
    fun log(level: String, tag: String?, message: String?) {
        Log.println(priority(level), tag, message.toString())
        // No file before the application has set the app's folder.
        if (FileUtils.folderPath == null) {
            return
        }
        synchronized(this) {
            if (!writerStarted) {
                writerStarted = true
                writerScope.launch { LogWriterCoroutine().run(promptAction) }
            }
        }
        writerScope.launch { LogEntrySenderCoroutine(level, tag.toString(), message.toString()).run() }
    }

    @JvmStatic
    fun v(tag: String?, message: String?) = log("V", "VERBOSE | $tag", message)

    @JvmStatic
    fun verbose(tag: String?, message: String?) = v(tag, message)

    @JvmStatic
    fun d(message: String?) = debug(TAG, message)

    @JvmStatic
    fun debug(message: String?) = debug(TAG, message)

    @JvmStatic
    fun debug(tag: String?, message: String?) = log("D", "DEBUG | $tag", message)

    @JvmStatic
    fun logDebug(tag: String?, message: String?) = debug(tag, message)

    @JvmStatic
    fun i(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun info(message: String?) = info(TAG, message)

    @JvmStatic
    fun info(tag: String?, message: String?) = log("I", "INFO | $tag", message)

    @JvmStatic
    fun logInfo(message: String?) = info(TAG, message)

    @JvmStatic
    fun logInfo(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun logTagged(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun logWithTag(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun event(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun logEvent(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun warn(tag: String?, message: String?) = log("W", "WARN | $tag", message)

    @JvmStatic
    fun e(tag: String?, message: String?) = error(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?) = log("E", "ERROR | $tag", message)

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) =
        error(tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))

    @JvmStatic
    fun logError(tag: String?, message: String?) = error(tag, message)

    @JvmStatic
    fun logError(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun logException(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun logFailure(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun exception(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    private fun priority(level: String): Int = when (level) {
        "E" -> Log.ERROR
        "W" -> Log.WARN
        "I" -> Log.INFO
        "D" -> Log.DEBUG
        else -> Log.VERBOSE
    }

    private const val TAG = "UDC"
}
