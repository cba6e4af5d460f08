/*
 * Downloads a stored configuration file to a controller connected over a BLE session, and lists
 * the configuration versions on disk for the screen. At construction it lists the version folders.
 * startDownload launches a checking coroutine. executeDownload reads the controller's config
 * directory and com-address lookup, merges the device template with the chosen file into
 * DataManager, compares com and (where both sides support it) ethernet addresses, then sends every
 * download group packet by packet. requestCode and responseOffset are filled by
 * processBufferForComAddress and read by readComAddress and getComAddressFromCvt, so that call
 * must come first. Outcomes and messages are handed to the ActionResult holders declared below.
 */
package app.config.sync

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.z_2
import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.bluetooth.BleConnection
import app.bluetooth.BluetoothService
import app.bluetooth.ValueAssigner
import app.enums.ConfigTypeEnum
import app.download.DownloadResult
import app.config.viewmodel.ConfigViewModel
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.datamanager.DataType
import app.datamanager.DeviceSettings
import app.devicedata.DeviceDataHelper
import app.device.model.AnalogSlots
import app.device.model.DeviceType
import app.device.model.ItemGroupWithList
import app.device.model.ItemHolder
import app.device.model.ItemList
import app.device.model.ListContainer
import app.device.model.NameHolder
import app.device.model.NamedEntry
import app.device.model.ShortDefault
import app.device.model.ShortIntRecord
import app.device.model.ShortValue
import app.device.exception.FmVersionException
import app.device.exception.ReadCommandException
import app.device.exception.WriteCommandException
import app.io.files.FileUtils
import app.io.files.Logger2
import app.parser.processBufferByRange
import app.util.BinaryUtils
import com.honeywell.easyset.R
import devicemessage.ResultCode
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef
import java.io.File

class DownloadConfigViewModel : ConfigViewModel() {

    /**
     * Set by readConfigData from the directory header; executeDownload uses it as the controller's
     * device code when no folder name is given.
     */
    var deviceType: Byte = 0
    /**
     * Read as a big-endian short from bytes 16-17 of the processBufferForComAddress reply; stays 0
     * until then. readComAddress requests it, and getComAddressFromCvt uses it as the index-table
     * key.
     */
    var requestCode : Short = 0
    /**
     * Read from bytes 18-19 of the same reply; the com address float starts one byte after this
     * position in the readComAddress response.
     */
    var responseOffset : Short = 0
    /**
     * Both addresses are compared with exact Float equality. If getComAddressFromCvt finds no
     * record, cvtComAddress keeps whatever value it already held.
     */
    var comAddress : Float = 0f
    var cvtComAddress : Float = 0f
    /**
     * Set by checkEthernetSupport and updateControllerEthernet; only when both are true does
     * executeDownload compare IP addresses as well as com addresses.
     */
    var cvtEthernetSupported = false
    var controllerEthernetSupported = false

    /**
     * resultData gets the user-facing failure and lockout strings, and errorData gets the FM
     * message from checkVersionState.
     */
    @JvmField val resultData = z_2<ActionResult>()
    @JvmField val progressData = z_2<ActionResult>()
    @JvmField val errorData = z_2<ActionResult>()
    @JvmField val versionData = z_2<ActionResult>()
    @JvmField val stateData = z_2<ActionResult>()
    @JvmField val lockoutData = z_2<ActionResult>()

    /**
     * Reassigned by loadVersionFolders; with no version it ends up holding the files of the last
     * base-name folder read.
     */
    var versionFolders: ArrayList<File> = arrayListOf()

    /**
     * executeDownload only stores the three mismatch values here. On the next call a stored
     * mismatch skips the address comparison, so the packets are sent.
     */
    var downloadResult: DownloadResult = DownloadResult.DOWNLOAD_NOT_STARTED
    /**
     * Filled by readConfigData. updateControllerEthernet casts each of its items to ShortDefault.
     */
    var configPacket = ItemHolder()
    /**
     * Each group's entries hold one whole packet when count is 1; otherwise they hold count
     * packets laid end to end, sized by items.
     */
    var downloadItems = arrayListOf<ItemGroupWithList>()
    /**
     * Only the first slot of each is compared, as the IP address, in executeDownload.
     */
    var controllerInfo = AnalogSlots()
    var cvtInfo = AnalogSlots()

