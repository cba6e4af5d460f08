package app.config.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.z_2
import app.ble2.ActionResult
import app.bluetooth.BleConnection
import app.configuration.ConfigurationViewModel
import app.constants.ProtocolConstants
import app.io.files.FileUtils
import java.io.File

/**
 * DOWNLOAD tab lists: device types stored for the connected controller (folderData), the models
 * of the chosen type that hold a template (deviceData) and the CVT files of that type
 * (versionListData).
 */
open class ConfigViewModel : ConfigurationViewModel() {
    @JvmField var version: String = ""
    @JvmField val folderData = z_2<ActionResult>()
    @JvmField val deviceData = MutableLiveData<ActionResult>()
    @JvmField val versionListData = MutableLiveData<ActionResult>()
    @JvmField val configFileMessage = MutableLiveData<String>()
    private var selectedDeviceType = -1

    /** The connected controller's device type folder name. */
    val currentVersion: String
        get() = BleConnection.lastVersion

    private fun deviceTypeName(typeIndex: Int): String? =
        (folderData.value?.data as ArrayList<*>?)?.getOrNull(typeIndex) as String?

    fun selectDeviceType(typeIndex: Int) {
        selectedDeviceType = typeIndex
        val models = ArrayList<String>()
        val name = deviceTypeName(typeIndex)
        if (name != null) {
            val typeDir = FileUtils.getNestedFile("documents/config/versions/" + FileUtils.baseName(name), name)
            for (code in ProtocolConstants.codeNames.values) {
                if (File(File(File(typeDir, code), "template"), "3").exists()) {
                    ProtocolConstants.loopVersionNames[code]?.let { models.add(it) }
                }
            }
        }
        deviceData.value = ActionResult(models)
    }

    fun selectDevice(typeIndex: Int, deviceIndex: Int) {
        selectedDeviceType = typeIndex
        loadVersions(false)
    }

    /** Lists the CVT files of the chosen device type; `default` (the last upload) is left out when [withDefault] is false. */
    fun loadVersions(withDefault: Boolean) {
        val files = ArrayList<String>()
        val name = deviceTypeName(selectedDeviceType)
        if (name != null) {
            val cvtDir = File(FileUtils.getNestedFile("documents/config/versions/" + FileUtils.baseName(name), name), "CVT")
            for (file in FileUtils.listFiles2(cvtDir)) {
                if ((file as File).isFile && (withDefault || file.name != "default")) files.add(file.name)
            }
        }
        versionListData.value = ActionResult(files)
    }
}
