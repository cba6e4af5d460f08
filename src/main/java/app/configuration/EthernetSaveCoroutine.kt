/*
 * Writes Ethernet settings for the given analog slots through DataManager inside a coroutine on
 * the view model's scope. It reports the outcome as a title/body string pair on onlineSaveLiveData
 * or errorLiveData. The function list is copied into savedFunctionList before the write. After a
 * successful write it may save a file, and for online saves it runs a write-access check whose
 * failure leads to restoreFunctionList.
 */
package app.configuration

import app.device.exception.LockoutException
import app.exception.InvalidResponseException
import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.datamanager.DataManager
import app.device.model.AnalogSlots
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.io.files.Logger2
import devicemessage.ResultCode
import app.enums.ConfigTypeEnum
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication

/**
 * Save Ethernet
 */
fun ConfigurationViewModel.saveEthernetData(
    analogSlots: AnalogSlots,
    path: String,
    configCommunication: ConfigTypeEnum,
    name: String?,
    isForBackup: Boolean,
) = viewModelScope.launch {
    // The snapshot must come before writeEthernetData so it holds the list as it was before this
    // save; clearing first keeps entries from an earlier save out of it.
    savedFunctionList.clear()
    savedFunctionList.addAll(DataManager.functionList)
    val result = DataManager.writeEthernetData(analogSlots)
    when (result) {
        ResultCode.DM_SUCCESS -> {
            // A null name skips the file save. The file is written before the access check and
            // outside the try, so a later exception does not stop it, and an exception from
            // saveCvtFile itself is not caught here.
            if (name != null) {
                saveCvtFile(path, name, isForBackup)
            }
            try {
                // Offline saves skip checkWriteAccess and go straight to the success message.
                if (configCommunication == ConfigTypeEnum.ONLINE) {
                    checkWriteAccess()
                }
                Logger2.info("save functions $analogSlots successfully")
                val labelContext = AppPrefs.context.application as UDCApplication
                onlineSaveLiveData.value = ActionResult(
                    Pair(
                        labelContext.getString(R.string.configuration_save_success),
                        labelContext.getString(R.string.configuration_save_success_label)
                    )
                )
            } catch (e: LockoutException) {
                // Only LockoutException and InvalidResponseException are caught here; any other
                // exception propagates out of the launched coroutine.
                Logger2.error("saveEthernetData", "save functions FmVersionException failed")
                restoreFunctionList()
                val labelContext = AppPrefs.context.application as UDCApplication
                errorLiveData.value = ActionResult(
                    Pair(
                        labelContext.getString(R.string.dialog_wireless_message),
                        labelContext.getString(R.string.dialog_unknown_error_body)
                    )
                )
            } catch (e: InvalidResponseException) {
                Logger2.error("saveEthernetData", "save functions WriteCommandException failed")
                restoreFunctionList()
                val labelContext = AppPrefs.context.application as UDCApplication
                errorLiveData.value = ActionResult(
                    Pair(
                        labelContext.getString(R.string.dialog_unknown_error_title),
                        labelContext.getString(R.string.dialog_unknown_error_body)
                    )
                )
            }
        }
        else -> {
            // Any result other than DM_SUCCESS ends here without saving a file or checking write
            // access.
            Logger2.error("saveEthernetData", "save functions $analogSlots failed")
            val labelContext = AppPrefs.context.application as UDCApplication
            errorLiveData.value = ActionResult(
                Pair(
                    labelContext.getString(R.string.dialog_unknown_error_title),
                    labelContext.getString(R.string.dialog_unknown_error_body)
                )
            )
        }
    }
}
