/*
 * Checks whether the recorder is unlocked and, if so, whether the current version's default
 * configuration agrees with the device's template, posting a prompt to configFileMessage when it
 * does not. The lock state is stored in the shared lockFlag so the caller can read it after this
 * returns.
 */
package app.config.sync

import app.bluetooth.BleConnection
import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.devicedata.DeviceDataHelper
import app.io.files.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConfigVerifyTask(
    private val lockFlag: Ref.IntRef,
    private val controller: DownloadConfigViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        lockFlag.element = controller.readLockState()
        // A value of 1 gets an explanatory error; any other nonzero value stops at the check below
        // without one.
        if (lockFlag.element == 1) {
            controller.errorData.postValue(ActionResult("Recorder is locked. Unlock recorder switch to download configurations. "))
        }
        // Only an unlocked recorder (0) goes on to the configuration check
        if (lockFlag.element != 0) return
        val recorderVersion = controller.checkVersionState()
        // Only a checkVersionState result of 0 runs the file check; other values leave
        // configFileMessage untouched.
        if (recorderVersion == 0) {
            val baseDir = FileUtils.folderPath
            val versionDir = FileUtils.getNestedFile(
                "documents/config/versions/" + FileUtils.baseName(BleConnection.lastVersion),
                BleConnection.lastVersion
            )
            val defaultVersion = ProtocolConstants.codeNames[DataManager.deviceCode] as String?
            val expectedVersionDir = File(File(versionDir, defaultVersion + "/template"), "3")
            val defaultConfigFile = FileUtils.getSubFile(versionDir, "CVT/default")
            // A missing file posts the download prompt, and posting an empty string clears it.
            // Only device codes 3 and 0 compare bytes, which needs a code name for the device or
            // the !! throws.
            if (defaultConfigFile.exists() && expectedVersionDir.exists()) {
                val defaultBytes = DeviceDataHelper.readVerifiedBytes(defaultConfigFile, false)
                val expectedVersionBytes = DeviceDataHelper.readVerifiedBytes(expectedVersionDir, false)
                if (DataManager.deviceCode == 3.toByte() || DataManager.deviceCode == 0.toByte()) {
                    if (!DataManager.isDeviceStatusValid(expectedVersionBytes, defaultBytes, defaultVersion!!)) {
                        controller.configFileMessage.postValue("Download the Configuration file from the Upload Configuration Screen")
                    } else controller.configFileMessage.postValue("")
                } else {
                    controller.configFileMessage.postValue("")
                }
            } else {
                controller.configFileMessage.postValue("Download the Configuration file from the Upload Configuration Screen")
            }
        }
    }

}
