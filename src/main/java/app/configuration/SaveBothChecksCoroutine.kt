package app.configuration

import app.device.model.FunctionDataForConfig

/**
 * Saves the configuration online if the device answers functions 6200 and 6282 positively
 */
suspend fun ConfigurationViewModel.saveBothChecks(
    listFunctionDataForConfig: ArrayList<FunctionDataForConfig>,
    path: String,
    name: String?,
    isForBackup: Boolean,
) {
    if (queryFunction(6200)) {
        // 6282 is queried only after 6200 returns true; either false skips the save without
        // reporting an error.
        if (queryFunction(6282)) {
            saveOnlineConfiguration(listFunctionDataForConfig, path, name, isForBackup)
        }
    }
}