    /**
     * version must be set before loadVersionFolders, which picks its branch by whether version is
     * empty.
     */
    init {
        // Registers this model as the BLE callback and sets a long timeout of 100000 ms for the
        // register reads and writes below.
        bleManager.callback = this
        bleManager.timeoutMs = 100000
        // Takes the version from the last BLE connection; an empty value selects the
        // merge-everything branch of loadVersionFolders.
        version = BleConnection.lastVersion
        versionFolders.clear()
        loadVersionFolders()
    }

    private fun loadVersionFolders() {
        val folderData = this.folderData
        // With a version, versions come from that version's base-name folder. Device codes 1 and
        // 2 accept every version, and other codes need a subfolder named codeNames[deviceCode]. A
        // missing root posts an empty list.
        if (version.isNotEmpty()) {
            // The root is named by the base name of the version, and its children are the
            // candidate version folders.
            val committedRoot = FileUtils.getFolderFile("documents/config/versions/" + FileUtils.baseName(version))
            if (committedRoot.exists()) {
                versionFolders = FileUtils.listFiles2(committedRoot)
                val filteredVersions = ArrayList<String>()
                for (file in versionFolders) {
                    if (DataManager.deviceCode == 2.toByte() ||
                        DataManager.deviceCode == 1.toByte()) {
                        filteredVersions.add(file.name)
                    } else {
                        val deviceFolder = FileUtils.getFolderFile(
                            "documents/config/versions/" +
                                    FileUtils.baseName(version) + "/" +
                                    file.name + "/" + ProtocolConstants.codeNames[DataManager.deviceCode]
                        )
                        if (deviceFolder.exists()) {
                            filteredVersions.add(file.name)
                        }
                    }
                }
                // Only the names that passed the device-code filter are handed on; the files stay
                // in versionFolders.
                folderData.f(ActionResult(filteredVersions))
            } else {
                folderData.f(ActionResult(arrayListOf<String>()))
            }
        } else {
            // Without a version, version names from every base-name folder are merged into one
            // list. A missing root posts nothing.
            val root = FileUtils.getFolderFile("documents/config/versions")
            if (root.exists()) {
                versionFolders = FileUtils.listFiles2(root)
                val baseNameFolders = ArrayList<String>()
                // This local list shadows the property, which ends up holding the files of the
                // last base-name folder listed.
                val versionFolders = ArrayList<String>()
                // First the top-level base-name folders are collected, and then each one is listed
                // in turn.
                for (file in this.versionFolders) {
                    baseNameFolders.add(file.name)
                }
                for (folder in baseNameFolders) {
                    // Each pass replaces the property, so after the loop it holds only the last
                    // folder's files. The names themselves collect in the local list.
                    this.versionFolders = FileUtils.listFiles2(FileUtils.getFolderFile("documents/config/versions/$folder"))
                    for (file in this.versionFolders) {
                        versionFolders.add(file.name)
                    }
                }
                Logger2.error("EvdeVelViewModel", "checkAndPopulateDeviceFolders: $baseNameFolders")
                folderData.f(ActionResult(versionFolders))
            }
        }
    }

