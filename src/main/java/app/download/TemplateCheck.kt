/*
 * Activates the device, then looks for a template folder for the last connected version and device
 * code. Each outcome is posted to the UI thread as a DownloadActionRunnable code: 3 before
 * activation, 5 if activation fails, and 4 if the template is missing. When the template exists, a
 * PollTask with code 6 and the given coroutine scope is posted instead.
 */
package app.download

import app.bluetooth.BleConnection
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.io.files.FileUtils
import app.tasks.PollTask
import com.honeywell.easyset.downloads.DownloadsActivity
import devicemessage.ResultCode
import kotlinx.coroutines.CoroutineScope
import java.io.File

class TemplateCheck(
    private  val activity: DownloadsActivity,
    private  val file: File,
    private  val logActivity: CoroutineScope
)   {
    suspend operator fun invoke() {
        val self = this
        activity.runOnUiThread(DownloadActionRunnable(self.activity, 3))
        val result = self.activity.viewModel.bleManager.activateDevice()

        // Any result other than DM_SUCCESS stops here, before selectedFile is set.
        if (result !== ResultCode.DM_SUCCESS) {
            activity.runOnUiThread(DownloadActionRunnable(self.activity, 5))
            return
        }

        // The file is kept as selected even if the template turns out to be missing.
        self.activity.selectedFile = self.file

        // Path of the device's template folder
        val fileTemp: File
        // The base name of the version becomes the parent folder, with the full version nested
        // beneath it.
        val versionBase = FileUtils.baseName(BleConnection.lastVersion)
        // getValue throws NoSuchElementException if deviceCode has no entry in codeNames.
        fileTemp = FileUtils.getSubFile(
            FileUtils.getNestedFile(
                "documents/config/versions/" + versionBase + "/" + BleConnection.lastVersion,
                ProtocolConstants.codeNames.getValue(DataManager.deviceCode)
            ),
            "template/3"
        )

        // Template missing: report it, otherwise continue
        if (!fileTemp.exists()) {
            activity.runOnUiThread(DownloadActionRunnable(self.activity, 4))
        } else {
            activity.runOnUiThread(
                PollTask(
                    self.activity,
                    6,
                    self.logActivity
                )
            )
        }
    }
}
