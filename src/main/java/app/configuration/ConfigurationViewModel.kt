/*
 * Loads a device template header and a stored CVT into DataManager, turns them into the group list
 * the configuration screens show, and saves edits to a CVT file, to a connected controller through
 * bleManager, or to both. startConfiguration clears DataManager's tables and then reloads them,
 * and later lookups (getFunctionList, findFunctionData, findGroupIndex) read that same DataManager
 * state, so they depend on a load having succeeded. Before each save, saveFunctionDataOfGroup
 * copies readCvtTable and tankList into savedFunctionList and savedCvt, so restoreFunctionList can
 * roll both back when a controller write fails. Most results and errors reach the UI as an
 * ActionResult in one of the LiveData fields. importTemplateAndCvt unpacks a combined package into
 * the template and CVT folders.
 */
package app.configuration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.z_2
import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.bluetooth.BleConnection
import app.bluetooth.ValueAssigner as RefCallback
import app.bluetooth.ResponseUtil
import app.bytes.ByteArrayUtil
import app.constants.ParameterTables
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.datamanager.FunctionLookupCallback
import app.configuration.DigitalValueLookup as GroupDataCallback
import app.enums.ConfigTypeEnum
import app.devicedata.DeviceDataHelper
import app.exception.InvalidResponseException
import app.device.exception.LockoutException
import app.handler.ConfigUpdateLambda
import app.io.files.FileUtils
import app.io.files.Logger2
import devicemessage.ResultCode
import app.upload.UploadConfigViewModel
import app.util.BinaryUtils
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication
import com.honeywell.easyset.core.models.DataPacket
import app.device.model.DeviceType
import app.device.model.FunctionDataForConfig
import app.device.model.NamedEntry as GroupDataForConfig
import app.device.model.ItemList
import com.honeywell.easyset.core.models.PacketParams
import app.device.model.SelectableOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

open class ConfigurationViewModel : UploadConfigViewModel() {
    private val tag2 = "ConfigurationViewModel"
    /**
     * Cleared at the start of saveFunctionToController and set by it or by checkWriteAccess when
     * the controller's reply is accepted; saveOnlineConfiguration reads it afterwards to choose
     * between the success message and a rollback.
     */
    var configUpdated = false
    /**
     * Snapshot of DataManager.readCvtTable, taken in saveFunctionDataOfGroup just before new
     * values are applied; restoreFunctionList copies it back.
     */
    val savedFunctionList = ArrayList<FunctionDataForConfig>()
    /**
     * Snapshot of DataManager.tankList, the loaded CVT image, taken together with
     * savedFunctionList.
     */
    private val savedCvt = ArrayList<Byte>()
    @JvmField val functionCache = HashMap<String, String>()
    /**
     * savedFileNames returns this value unchanged.
     */
    var udcType = ""
    /** The device type whose stored CVT names the save dialog lists. */
    val savedFileNames get() = udcType
    @JvmField val configLiveData = z_2<ActionResult>()
    @JvmField val cvtDataLiveData = z_2<ActionResult>()
    @JvmField val ethernetLiveData = z_2<ActionResult>()
    @JvmField val saveResultLiveData = z_2<ActionResult>()
    @JvmField val onlineSaveLiveData = z_2<ActionResult>()
    val startLiveData = MutableLiveData<String?>()
    @JvmField val errorLiveData = z_2<ActionResult>()
    @JvmField val lockoutLiveData = z_2<ActionResult>()
    /**
     * Same object as confirmationEvent; being a getter, it reads the field at call time, so the
     * later declaration order does not matter.
     */
    val functionQueryLiveData get() = confirmationEvent
    @JvmField val confirmationEvent = z_2<Any>()

    init {
        // Set in init so that every request this view model sends through bleManager uses this
        // timeout.
        bleManager.timeoutMs = 30000L
    }