    /**
     * Returns at once; the check and any later download run on scope.
     */
    fun startDownload(selectedFolder: String, cvtFileName: String) {
        // The stored configuration is first checked against the connected device; its
        // "MSG_MATCHED" on progressData lets the screen send it.
        scope.launch(block = UnsupportedConfigChecker(selectedFolder, cvtFileName, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    suspend fun executeDownload(selectedCvtFile: File, selectedFolder: String): DownloadResult {
        return try {
            // Without a successful login the session is released and the download fails before any
            // register is read.
            if (!bleManager.isSuccess()) {
                Logger2.debug("Login failed, calling disconnect")
                bleManager.releaseSession()
                return DownloadResult.DOWNLOAD_FAILED
            }

            // Order matters here. readConfigData sets deviceType and configPacket before they are
            // read on the next lines, and processBufferForComAddress sets requestCode and
            // responseOffset before readComAddress and getComAddressFromCvt use them.
            readConfigData()
            // Holds the byte deviceType when selectedFolder is empty and the folder string
            // otherwise. This value is compared against the device code parsed from the file's
            // path.
            val folderDeviceType: Any = if (selectedFolder.isEmpty()) deviceType else selectedFolder
            updateControllerEthernet()
            processBufferForComAddress()
            readComAddress()
            // The current version and device code choose the device folder whose template
            // copyTemplate merges with the selected file.
            val deviceType = DeviceType(currentVersion, DataManager.deviceCode)
            copyTemplate(selectedCvtFile, deviceType)
            checkEthernetSupport()
            // A mismatch stored by an earlier call means the user has already chosen to go on, so
            // all comparisons are skipped.
            when (downloadResult) {
                DownloadResult.DOWNLOAD_COM_ADR_MISMATCH,
                DownloadResult.DOWNLOAD_IPADDR_MISMATCH,
                DownloadResult.DOWNLOAD_COM_ADR_AND_IPADDR_MISMATCH -> {
                    Logger2.info("executeDownload: has execute the download just now, but due to ip/com are not match, so need to execute again according to user's selection")
                }

                else -> {
                    // The grandparent folder of the selected file is taken as the device code when
                    // its name is all digits; for example, ".../5/x/file" gives 5.
                    val deviceCodeFolder = selectedCvtFile.parentFile?.parentFile
                    if (deviceCodeFolder != null && TextUtils.isDigitsOnly(deviceCodeFolder.name)) {
                        // A device-type mismatch is only logged. Control then falls through to the
                        // packet loop below.
                        if (folderDeviceType != deviceCodeFolder.name.toByte()) {
                            Logger2.info("executeDownload: device type between controller and cvt are mismatch, " + "the controller device tye is $folderDeviceType, " + "the cvt device type is ${deviceCodeFolder.name}")
                        } else if (controllerEthernetSupported && cvtEthernetSupported) {
                            Logger2.info("executeDownload: both controller and cvt file supported ethernet")
                            readControllerInfo()
                            getEthernetDataFromCvt()
                            getComAddressFromCvt()
                            val comAddressSame = (comAddress == cvtComAddress)
                            // deepEquals compares the two IP arrays by content rather than by
                            // reference.
                            val ipAddressSame = java.util.Objects.deepEquals(controllerInfo.first.value, cvtInfo.first.value)
                            // Both same lets the download go on. Any difference stores the
                            // matching mismatch result and returns before sending, so the caller
                            // can ask the user and call again.
                            when {
                                comAddressSame && ipAddressSame -> Logger2.info(
                                    "executeDownload" + " : controller com address and cvt com address are same \n controller" + " ip address and cvt ip address are same"
                                )

                                !comAddressSame && ipAddressSame -> {
                                    Logger2.info(
                                        "executeDownload: controller com address and" + " cvt com address are mismatch \n controller ip address and cvt ip address" + " are same"
                                    )
                                    downloadResult = DownloadResult.DOWNLOAD_COM_ADR_MISMATCH
                                    return DownloadResult.DOWNLOAD_COM_ADR_MISMATCH
                                }

                                comAddressSame && !ipAddressSame -> {
                                    Logger2.info(
                                        "executeDownload: controller com address and cvt com address are same \n controller ip address and cvt ip address are mismatch"
                                    )
                                    downloadResult = DownloadResult.DOWNLOAD_IPADDR_MISMATCH
                                    return DownloadResult.DOWNLOAD_IPADDR_MISMATCH
                                }

                                else -> {
                                    Logger2.info(
                                        "executeDownload" + " : controller com address and cvt com address are" + " mismatch \n controller ip address and cvt ip address are" + " mismatch"
                                    )
                                    downloadResult = DownloadResult.DOWNLOAD_COM_ADR_AND_IPADDR_MISMATCH
                                    return DownloadResult.DOWNLOAD_COM_ADR_AND_IPADDR_MISMATCH
                                }
                            }
                        } else {
                            // Without ethernet on both sides, only the com addresses are compared.
                            // A mismatch stores and returns DOWNLOAD_COM_ADR_MISMATCH before
                            // anything is sent.
                            val comAddressSame: Boolean
                            Logger2.info("executeDownload: controller and cvt are not support ethernet, ${"controller's ethernet support status is $controllerEthernetSupported, " + "cvt ethernet support status is $cvtEthernetSupported"}")
                            getComAddressFromCvt()
                            if (comAddress == cvtComAddress) {
                                comAddressSame = true
                            } else {
                                Logger2.info("executeDownload: controller com address and cvt com address are mismatch")
                                downloadResult = DownloadResult.DOWNLOAD_COM_ADR_MISMATCH
                                comAddressSame = false
                            }
                            if (comAddressSame) {
                                Logger2.info("executeDownload: controller com address and cvt com address are same")
                            } else {
                                return DownloadResult.DOWNLOAD_COM_ADR_MISMATCH
                            }
                        }
                    } else {
                        Logger2.info("executeDownload: device type between controller and cvt are mismatch, " + "the controller device tye is $folderDeviceType, " + "the cvt device type is ${deviceCodeFolder?.name}")
                    }
                }
            }
            DataManager.encodeFileNumberInfo(OwnerFieldSetter(this, 0))
            for (currentItem in downloadItems) {
                // A single-packet group is sent as stored.
                if (currentItem.count == 1) {
                    Logger2.info("executeDownload: download data ")
                    sendPacket(currentItem.entries)
                } else {
                    // The first 8 bytes of the group are reused as the opening bytes of every
                    // later packet.
                    val firstSubList = BinaryUtils.subBytes(currentItem.entries, 0, 8)
                    // The first packet is the first items[0] + 22 bytes, and byte 2 is rewritten
                    // to the size minus 3. For example, items[0] = 100 gives a 122-byte packet
                    // with byte 2 = 119.
                    val currentSublist =
                        BinaryUtils.subBytes(currentItem.entries, 0, (currentItem.items[0] as Number).toInt() + 22)
                    currentSublist[2] = (currentSublist.size - 3).toByte()
                    sendPacket(currentSublist)
                    // offset into the entries is kept as a short
                    var offset: Short = (22 + (currentItem.items[0] as Number).toInt()).toShort()
                    var itemIndex = 1
                    val count = currentItem.count
                    while (itemIndex < count) {
                        // Each later packet is items[i] + 22 zero bytes. Bytes 0-7 come from the
                        // first packet, and byte 2 gets size minus 3. Byte 8 gets the 1-based
                        // packet number and byte 9 the number of packets still to come. Bytes 10
                        // onward are copied from entries at offset + 10. For example, with items
                        // [100, 50, 40], packet 2 is 72 bytes with byte 2 = 69, byte 8 = 2 and
                        // byte 9 = 1. It copies 62 bytes from entries[132..193], and offset then
                        // becomes 194.
                        val requiredSize = (currentItem.items[itemIndex] as Number).toInt() + 22
                        val emptyBytes = ByteArray(requiredSize)

                        val currentSublistList = ArrayList<Byte>()
                        currentSublistList.addAll(emptyBytes.toList())
                        for (j in 0..7) {
                            currentSublistList[j] = firstSubList[j]
                        }

                        currentSublistList[2] =
                            (19 + (currentItem.items[itemIndex] as Number).toInt()).toByte()
                        currentSublistList[8] = (itemIndex + 1).toByte()
                        currentSublistList[9] = (currentItem.count - itemIndex - 1).toByte()

                        val resultListSize = 12 + (currentItem.items[itemIndex] as Number).toInt()
                        for (k in 0 until resultListSize) {
                            currentSublistList[10 + k] =
                                currentItem.entries[offset + 10 + k]
                        }
                        // sendPacket throws on an error reply, which abandons the rest of the
                        // groups through the catch blocks below.
                        sendPacket(currentSublistList)
                        offset = (offset + (currentItem.items[itemIndex] as Number).toInt() + 22).toShort()
                        itemIndex++
                    }
                }
            }
            // An empty group list reports failure even when every check above passed.
            if (!downloadItems.isEmpty()) {
                Logger2.event("Download", "download complete")
                DownloadResult.DOWNLOAD_SUCCESS
            } else {
                DownloadResult.DOWNLOAD_FAILED
            }
        } catch (ex: FmVersionException) {
            Logger2.error("Exception", "Cannot download in FM version device")
            var resources: Resources = AppPrefs.context().resources
            resultData.f(
                ActionResult(
                    resources.getString(
                        R.string.fm64o
                    )
                )
            )
            DownloadResult.DOWNLOAD_FM_VERSION
        } catch (ex: WriteCommandException) {
            Logger2.error("Exception", "download configuration write exception")
            resultData.f(ActionResult(AppPrefs.context().resources.getString(R.string.offline_state_toast)))
            DownloadResult.DOWNLOAD_FAILED
        } catch (ex: ReadCommandException) {
            Logger2.error("Exception", "download configuration read exception")
            resultData.f(ActionResult(AppPrefs.context().resources.getString(R.string.offline_state_toast)))
            DownloadResult.DOWNLOAD_FAILED
        } catch (ex: IndexOutOfBoundsException) {
            Logger2.exception(
                "Exception",
                "download configuration indexOutOfBound",
                ex
            )
            resultData.f(ActionResult(AppPrefs.context().resources.getString(R.string.offline_state_toast)))
            DownloadResult.DOWNLOAD_FAILED
        }
    }

    /** The recorder's lock before a download: 0 unlocked, -1 locked or unreadable (message posted). */
    suspend fun readLockState(): Int = checkLockout(this)

    /** 0 lets a download go on; an FM certified controller (1) cannot take one. */
    suspend fun checkVersionState(): Int {
        // checkUdcSupport also leaves DataManager.itemList.extra set, which sendPacket later
        // checks.
        if (checkUdcSupport(this)) {
            errorData.f(ActionResult("FM certified controller cannot support configuration download."))
            return 1
        }
        return 0
    }

    companion object {
        private const val TAG = "DownloadConfigViewModel"

        /**
         * Controllers whose model is not the one named here are treated as unlocked without any
         * read. For that model, byte 1 of the decoded register decides: 0 or 1 gives 0, 2 or 3
         * gives -1 with a lock message, and other values give -1. An error-pattern reply hands on
         * a message and returns 0.
         */
        suspend fun checkLockout(viewModel: DownloadConfigViewModel): Int {
            if (DataManager.getModel() != "DRC900C") {
                return 0
            }

            val returnValue =
                BluetoothService.readRegister(viewModel.bleManager, 6210)
            if (returnValue == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                viewModel.resultData.f(ActionResult("Something went wrong"))
                return 0
            }

            val decodedResult = DataManager.decodeReadResponse(returnValue)
            // A decoded reply needs at least 2 bytes for byte 1 to be read.
            if (decodedResult.size > 1 && decodedResult != ProtocolConstants.ERROR_CODE_PATTERN_D) {
                val lockoutValue = decodedResult[1]
                when (lockoutValue) {
                    0.toByte(), 1.toByte() -> {
                        return 0
                    }
                    2.toByte(), 3.toByte() -> {
                        Logger2.error("", "recorder locked with lockout function")
                        viewModel.resultData.f(ActionResult("Recorder is locked, Change configuration in Lockout function."))
                        return -1
                    }
                    else -> {
                        Logger2.error("", "incorrect lockout response")
                        viewModel.resultData.f(ActionResult("Something went wrong"))
                        return -1
                    }
                }
            } else {
                Logger2.error("", "incorrect lockout response")
                viewModel.resultData.f(ActionResult("Something went wrong"))
                return -1
            }
        }

        /**
         * For the one model named here, a fresh ItemList is created before the register block is
         * parsed, so extra reflects only this read. It returns true when that extra is present and
         * valid.
         */
        suspend fun checkUdcSupport(viewModel: DownloadConfigViewModel): Boolean {
            if (DataManager.getModel() != "UDC2800L") {
                return false
            }

            val registerResponse = viewModel.bleManager.readRegisterBlocks(ShortValue(31792), null) as ArrayList<Byte>

            DataManager.itemList = ItemList()
            processBufferByRange(
                DataManager,
                31792,
                registerResponse,
                false
            )

            val extra = DataManager.itemList.extra
            return extra != null && extra.isValid
        }

        /**
         * Returns 2 when the read fails or either version fails to parse. It returns 1 when the
         * given version parses to a larger number than the controller's, and 0 otherwise. A null
         * version is parsed as an empty string.
         */
        suspend fun compareVersion(viewModel: DownloadConfigViewModel, version: String?): Int {
            val requestCode: Short = 28688
            val returnValue = viewModel.bleManager.readRegisterBlocks(ShortValue(requestCode), null) as ArrayList<Byte>

            if (DataManager.processBuffer7000Range(requestCode, returnValue) == ResultCode.DM_FAILED) {
                return 2
            }

            // The controller's version is taken from the first major-version entry after
            // processBuffer7000Range has succeeded.
            val versionString = (DataManager.settings.majorVersion[0] as NameHolder).name
            return try {
                val bcVersion = BinaryUtils.parseDigitsToInt(version ?: "")
                val ovVersion = BinaryUtils.parseDigitsToInt(versionString)
                if (bcVersion > ovVersion) {
                    return 1
                }

                return 0
            } catch (numberFormatException: NumberFormatException) {
                Logger2.exception("Exception", "exception while parsing version", numberFormatException)
                2
            }
        }

        /**
         * Maps a signed byte onto 0..255; for example, -1 gives 255, -128 gives 128 and 5 stays 5.
         */
        @JvmStatic
        fun toUnsignedInt(`val`: Byte): Int {
            return if (`val` < 0) 256 + `val` else `val`.toInt()
        }

        /**
         * Merges template/3 of the device folder for deviceType with the selected file's bytes
         * into DataManager. When either file is missing, DataManager is left as it was.
         */
        fun copyTemplate(selectedCvtFile: File, deviceType: DeviceType) {
            val deviceDir = selectedCvtFile.parentFile // device code dir
            val versionDir = deviceDir?.parentFile // version dir

            // template/3 of the device folder is merged with the selected cvt data
            val deviceDirName = FileUtils.getDeviceFile(deviceType)
            val templateDir = File(deviceDirName, "template")
            val templateFile = File(templateDir, "3")

            if (templateFile.exists() && selectedCvtFile.exists()) {
                val newTemplate = DeviceDataHelper.readVerifiedBytes(templateFile, false)
                val cvtDat = DeviceDataHelper.readVerifiedBytes(selectedCvtFile, false)
                if (newTemplate.isEmpty() || cvtDat.isEmpty()) {
                }
                DataManager.setTemplateData(newTemplate, cvtDat)
            }
        }
    }

    /**
     * Needs processBufferForComAddress first. It reads the four bytes after responseOffset as a
     * big-endian float; for example, responseOffset 10 reads bytes 11-14. An error reply throws
     * ReadCommandException, and a shorter reply throws IndexOutOfBoundsException.
     */
    suspend fun readComAddress(){
        val buffer = requestData(requestCode)

        if(buffer == ProtocolConstants.ERROR_CODE_PATTERN_D){
            throw ReadCommandException()
        }
        val slicedBuffer = arrayListOf<Byte>()
        for(i in 1 until 5){
            slicedBuffer.add(buffer[responseOffset+i])
        }
        comAddress = BinaryUtils.toFloatBigEndian(slicedBuffer)
    }

    /**
     * The index table for the file header's type gives, under requestCode, the addressSize added
     * to every read position. Four shorts are stepped over, and the fourth is a channel count that
     * skips two bytes per channel before the float is read. For example, addressSize 4 reads
     * shorts at 4, 10, 16 and 22. A count of 3 then moves the index to 30, so the float starts at
     * 19 + responseOffset.
     */
    fun getComAddressFromCvt() {
        DataManager.loadCvtHeader()
        var result: ResultCode = ResultCode.DM_FAILED
        val list = ArrayList<ShortIntRecord>()
        if (DataManager.getIndexTableList(DataManager.cvtHeader.type, list) == ResultCode.DM_SUCCESS) {
            // When no index record carries requestCode, the lookup fails and only a log line is written.
            val record = list.firstOrNull { it.key == requestCode }
            val addressSize = record?.value
            if (addressSize != null && addressSize > 0) {
                val bufferOffset = DataManager.buffer

                // every short field is read at index + addressSize, after which the index moves past it
                var index = 0
                // The first three shorts are read only to step past them.
                BinaryUtils.toShortBigEndian(ArrayList(bufferOffset.subList(index + addressSize, index + addressSize + 2)))
                index = index + addressSize + 2

                BinaryUtils.toShortBigEndian(ArrayList(bufferOffset.subList(index + addressSize, index + addressSize + 2)))
                index = index + addressSize + 2

                BinaryUtils.toShortBigEndian(ArrayList(bufferOffset.subList(index + addressSize, index + addressSize + 2)))
                index = index + addressSize + 2

                val newRecorderChannel =
                    BinaryUtils.toShortBigEndian(ArrayList(bufferOffset.subList(index + addressSize, index + addressSize + 2)))
                index = index + addressSize + 2
                index += 2 * newRecorderChannel.toInt()
                val newComAddress = arrayListOf<Byte>()
                for (i in 0..3) {
                    newComAddress.add(bufferOffset[index + addressSize + responseOffset - 15 + i])
                }
                cvtComAddress = BinaryUtils.toFloatBigEndian(newComAddress)
                result = ResultCode.DM_SUCCESS
            }
        }
        if (result != ResultCode.DM_SUCCESS) {
            Logger2.error(TAG, "getComAddressFromCvt: get com address from cvt failed")
        }
    }

    /**
     * An empty reply only logs and leaves requestCode and responseOffset unchanged. A header with
     * zero records or zero record size is logged, but the two shorts are still taken from bytes
     * 16-19.
     */
    suspend fun processBufferForComAddress() {
        val packet = requestData(0x7011)
        if (packet == ProtocolConstants.ERROR_CODE_PATTERN_D) throw ReadCommandException()
        if (packet.isEmpty()) {
            Logger2.error("processBufferForComAddress", "no buffer to decode")
        } else {
            val header = DataManager.decodeResponseHeader(packet)
            if (header.recordCount.toInt() == 0 ||
                header.recordSize.toInt() == 0) {
                Logger2.error(
                    "decodeComAddress",
                    "com Address failed due to header's record count or header's record size is 0"
                )
            }
            val table = arrayListOf(
                BinaryUtils.toShortBigEndian(arrayListOf(packet[16], packet[17])),
                BinaryUtils.toShortBigEndian(arrayListOf(packet[18], packet[19])))
            requestCode = table[0]
            responseOffset = table[1]
        }
    }

    /**
     * Takes count × size bytes after the 16-byte header and splits the first 12 into three 4-byte
     * slots. controllerInfo is replaced only after all three slots are filled, so a payload under
     * 12 bytes throws and leaves the old value in place.
     */
    suspend fun readControllerInfo() {
        // read only first three item of addresses
        val packet = requestData(30288)
        if (packet == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            throw ReadCommandException()
        }
        val info = AnalogSlots()
        val controllerHeader = DataManager.decodeResponseHeader(packet)
        val values = BinaryUtils.subBytes(packet, 16, controllerHeader.recordCount * controllerHeader.recordSize)
        info.first.value = values.subList(0, 4).toByteArray()
        info.second.value = values.subList(4, 8).toByteArray()
        info.third.value = values.subList(8, 12).toByteArray()
        this.controllerInfo = info
    }

    /**
     * A failed read is only logged.
     */
    fun getEthernetDataFromCvt() {
        val returnCode = DataManager.readEthernetConfig(OwnerFieldSetter(this, 1))
        if (returnCode != ResultCode.DM_SUCCESS) {
            Logger2.error(TAG, "getEthernetDataFromCvt: get ethernet data from Cvt failed")
        }
    }

    /**
     * Opens documents/config/versions/<base name of serial>/<serial>/CVT/<path> as an offline
     * configuration. The DeviceType is built from the serial and the current device code.
     */
    fun readEvdeVel(serial: String, path: String): ArrayList<*> {
        // An empty list is passed, so startConfiguration gets no extra groups from here.
        val versionFolders = ArrayList<NamedEntry>()
        val baseFolder = FileUtils.getNestedFile(
            "documents/config/versions/${FileUtils.baseName(serial)}",
            serial)

        val currentDeviceTypeForDownload = DataManager.deviceCode
        val deviceType: DeviceType = DeviceType(serial, currentDeviceTypeForDownload)

        val commonFolder = FileUtils.getSubFile(
            FileUtils.getSubFile(baseFolder, "CVT"),
            path)
        return startConfiguration(ConfigTypeEnum.OFFLINE, commonFolder, versionFolders, deviceType)
    }


    fun updateControllerEthernet() {
        // Any item with a value from 30288 to 30303 (16 codes) marks the controller as
        // ethernet-capable; an empty item list gives false.
        controllerEthernetSupported = configPacket.items.any { item -> (item as ShortDefault).value.toInt() in 30288..30303 }
    }

    fun checkEthernetSupport() {
        // Reflects whatever CVT data DataManager holds at this point. executeDownload calls it
        // after copyTemplate.
        cvtEthernetSupported = DataManager.hasCvtTable()
        Logger2.debug("isEthernetSupportedInCvt,  $cvtEthernetSupported")
    }

    /**
     * Reads the controller's config directory and its device type.
     */
    suspend fun readConfigData() {
        val packet = requestData(28672)
        if (packet == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            throw ReadCommandException()
        }
        val holder = ItemHolder()
        // The reply opens with a 16-byte header whose type, together with the directory data type,
        // picks the decoder for the rest.
        holder.header = DataManager.decodeResponseHeader(packet)
        // Get actual data after the header
        val input = BinaryUtils.subBytes(packet, 16, packet.size)
        val decoder = DeviceSettings.createDecoder(
            holder.header.type,
            DataType.DIRECTORY_TYPE
        )
        DeviceDataHelper.invokeWithDefaults(
            decoder,
            input,
            holder,
            null,
            12
        )
        configPacket = holder
        // executeDownload captures this deviceType after calling this method.
        deviceType = holder.header.deviceType
    }

    /**
     * Returns whatever readRegisterBlocks gives back for the code. Callers compare it with
     * ERROR_CODE_PATTERN_D to detect a failed read.
     */
    suspend fun requestData(code: Short): ArrayList<Byte> {
        val container = ObjectRef<ArrayList<Byte>>()
        container.element = arrayListOf()
        return bleManager.readRegisterBlocks(ShortValue(code),
            ValueAssigner(container, 0x16) as (ArrayList<ListContainer>) -> Unit) as ArrayList<Byte>
    }

    /**
     * An error-pattern reply throws ReadCommandException. A 3-byte reply with 0x95 at index 1
     * throws FmVersionException when the last checkUdcSupport left a valid extra, and
     * WriteCommandException otherwise. Any other reply is returned unchanged.
     */
    suspend fun sendPacket(data: ArrayList<Byte>) : ArrayList<Byte> {
        val response = bleManager.sendRequest(data, true)
        if (response == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            throw ReadCommandException()
        }
        if (response.size == 3 && response[1] == 0x95.toByte()) {
            val itemInfo = DataManager.itemList.extra
            if (itemInfo != null && itemInfo.isValid == true) {
                throw FmVersionException()
            }
            throw WriteCommandException()
        }
        return response
    }
}
