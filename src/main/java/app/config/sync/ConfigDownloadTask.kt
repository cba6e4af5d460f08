/*
 * Runs one configuration download for a prepared file and posts the outcome to the controller's
 * lockoutData as an ActionResult holding a localized string. A controller that checkUdcSupport
 * reports as supported is refused before any download, and otherwise the status from
 * executeDownload picks one of three resource strings.
 */
package app.config.sync

import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.download.DownloadResult
import app.io.files.Logger2
import com.honeywell.easyset.UDCApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope

class ConfigDownloadTask(
    private val controller: DownloadConfigViewModel,
    private val file: File,
    private val version: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val data = controller.lockoutData
        // Checked before executeDownload, so a supported controller never receives the file and
        // gets the same string as the DOWNLOAD_FM_VERSION status.
        val hasUdcSupport = DownloadConfigViewModel.checkUdcSupport(controller)
        if (hasUdcSupport) {
            Logger2.getLogger()
            data.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820732)
            ))
            return
        }
        val status = controller.executeDownload(file, version)
        if (status == DownloadResult.DOWNLOAD_SUCCESS) {
            data.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820701)
            ))
        } else if (status == DownloadResult.DOWNLOAD_FM_VERSION) {
            data.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820732)
            ))
        } else {
            data.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820696)
            ))
        }
    }

}
