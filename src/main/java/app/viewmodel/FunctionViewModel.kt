package app.viewmodel

import app.upload.UploadConfigViewModel

/**
 * ONLINE tab and the edit screen's refresh: read the controller's configuration with the upload
 * engine (CVT/default); `completed` / `resultLiveData` carry its failure result.
 */
class FunctionViewModel : UploadConfigViewModel() {
    @JvmField val completed = resultState
    val resultLiveData get() = resultState

    fun startConfig(isAutoRun: Boolean) = startUpload(isAutoRun)

    fun fetchFunctions(isAutoRun: Boolean) = startUpload(isAutoRun)

    fun stopConfig() = abortUpload()

    fun setSelectedFile(fileName: String, overwrite: Boolean) = saveCvtFile(fileName, overwrite)

    fun setDefaultConfig(fileName: String, overwrite: Boolean) = saveCvtFile(fileName, overwrite)
}
