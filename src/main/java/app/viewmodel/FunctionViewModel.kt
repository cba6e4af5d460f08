package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.upload.UploadConfigViewModel

/**
 * ONLINE tab: reads the controller's configuration with the upload engine, then the tab opens
 * it as CVT/default.
 */
class FunctionViewModel : UploadConfigViewModel() {
    @JvmField val completed = MutableLiveData<Boolean>()
    @JvmField var interrupted = false
    @JvmField val scope = viewModelScope

    fun startConfig(isAutoRun: Boolean) {
        interrupted = false
        startUpload(isAutoRun)
    }

    fun stopConfig() = abortUpload()

    fun setSelectedFile(fileName: String, overwrite: Boolean) = saveCvtFile(fileName, overwrite)

    fun loadFile(fileName: String, overwrite: Boolean) = saveCvtFile(fileName, overwrite)
}
