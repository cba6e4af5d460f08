/*
 * Saves a list of function data either locally or through the online path, chosen by the
 * configuration type, and reports a local save through the view model's live data. Only OFFLINE
 * takes the local branch. Any other ConfigTypeEnum value is passed unchanged to
 * saveOnlineConfiguration.
 */
package app.configuration

import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.device.model.FunctionDataForConfig
import app.io.files.Logger2
import app.enums.ConfigTypeEnum
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication

/**
 * Saves the configuration locally when the configuration type is offline, otherwise online
 */
suspend fun ConfigurationViewModel.offlineSave(
    configCommunication: ConfigTypeEnum,
    listFunctionDataForConfig: ArrayList<FunctionDataForConfig>,
    path: String,
    name: String?,
    isForBackup: Boolean,
) {
    if (configCommunication == ConfigTypeEnum.OFFLINE) {
        Logger2.info("offlineConfigurationSave:$listFunctionDataForConfig")
        val success = saveFunctionDataOfGroup(
            listFunctionDataForConfig,
            path,
            name,
            isForBackup
        )
        // This string is used only in the failure log. Each name is followed by a comma, so names
        // A and B give "A,B," and an empty list gives an empty string.
        val functionLabels =
            listFunctionDataForConfig.fold("") { label, current -> label + current.descriptiveName + "," }
        if (success) {
            val labelContext = AppPrefs.context.application as UDCApplication
            onlineSaveLiveData.value = ActionResult(
                Pair(
                    labelContext.getString(R.string.configuration_save_success),
                    labelContext.getString(R.string.configuration_save_success_label)
                )
            )
            // This is set after the success message is posted; name may be null here, and that
            // null is posted as is.
            startLiveData.value = name
        } else {
            Logger2.error("offlineConfigurationSave", "save functions $functionLabels failed")
            val labelContext = AppPrefs.context.application as UDCApplication
            errorLiveData.value = ActionResult(
                Pair(
                    labelContext.getString(R.string.dialog_unknown_error_title),
                    labelContext.getString(R.string.dialog_unknown_error_body)
                )
            )
        }
    } else {
        saveOnlineConfiguration(listFunctionDataForConfig, path, name, isForBackup)
    }
}
