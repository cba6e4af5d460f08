package app.configuration

import app.device.model.FunctionDataForConfig

/**
 * Saves the configuration online if the device answers function 6282 positively
 */
suspend fun ConfigurationViewModel.saveSecondCheck(
    listFunctionDataForConfig: ArrayList<FunctionDataForConfig>,
    path: String,
    name: String?,
    isForBackup: Boolean,
) {
    // When queryFunction(6282) returns false, the save is skipped and no error is reported here.
    if (queryFunction(6282)) {
        saveOnlineConfiguration(listFunctionDataForConfig, path, name, isForBackup)
    }
}
