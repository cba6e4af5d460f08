/*
 * Builds the offline configuration lists from the file system and posts each as an ActionResult on
 * its own LiveData: types on listData, models on statusData, CVT names on fileData, import
 * outcomes on resultData. deviceTypes is the shared index: selectDeviceType and selectDeviceModel
 * look up by position, so they rely on the list from the last loadDeviceTypes. The constructor
 * loads the types once, and setSelectedIndex reloads them before selecting.
 */
package config

import androidx.lifecycle.MutableLiveData
import app.ble2.ActionResult
import app.configuration.ConfigurationViewModel
import app.constants.ProtocolConstants
import app.io.files.FileUtils
import java.io.File

/**
 * OFFLINE tab: lists the stored configurations under documents/config/versions as device type,
 * model (the code folder that holds template/3) and CVT file, and imports a .cvt.
 */
open class ConfigViewModel : ConfigurationViewModel() {
    @JvmField val listData = MutableLiveData<ActionResult>()
    @JvmField val statusData = MutableLiveData<ActionResult>()
    @JvmField val fileData = MutableLiveData<ActionResult>()
    @JvmField val resultData = MutableLiveData<ActionResult>()
    private val deviceTypes = ArrayList<String>()
    private var selectedIndex = -1

    init {
        loadDeviceTypes()
    }

    fun loadDeviceTypes() {
        deviceTypes.clear()
        // A type folder is where FileUtils.getVersionFile puts that type: under its base name's folder.
        val bases = FileUtils.listFiles2(FileUtils.getFolderFile("documents/config/versions")) as ArrayList<File>
        // Candidates are the entries directly under versions and those one level below them.
        for (dir in bases + bases.flatMap { FileUtils.listFiles2(it) as ArrayList<File> }) {
            // Keeps a directory only when rebuilding its path from the versions root, its base
            // name's folder and its own name gives an equal File, so folders lying elsewhere are
            // skipped.
            if (dir.isDirectory && File(FileUtils.getFolderFile("documents/config/versions/" + FileUtils.baseName(dir.name)), dir.name) == dir) deviceTypes.add(dir.name)
        }
        listData.value = ActionResult(ArrayList(deviceTypes))
    }

    fun selectDeviceType(typeIndex: Int) {
        selectedIndex = typeIndex
        val models = ArrayList<String>()
        // A typeIndex outside deviceTypes throws IndexOutOfBoundsException; setSelectedIndex
        // checks the range, this method does not.
        val typeDir = FileUtils.getVersionFile(deviceTypes[typeIndex])
        for (code in ProtocolConstants.codeNames.values) {
            if (File(File(File(typeDir, code), "template"), "3").exists()) {
                // A code with a template/3 folder but no entry in loopVersionNames adds no model.
                ProtocolConstants.loopVersionNames[code]?.let { models.add(it) }
            }
        }
        statusData.value = ActionResult(models)
    }

    fun selectDeviceModel(typeIndex: Int, modelIndex: Int) {
        // Lists only regular files in the type's CVT folder, by name.
        val files = (FileUtils.listFiles2(File(FileUtils.getVersionFile(deviceTypes[typeIndex]), "CVT")) as ArrayList<File>)
            .filter { it.isFile }.map { it.name }
        fileData.value = ActionResult(ArrayList(files))
    }

    fun setSelectedIndex(typeIndex: Int) {
        loadDeviceTypes()
        if (typeIndex >= 0 && typeIndex < deviceTypes.size) selectDeviceType(typeIndex)
    }

    /** Unpacks an imported .cvt into template/3 and CVT/<name>. */
    fun saveFile(fileName: String, data: ByteArray) = importTemplateAndCvt(fileName, data)

    fun setFileSaved(saved: Boolean) {
        resultData.value = ActionResult(saved)
    }

    companion object {
        @JvmStatic
        fun findCvtFile(deviceType: String, fileName: String): File? {
            // Empty arguments, or a name that is not a regular file under the type's CVT folder,
            // give null.
            if (deviceType.isEmpty() || fileName.isEmpty()) return null
            val file = File(File(FileUtils.getVersionFile(deviceType), "CVT"), fileName)
            return if (file.isFile) file else null
        }
    }
}