    /**
     * The list handed to getFunctionList is new and is not returned, so callers of this method get
     * only the ResultCode.
     */
    fun fetchFunctionList(groupData: GroupDataForConfig): ResultCode = getFunctionList(groupData, ArrayList<Any?>())

    fun getFunctionCache() = functionCache

    /** Opens a configuration: the template of [deviceType] (code folder) and the CVT [file]. */
    fun startConfigurationWithFile(configType: ConfigTypeEnum, file: File, deviceType: DeviceType) =
        startConfiguration(configType, file, onlineDeviceType = deviceType)

    /** Reads the configuration from the controller again (cvtReady then restarts the list). */
    fun refreshGroups(isAutoRun: Boolean) = startUpload(isAutoRun)

    /** DRC900C: asks first when the change pauses an enabled totalizer (SetModeCoroutine). */
    fun saveConfigurationForDRC900C(
        configTypeEnum: ConfigTypeEnum,
        updatedFunctionList: ArrayList<FunctionDataForConfig>,
        udcType: String,
        fileName: String,
        overwrite: Boolean,
    ) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared; the
        // method itself returns at once, without waiting for the save.
        viewModelScope.launch { SetModeCoroutine(configTypeEnum, this@ConfigurationViewModel, updatedFunctionList, udcType, fileName, overwrite, null).invokeSuspend(Unit) }
    }

    /**
     * Probes one function by writing a digital value with option 0 selected at functionOffset;
     * returns true for any non-empty reply that differs from ERROR_CODE_PATTERN_D, and otherwise
     * posts the generic error and returns false.
     */
    suspend fun queryFunction(functionOffset: Short): Boolean {
        val functionData = FunctionDataForConfig()
        val selectableOptions = SelectableOptions()
        selectableOptions.select(0.toByte())
        functionData.functionOffset = functionOffset
        functionData.isString = false
        functionData.isAnalog = false
        functionData.digitalData = selectableOptions
        val writeRequest = ResponseUtil.buildWriteRequest(functionData, true)
        val response = bleManager.sendRequest(writeRequest as ArrayList<Byte>, true) as ArrayList<Any?>
        if (response.size > 0 && response != ProtocolConstants.ERROR_CODE_PATTERN_D) {
            return true
        }
        errorLiveData.value =
            ActionResult(
                Pair(
                    (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error_title),
                    (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error),
                ),
            )
        return false
    }

    /**
     * Chooses the template folder from where the CVT came from: offline it is two levels above the
     * CVT file, online it is built from the device type. Each failure, whether a missing file, an
     * empty read, a failed load or a failed group collection, ends the same way: an empty
     * ActionResult goes to cvtDataLiveData and an empty list is returned.
     */
    fun startConfiguration(
        configType: ConfigTypeEnum,
        selectedCVTFile: File,
        offline: ArrayList<GroupDataForConfig> = ArrayList(),
        onlineDeviceType: DeviceType?,
    ): ArrayList<GroupDataForConfig> {
        Logger2.debug("start configuration, config Type is $configType, device type is ${onlineDeviceType?.name}")

        // Cleared before any file is read, so a load that fails part way leaves these tables empty
        // rather than holding the previous configuration.
        DataManager.readCvtTable.clear()
        DataManager.functionCache.clear()
        var file: File? = null
        if (onlineDeviceType == null) {
            // When the CVT path has fewer than two parent levels, file stays null, and File(null,
            // "template") then resolves "template" as a relative path.
            file = selectedCVTFile.parentFile?.parentFile
        } else {
            // getValue throws NoSuchElementException when the device code has no entry in
            // codeNames.
            onlineDeviceType.let {
                file =
                    FileUtils.getFolderFile(
                        "documents/config/versions/${
                            FileUtils.baseName(it.name)
                        }/${it.name}/${
                            ProtocolConstants.codeNames.getValue(it.code)
                        }",
                    )
            }
        }
        // The header file has the same path that importTemplateAndCvt writes: the folder, then
        // "template", then "3".
        val binHeaderFile = File(File(file, "template"), "3")
        if (!binHeaderFile.exists() || !selectedCVTFile.exists()) {
            cvtDataLiveData.f(ActionResult(ArrayList<Any?>()))
            return ArrayList()
        }
        val binHeader = DeviceDataHelper.readVerifiedBytes(binHeaderFile, false)
        val cvtData = DeviceDataHelper.readVerifiedBytes(selectedCVTFile, false)
        if (binHeader.isEmpty() || cvtData.isEmpty()) {
            cvtDataLiveData.f(ActionResult(ArrayList<Any?>()))
            return ArrayList()
        }
        val loadResult = DataManager.loadTemplateAndCvt(binHeader, cvtData)
        if (loadResult != ResultCode.DM_SUCCESS) {
            cvtDataLiveData.f(ActionResult(ArrayList<Any?>()))
            return ArrayList()
        }
        // Byte 56 of the header selects the device-specific handling below; a loaded header holds
        // at least 64 bytes.
        val deviceType = binHeader[56]
        // A fresh record is filled from the CVT here; its settings.penCount is read further down
        // to decide on the second pen.
        DataManager.messageRecord = ItemList()

        DataManager.getMsgDataFromCvt(DataManager.messageRecord)
        val groupList = Ref.ObjectRef<ArrayList<GroupDataForConfig>>()
        // A shallow copy, so groups collected below are not appended to the caller's offline list,
        // although the group objects are shared with it.
        groupList.element = offline.clone() as ArrayList<GroupDataForConfig>
        // The callback is given the Ref that holds the list, so the list published at the end is
        // whatever groupList.element holds once collection has finished.
        if (DataManager.collectEntries(RefCallback(groupList, 18)) != ResultCode.DM_SUCCESS) {
            cvtDataLiveData.f(ActionResult(ArrayList<Any?>()))
            return ArrayList()
        }
        val ethernetSupported = DataManager.isEthernetSupported()
        Logger2.debug("isEthernetSupported: $ethernetSupported")
        if (ethernetSupported) {
            // The result of this second pass is not checked, so if it fails, the groups from the
            // first pass are still published.
            DataManager.collectEntries(
                GroupDataCallback(
                    RefCallback(groupList, 21),
                    ParameterTables.menuSections["COM   "] ?: "Communication",
                    2,
                    ParameterTables.communicationParams["COMSTA"] ?: "Communication Type",
                ),
            )
        }
        if (deviceType == 4.toByte()) {
            // The digital value from findGroupIndex is used directly as the index into
            // channelTableNames.
            val pen1Index = findGroupIndex(groupList.element, "PEN 1 ", "PN1CHN")
            DataManager.pen1Channels = ProtocolConstants.channelTableNames[pen1Index]

            // The char '2' is compared here; a null settings object gives false, which skips pen 2
            // and, below, totalizer 2.
            if (DataManager.messageRecord.settings?.penCount == '2') {
                DataManager.pen2Channels =
                    ProtocolConstants.channelTableNames[findGroupIndex(groupList.element, "PEN 2 ", "PN2CHN")]
            }

            // Holds the digital value of the enable function, or -1 when the group or function
            // cannot be read.
            DataManager.totalizer1Enable = findGroupIndex(groupList.element, "TOTLR1", "T1ENB ")

            if (DataManager.messageRecord.settings?.penCount == '2') {
                DataManager.totalizer2Enable = findGroupIndex(groupList.element, "TOTLR2", "T2ENB ")
            }
        }

        // The same list is both published and returned.
        cvtDataLiveData.f(ActionResult(groupList.element))
        return groupList.element
    }

    /**
     * readCvtTable is always restored; tankList is restored only when a snapshot exists, so before
     * the first save it is left as it is.
     */
    fun restoreFunctionList() {
        DataManager.readCvtTable.clear()
        DataManager.readCvtTable.addAll(savedFunctionList)
        // The values themselves live in the loaded CVT image: it goes back to the snapshot too.
        if (savedCvt.isNotEmpty()) DataManager.tankList.apply { clear(); addAll(savedCvt) }
    }

    /**
     * Returns right away; offlineSave runs later in viewModelScope.
     */
    fun saveConfiguration(
        configTypeEnum: ConfigTypeEnum,
        updatedFunctionList: ArrayList<FunctionDataForConfig>,
        udcType: String,
        fileName: String,
        overwrite: Boolean,
    ) {
        Logger2.debug("saveConfiguration:$updatedFunctionList")
        viewModelScope.launch(
            block = { offlineSave(configTypeEnum, updatedFunctionList, udcType, fileName, overwrite) },
        )
    }

    /**
     * Writes the CVT's Ethernet file 0x7650 to the controller; throws when the controller refuses it.
     * */
    suspend fun checkWriteAccess() {
        // The request is built in three steps that must run in order: prepareRequest, then
        // readPacketParams fills params through the callback, then buildPacket turns those fields
        // into packets.
        DataManager.prepareRequest()
        val params = Ref.ObjectRef<PacketParams>()
        params.element = PacketParams()
        DataManager.readPacketParams(params.element, RefCallback(params, 20))
        val packets = ArrayList<DataPacket>()
        val header = params.element
        DataManager.buildPacket(
            DataManager.packetType,
            packets,
            header.command,
            header.subCommand,
            header.address,
            header.length,
            header.count,
            header.flags,
            header.data,
        )
        var request = ArrayList<Byte>()
        // Only a single packet is sent; if buildPacket yields none or several, request stays empty
        // and an empty request is sent.
        if (packets.size == 1) {
            // The length is taken before the header is rewritten and excludes the first three
            // bytes; for example, a 20-byte packet gives 17. request is the packet's own list, so
            // the writes below change that packet.
            val length = (packets[0].bytes.size - 3).toByte()
            request = packets[0].bytes
            // Overwrite the packet header bytes
            request[0] = (-128).toByte()
            request[1] = 21.toByte()
            request[2] = length
            request[3] = 16.toByte()
        }
        val response = bleManager.sendRequest(request, true) as ArrayList<Any?>?
        if (response != null && response.size == 3 && (response[1] as Number).toByte() == (-107).toByte()) {
            if (DataManager.deviceRecord.settings?.lockoutEnabled == true) {
                throw LockoutException()
            }
            throw InvalidResponseException()
        }
        configUpdated = true
    }

    /**
     * Applies one change locally and then sends it to the controller; every failure calls
     * restoreFunctionList and posts an error. The rollback restores memory only: a CVT file that
     * saveCvtFile has already written stays on disk.
     */
    suspend fun saveOnlineConfiguration(
        updatedFunctionList: ArrayList<FunctionDataForConfig>,
        udcType: String?,
        fileName: String?,
        overwrite: Boolean,
    ) {
        Logger2.debug("onlineConfigurationSave:$updatedFunctionList")
        if (updatedFunctionList.size <= 0) {
            Logger2.info("onlineConfigurationSave", "no function need to update")
            errorLiveData.value =
                ActionResult(
                    Pair(
                        (AppPrefs.context.application as UDCApplication).getString(2131820969),
                        (AppPrefs.context.application as UDCApplication).getString(2131821041),
                    ),
                )
            return
        }
        val updatedFunction = updatedFunctionList[0]
        // Only the first entry is applied and sent; any further entries in the list are ignored.
        if (!saveFunctionDataOfGroup(arrayListOf(updatedFunctionList[0]), udcType, fileName, overwrite)) {
            restoreFunctionList()
            errorLiveData.value =
                ActionResult(
                    Pair(
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error_title),
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error),
                    ),
                )
            return
        }
        try {
            saveFunctionToController(updatedFunction)
            // configUpdated was set by saveFunctionToController; a reply that it accepted without
            // setting the flag ends in the rollback below.
            if (configUpdated) {
                Logger2.info("onlineConfigurationSave", "updated function ${updatedFunction.functionAsciiName} value successfully")
                onlineSaveLiveData.value =
                    ActionResult(
                        Pair(
                            (AppPrefs.context.application as UDCApplication).getString(2131821012),
                            (AppPrefs.context.application as UDCApplication).getString(2131821031),
                        ),
                    )
                return
            }
            Logger2.debug("updated function ${updatedFunction.functionAsciiName} value failed")
            restoreFunctionList()
            errorLiveData.value =
                ActionResult(
                    Pair(
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error_title),
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error),
                    ),
                )
        } catch (e: LockoutException) {
            // This catch must come before the general Exception catch so that a lockout gets its
            // own title.
            Logger2.info("onlineConfigurationSave", "FmVersionException")
            restoreFunctionList()
            errorLiveData.value =
                ActionResult(
                    Pair(
                        (AppPrefs.context.application as UDCApplication).getString(2131820546),
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error),
                    ),
                )
        } catch (e: Exception) {
            Logger2.info("onlineConfigurationSave", e.toString())
            restoreFunctionList()
            errorLiveData.value =
                ActionResult(
                    Pair(
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error_title),
                        (AppPrefs.context.application as UDCApplication).getString(R.string.generic_error),
                    ),
                )
        }
    }

    /**
     * Writes DataManager.tankList to the CVT folder under the version folder, creating that folder
     * when needed; when the file already exists and overWrite is false it returns without writing
     * and without reporting anything.
     */
    fun saveCvtFile(
        deviceType: String,
        overwriteCvt: String,
        overWrite: Boolean,
    ) {
        Logger2.debug("saveCvtFile udcType: $deviceType, fileName: $overwriteCvt, overwrite:$overWrite")
        val sub = File(FileUtils.getVersionFile(deviceType), "CVT")
        FileUtils.ensureDirectory(sub)
        val newFileName = File(sub, overwriteCvt)
        if (newFileName.exists() && !overWrite) {
            return
        }
        FileUtils.saveData(DataManager.tankList, newFileName, true)
    }

    /**
     * Update the FunctionList with new data.
     * */
    fun saveFunctionDataOfGroup(
        updatedFunctionList: ArrayList<FunctionDataForConfig>,
        udcType: String?,
        fileName: String?,
        overwriteCvt: Boolean,
    ): Boolean {
        // The snapshot must be taken before appendFlagsA changes DataManager, because
        // restoreFunctionList brings back exactly this state.
        savedFunctionList.clear()
        savedFunctionList.addAll(DataManager.readCvtTable)
        savedCvt.clear()
        savedCvt.addAll(DataManager.tankList)
        Logger2.debug("saveFunctionDataOfGroup: $updatedFunctionList")
        val result = DeviceDataHelper.appendFlagsA(DataManager, updatedFunctionList, udcType)
        // The file is written only on success and only when both names are given; callers pass
        // null to update memory alone.
        if (result == ResultCode.DM_SUCCESS && udcType != null && fileName != null) saveCvtFile(udcType, fileName, overwriteCvt)
        return result == ResultCode.DM_SUCCESS
    }

    /**
     * Send the Updated function to Controller.
     * */
    suspend fun saveFunctionToController(modifiedFunction: FunctionDataForConfig) {
        Logger2.debug("saveFunctionOfGroupToController:$modifiedFunction")
        // Cleared first, so that a value left over from an earlier write cannot make this one look
        // successful.
        configUpdated = false
        val updatePacket = ResponseUtil.buildWriteRequest(modifiedFunction, true)
        val returnPacket = bleManager.sendRequest(updatePacket as ArrayList<Byte>, true) as ArrayList<Any?>?
        if (returnPacket == null || returnPacket.size != 3) {
            if (returnPacket == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                throw InvalidResponseException()
            }
            configUpdated = true
            return
        }
        // A three-element reply whose second element is 149 as a byte means a lockout when lockout
        // is enabled and an invalid response otherwise; any other three-element reply returns with
        // configUpdated still false.
        if (DataManager.deviceRecord.settings?.lockoutEnabled == true && (returnPacket[1] as Number).toByte() == 149.toByte()) {
            throw LockoutException()
        }

        if ((returnPacket[1] as Number).toByte() == 149.toByte()) {
            throw InvalidResponseException()
        }
    }

    fun postOverwriteFlag(overwriteFlag: Boolean) {
        // Wraps the flag in an ActionResult for the observers of ethernetLiveData.
        ethernetLiveData.value = ActionResult(overwriteFlag)
    }

    fun getEthernetDataFromCvt(l: (Any?) -> Any?) {
        // A failure here is only logged; nothing is posted to any LiveData.
        if (DataManager.readEthernetDataFromCvt(ConfigUpdateLambda(this, 4, l)) != ResultCode.DM_SUCCESS) {
            Logger2.error("getEthernetDataFromCvt", "get ethernet data from Cvt failed")
        }
    }

    fun getFunctionList(
        groupData: GroupDataForConfig,
        functionList: ArrayList<*>,
    ): ResultCode {
        // The result of readFunctionList is returned unchanged; a failure is also logged.
        val result = DeviceDataHelper.readFunctionList(DataManager, groupData, ConfigUpdateLambda(this, 5, functionList))
        if (result != ResultCode.DM_SUCCESS) Logger2.error(tag2, "Get function list failed")
        return result
    }

    /**
     * Expects a 4-byte header length, a 4-byte CVT length, the header bytes, the CVT bytes, and
     * then a UTF-8 build name that fills the rest of the data. For example, with lengths 64 and
     * 100 in a 178-byte array, the header is bytes 8 to 71, the CVT is bytes 72 to 171, and the
     * name is the last 6 bytes.
     */
    fun importTemplateAndCvt(
        fileName: String,
        data: ByteArray,
    ) {
        Logger2.debug("importTemplateAndCvt:Data: $data fileName: $fileName")

        val timeStamp: String = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
        // Only ".cvt" is replaced, so "unit.cvt" becomes "unit_" followed by the formatted time,
        // which contains a space and colons; a name without ".cvt" gets no timestamp at all.
        val updatedFileName = fileName.replace(".cvt", "_$timeStamp")
        if (!isSingleFileName(updatedFileName)) {
            Logger2.error("importTemplateAndCvt", "invalid file name")
            return
        }
        BleConnection.lastReceived = updatedFileName
        var currentOffset = 0
        // Length of the binary header data
        val offset1 = ByteArrayUtil.toInt(BinaryUtils.subBytes(0, 4, data).toByteArray())
        currentOffset += 4
        // Length of the cvt data
        val offset2 = ByteArrayUtil.toInt(BinaryUtils.subBytes(currentOffset, 4, data).toByteArray())
        currentOffset += 4
        // All System Templates
        val binderHeaderData = BinaryUtils.subBytes(currentOffset, offset1, data)
        currentOffset += offset1
        // All cvt Templates
        val offset1Cvt = BinaryUtils.subBytes(currentOffset, offset2, data)
        // Whatever follows the header and the CVT is taken as the build name.
        val cvtBytes = data.size - (currentOffset + offset2)
        currentOffset += offset2
        val configHeaderData = BinaryUtils.subBytes(currentOffset, cvtBytes, data).toByteArray()
        val buildName = String(configHeaderData, Charsets.UTF_8)
        if (!isSingleFileName(buildName)) {
            Logger2.error("importTemplateAndCvt", "invalid build name")
            return
        }
        BleConnection.lastSent = buildName
        // Byte 56 of the header is the same device byte that startConfiguration reads.
        val deviceCode = binderHeaderData[56]
        if (ProtocolConstants.codeNames.containsKey(deviceCode)) {
            val device = ProtocolConstants.codeNames.getValue(deviceCode)
            BleConnection.lastError = ProtocolConstants.loopVersionNames.getValue(device)
        } else {
            // An unknown device code falls back to the entry for code 0x00; getValue throws if
            // that entry is missing as well.
            BleConnection.lastError =
                ProtocolConstants.loopVersionNames.getValue(ProtocolConstants.codeNames.getValue(0x00.toByte()))
        }

        // The template goes under the device folder and the CVT under the version folder for
        // buildName, the same "template"/"3" and "CVT" names that startConfiguration and
        // saveCvtFile use.
        val deviceType = DeviceType(buildName, deviceCode)
        var dir = FileUtils.getDeviceFile(deviceType)
        dir = FileUtils.getSubFile(dir, "template")
        FileUtils.ensureDirectory(dir)
        FileUtils.saveData(binderHeaderData, FileUtils.getSubFile(dir, "3"), true)
        dir = FileUtils.getVersionFile(buildName)
        dir = FileUtils.getSubFile(dir, "CVT")
        FileUtils.ensureDirectory(dir)
        FileUtils.saveData(offset1Cvt, FileUtils.getSubFile(dir, updatedFileName), true)
    }

    /**
     * File(name).name equals name only when name contains no path separator; for example "a/b"
     * yields "b", so the name is rejected, just as an empty name, "." and ".." are.
     */
    private fun isSingleFileName(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." && File(name).name == name

    companion object {
        /** The name the DRC totalizer check (SetModeCoroutine) reads a function by. */
        @JvmStatic fun readFunction(groupName: String, functionName: String) = findFunctionData(groupName, functionName)

        /**
         * If the lookup finds nothing, the fresh, empty FunctionDataForConfig created here is
         * returned; the result of collectEntries is not checked.
         */
        @JvmStatic fun findFunctionData(
            groupName: String,
            functionName: String,
        ): FunctionDataForConfig {
            val functionData = Ref.ObjectRef<FunctionDataForConfig>()
            functionData.element = FunctionDataForConfig()
            DataManager.collectEntries(FunctionLookupCallback(groupName, functionData, functionName, 1))
            return functionData.element
        }

        /**
         * l is passed straight through as the lookup's callback; nothing is returned.
         */
        @JvmStatic fun getSecurityLockout(l: (Any?) -> Unit) {
            DataManager.collectEntries(
                GroupDataCallback(
                    l,
                    ParameterTables.menuSections["SECURY"] ?: "Security",
                    2,
                    ParameterTables.securityKeys["LOCK  "] ?: "Lockout",
                ),
            )
        }

        /**
         * Returns the digital value of [secondName] in the group [name], or -1 when it is not found.
         * */
        fun findGroupIndex(
            firstArray: ArrayList<GroupDataForConfig>,
            name: String,
            secondName: String,
        ): Int {
            // Starts at -1, so the caller gets -1 unless the function read below changes it.
            val digitalValue = Ref.IntRef()
            digitalValue.element = -1
            val groups = Ref.ObjectRef<ArrayList<GroupDataForConfig>>()
            groups.element = firstArray
            // Only when the given list is empty are the groups collected from DataManager; a
            // non-empty list is searched as given.
            if (firstArray.isEmpty()) {
                DataManager.collectEntries(RefCallback(groups, 19))
            }
            try {
                // Group names are matched exactly, padding included (for example "PEN 1 "); when
                // no group matches, first throws NoSuchElementException, which the catch below
                // turns into -1.
                val group = groups.element.first { it.name == name }
                DeviceDataHelper.readFunctionList(DataManager, group, ConfigUpdateLambda(digitalValue, 3, secondName))
            } catch (e: NoSuchElementException) {
                Logger2.error("DataManager", "digital value mismatch " + e.cause)
                digitalValue.element = -1
            } catch (e: Exception) {
                Logger2.error("DataManager", "digital value lookup failed $e")
                digitalValue.element = -1
            }
            return digitalValue.element
        }
    }
}
