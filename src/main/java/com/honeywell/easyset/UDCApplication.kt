/*
 * Prepares storage and logging each time the process starts. It clears the external cache, sets up
 * AppPrefs and FontManager, creates an HUDC folder in the app's external files directory and
 * points FileUtils at it. It then creates the working subfolders, removes the temp folder, deletes
 * log files older than five days and logs the start with the device maker and model. All steps run
 * in order inside one try block, so a SecurityException skips every later step and only logs an
 * error; other exceptions are not caught there.
 */
package com.honeywell.easyset

import android.app.Application
import android.os.Build
import app.ble.DeferredAction
import app.ble2.AppPrefs
import app.ble2.FontManager
import app.io.files.FileUtils
import app.io.files.Logger2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class UDCApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        try {
            // Android returns null here when shared storage is unavailable, and clearing the cache
            // is then skipped.
            val cacheFolder: File? = this.externalCacheDir
            if (cacheFolder != null) {
                cacheFolder.deleteRecursively()
            }

            AppPrefs.callback = DeferredAction(2, this)
            AppPrefs.init(this)
            FontManager.init()

            //check if folder already created
            val home: File =
                File(getExternalFilesDir(null), "HUDC")
            if (!home.exists()) {
                home.mkdir()
            }
            val value = FileUtils.folderPath

            //set folder path
            FileUtils.folderPath = home.absolutePath

            //make directories
            FileUtils.getDirectory("logs")
            FileUtils.getDirectory("DeviceLogs")
            FileUtils.getDirectory("bin")
            FileUtils.getDirectory("downloads")
            FileUtils.getDirectory("documents")
            FileUtils.getDirectory("documents/config")
            FileUtils.getDirectory("documents/config/versions")
            File(FileUtils.getFolderPath(), "temp").deleteRecursively()
            val logFolder = File(FileUtils.getFolderPath(), "logs")

            //delete old files
            for (file in FileUtils.listFiles2(logFolder)) {
                try {
                    // For a name of the form log_ followed by a yyyy_MM_dd date and .log, the date
                    // part is parsed. A name without log_ throws IndexOutOfBoundsException and a
                    // bad date throws ParseException. Both are caught below, so one bad file only
                    // logs an error and the loop goes on.
                    val dateString = file.name.split("log_")[1].split(".log")[0]
                    val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd")
                    val fileDate = simpleDateFormat.parse(dateString) as Date
                    val calendar = Calendar.getInstance()
                    // The parsed date is midnight, while the cut-off keeps the current time of
                    // day. A log stamped exactly five days ago therefore falls before the cut-off
                    // and is deleted, and one stamped four days ago is kept.
                    calendar.add(Calendar.DAY_OF_YEAR, -5)
                    val fiveDaysBeforeDate = calendar.time
                    if (fileDate.before(fiveDaysBeforeDate)) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    Logger2.error(
                        "UDCApplication : onCreate",
                        "Error while parsing and deleting log file"
                    )
                }
            }

            //printing the start of application
            Logger2.log(
                "V",
                "VERBOSE | " + UDCApplication::class.simpleName + " : onCreate",
                getString(R.string.app_name) + " App Started" + " on " + Build.MANUFACTURER + " model " + Build.MODEL
            )
            return
        } catch (e: SecurityException) {
            Logger2.error("UDCApplication : onCreate", "Could not create directory file")
        }
    }
}
