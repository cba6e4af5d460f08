/*
 * Reads a device's configuration registers over BLE and feeds each response into the shared
 * DataManager singleton. Two file images are built from that data: tankList, which is saved as the
 * CVT file, and scaleList, which is saved as the template. startUpload resets DataManager and
 * launches runUpload on a fresh IO coroutine scope. The read loops check the aborted flag between
 * reads, and abortUpload sets it and cancels the scope. Progress, readiness and results go out
 * through LiveData fields using postValue, because the work runs off the main thread.
 */
package app.upload

import androidx.lifecycle.MutableLiveData
import app.ble2.ActionResult
import app.ble2.BleViewModel
import app.device.exception.ReadCommandException
import app.bytes.ByteDump
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.DeviceType
import app.device.model.DirectoryRecord
import app.device.model.ItemList
import app.device.model.ListContainer
import app.device.model.ShortValue
import app.io.files.FileUtils
import app.io.files.Logger2
import app.parser.processBufferByRange
import devicemessage.ResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable
import java.nio.ByteBuffer

open class UploadConfigViewModel : BleViewModel() {

    companion object {
        const val TAG = "UploadConfigViewModel"
    }

    /**
     * Upload progress as a percentage, computed as records read so far divided by totalCount,
     * times 100; abortUpload resets it to 0.0.
     */
    @JvmField val progress = MutableLiveData<Double>(0.0)
    @JvmField val cvtReady = MutableLiveData<Boolean>()
    @JvmField val fileLoadResult = MutableLiveData<ActionResult>()
    @JvmField val cvtSaved = MutableLiveData<ActionResult>()
    @JvmField val uploadState = MutableLiveData<Any>()
    @JvmField val resultState = MutableLiveData<ActionResult>()
    @JvmField val status = MutableLiveData<ActionResult>()

    /**
     * Set by abortUpload, or by startUpload when there is no connection. The loops below return
     * quietly when it is set and post no result.
     */
    var aborted = false
    var currentIndex = -1
    @JvmField var deviceName = ""
    /**
     * Denominator for every progress value. It is a Double division, so a zero totalCount yields
     * Infinity or NaN rather than an exception.
     */
    var totalCount = 0
    /**
     * Replaced by a new Job on each startUpload; that Job is the parent of the upload scope.
     */
    @JvmField var uploadJob: Job = Job()

    /**
     * Reads every CVT register and then patches the tankList header. On success it writes
     * CVT/default and posts cvtReady. A read error throws ReadCommandException. An empty tankList
     * or a too-short header posts resultState instead.
     */
    suspend fun uploadConfigRecords(resume: Boolean, startIndex: Int) {
        var result: ResultCode
        var auto: Short = 0
        var cvtUploadOk = true
        var curIndex: Int

        // The counter only feeds the progress value. With startIndex 5 and totalCount 20, the
        // first record posts 6/20*100 = 30.0. With resume set, counting restarts at 1 whatever
        // startIndex is.
        if(resume) {
            curIndex = 1
        } else {
            curIndex = startIndex + 1
        }

        val cvtTableList = getCvtTableList()
        for(info in cvtTableList) {
            auto = info.toShort()
            if(!aborted) {
                // Only register 30208 is read with a callback. The callback replaces cvtTags, and
                // that list is then passed to processFileBuffer. Every other register gets an
                // empty tag list.
                if(auto == 30208.toShort()) {
                    var cvtTags = ArrayList<ListContainer>()
                    val data = bleManager.readRegisterBlocks(ShortValue(auto), { cvtTags = it }) as ArrayList<Byte>
                    if(!aborted) {
                        // A response equal to the error pattern stops the loop. auto still holds
                        // the failing register, so the log line after the loop names it.
                        if(data == ProtocolConstants.ERROR_CODE_PATTERN) {
                            cvtUploadOk = false
                            break
                        }
                        DataManager.processFileBuffer(auto, data, this.deviceName, cvtTags)

                    } else {
                        // An abort during the read returns at once. Progress is not updated and no
                        // result is posted.
                        return
                    }
                } else {
                    val data = requestData(auto.toInt()) as ArrayList<Byte>
                    if(!aborted) {
                        if(data == ProtocolConstants.ERROR_CODE_PATTERN) {
                            cvtUploadOk = false
                            break
                        }
                        if(!aborted) {
                            DataManager.processFileBuffer(auto, data, this.deviceName, ArrayList<ListContainer>())
                        }
                    } else {
                        return
                    }
                }

                if(!aborted) {
                    val percent = curIndex.toDouble() / this.totalCount * 100
                    this.progress.postValue(percent)
                }
                curIndex++
            } else {
                return
            }
        }

        // The header is patched only when every read succeeded.
        if(!cvtUploadOk) {
            Logger2.log(TAG, "Upload config " + auto + " read failed")
            throw ReadCommandException()
        } else {
            if(DataManager.tankList.size == 0) {
                Logger2.log("DataManager", "get cvt data failed due to no cvt data available")
                result = ResultCode.DM_FAILED
            } else {
                try {
                    // Buffer lengths are written into the CVT header in reversed (little-endian) byte order
                    val lengthBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferLength).array().reversedArray()
                    // The length goes into tankList bytes 4..7. For example, bufferLength 0x120
                    // gives big-endian bytes 00 00 01 20, which are reversed to 20 01 00 00.
                    for(e in 0 until 4) {
                        DataManager.tankList[e + 4] = lengthBytes[e]
                    }

                    DataManager.appendCvtRecords(DataManager.tagList)
                    // This length is taken after appendCvtRecords(tagList) has run, so it reflects
                    // bufferLength at that point. It goes into bytes 12..15.
                    val flagLengthBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferLength).array().reversedArray()
                    for(e in 0 until 4) {
                        DataManager.tankList[e + 12] = flagLengthBytes[e]
                    }

                    DataManager.appendCvtRecords(DataManager.flagList)
                    result = ResultCode.DM_SUCCESS
                } catch(exception: IndexOutOfBoundsException) {
                    Logger2.logError("DataManager", "prepareCVTData failed", exception)
                    result = ResultCode.DM_FAILED
                }

            }

            if(result == ResultCode.DM_SUCCESS) {
                // On success the patched tankList is always written as CVT/default under the
                // version folder of deviceName.
                val cvtDir = FileUtils.getVersionFile(this.deviceName)
                val cvtFolder = File(cvtDir, "CVT")
                FileUtils.ensureDirectory(cvtFolder)
                FileUtils.saveData(DataManager.tankList, File(cvtFolder, "default"), true)
                this.cvtReady.postValue(true)
            } else {
                this.resultState.postValue(ActionResult(true))
            }

        }
    }

    /**
     * Reads the non-CVT registers in a fixed order, then fills the offset slots in the scaleList
     * header while appending each record list. Success posts nothing. An empty directory table, an
     * empty scaleList or a too-short header posts resultState. A failed read throws
     * ReadCommandException.
     */
    suspend fun uploadAllData() {
        if(DataManager.directoryTable.tabList.size == 0) {
            Logger2.log(TAG, "No directory table available")
            this.resultState.postValue(ActionResult(true))
            return
        }

        val tabList = DataManager.directoryTable.tabList.clone() as ArrayList<DirectoryRecord>
        for(cvtRegister in getCvtTableList()) {
            tabList.removeAll { it.idRegTag == cvtRegister }
        }

        // Read order: 28832 and 28689 when present, then the ranges 29184–29439, 29952–30207,
        // 29440–29695 and 29696–29951, then 28752, then 28928–29183. processFileBuffer receives
        // the data in this order.
        val requestList = ArrayList<DirectoryRecord>()
        for(nullTab in DataManager.directoryTable.tabList) {
            // Because of the break, a tag listed twice in the directory is still requested once.
            if(nullTab.idRegTag == 28832.toShort()) {
                val nullRecord = DirectoryRecord()
                nullRecord.idRegTag = 28832
                requestList.add(nullRecord)
                break
            }
        }

        for(stopBits in DataManager.directoryTable.tabList) {
            if(stopBits.idRegTag == 28689.toShort()) {
                val stopBitsRecord = DirectoryRecord()
                stopBitsRecord.idRegTag = 28689
                requestList.add(stopBitsRecord)
                break
            }
        }

        requestList.addAll(requestDirectoryRange(29184, 29439))
        requestList.addAll(requestDirectoryRange(29952, 30207))
        requestList.addAll(requestDirectoryRange(29440, 29695))
        requestList.addAll(requestDirectoryRange(29696, 29951))

        for(tariff in DataManager.directoryTable.tabList) {
            if(tariff.idRegTag == 28752.toShort()) {
                val tariffDefault = DirectoryRecord()
                tariffDefault.idRegTag = 28752
                requestList.add(tariffDefault)
                break
            }
        }

        requestList.addAll(requestDirectoryRange(28928, 29183))

        // This counter restarts at 1 and does not continue from uploadConfigRecords. With
        // totalCount 40, the third record posts 7.5.
        var fetchedCount = 1
        for(record in requestList) {
            if(aborted) {
                return
            }
            // The dump shows the decimal text of the tag as UTF-8 bytes, not the raw short.
            Logger2.debug("fetch directory data -> " + ByteDump(record.idRegTag.toString().toByteArray(Charsets.UTF_8)))
            val register = record.idRegTag
            val data = requestData(register.toInt()) as ArrayList<Byte>
            // Unlike uploadConfigRecords, the first failed read throws straight away.
            if(data == ProtocolConstants.ERROR_CODE_PATTERN) {
                Logger2.log(TAG, "Upload config " + register + " read failed")
                throw ReadCommandException()
            }
            DataManager.processFileBuffer(register, data, this.deviceName, ArrayList<ListContainer>())
            this.progress.postValue(fetchedCount.toDouble() / this.totalCount * 100)
            fetchedCount++
        }

        if(DataManager.scaleList.size == 0) {
            Logger2.log("DataManager", "Getting template data failed as no template data available")
        } else {
            // Header slots are filled at byte offsets 36, 24, 20, 28, 48, 32, 40 and 52, each four
            // bytes long, so scaleList needs at least 56 bytes. If it is shorter, the writes
            // already made stay in place and the result is DM_FAILED.
            val result: ResultCode = try {
                // Each section writes the current buffer offset (reversed byte order) into the template header, then appends its records
                var offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 36] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.tankRecordList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 24] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.sequenceList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 20] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.alarmList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 28] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.auxiliaryList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 48] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.scaleMappingList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 32] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.almCtlList)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 40] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.textSet)

                offsetBytes = ByteBuffer.allocate(4).putInt(DataManager.bufferOffset).array().reversedArray()
                for(e in 0 until 4) {
                    DataManager.scaleList[e + 52] = offsetBytes[e]
                }

                DataManager.appendRecords(DataManager.inputList)
                ResultCode.DM_SUCCESS
            } catch(exception: IndexOutOfBoundsException) {
                Logger2.logError("DataManager", "prepareTemplateData failed, " + exception.localizedMessage, exception)
                ResultCode.DM_FAILED
            }

            // A successful build returns without posting, so only failure paths reach the
            // resultState post below.
            if(result == ResultCode.DM_SUCCESS) {
                return
            }
        }

        this.resultState.postValue(ActionResult(true))
    }

    /**
     * Reads register 31792 and parses it into a fresh, empty networkConfig. It returns the
     * parser's status.
     */
    suspend fun sendTableData(): ResultCode {
        val tableData = this.requestData(31792) as ArrayList<Byte>
        DataManager.networkConfig = ItemList()
        val status = processBufferByRange(DataManager, 31792, tableData, true)
        return status
    }

    /**
     * Builds the version folder from deviceTypeName and checks for <code name>/template/3 beneath
     * it.
     */
    fun isTemplatePresent(config: DeviceType): Boolean {
        val versionDir = FileUtils.getNestedFile("documents/config/versions/" + FileUtils.baseName(config.deviceTypeName), config.deviceTypeName)
        // getValue throws NoSuchElementException when deviceTypeCode has no entry in codeNames.
        val templatePath = ProtocolConstants.codeNames.getValue(config.deviceTypeCode) + "/template/3"
        return File(versionDir, templatePath).exists()
    }

    /**
     * Writes the scaleList assembled by uploadAllData to template/3 in the device folder, creating
     * the template folder first.
     */
    fun copyTemplateFile(config: DeviceType) {
        val configDir = FileUtils.getDeviceFile(config)
        val templateDir = File(configDir, "template")
        FileUtils.ensureDirectory(templateDir)
        val templateFile = File(templateDir, "3")
        FileUtils.saveData(DataManager.scaleList, templateFile, true)
    }

    /**
     * Passes a null callback, so no tag containers are collected. Only the 30208 path in
     * uploadConfigRecords supplies one.
     */
    suspend fun requestData(register: Int): ArrayList<Byte> {
        return this.bleManager.readRegisterBlocks(ShortValue(register.toShort()), null)
    }

    /**
     * Returns 1 only for a DRC900C whose register 6911 reply is exactly two bytes with the second
     * byte equal to 1. Every other device returns 0 without any read.
     */
    suspend fun checkHardwareLockout(): Int {
        var lockout = 0
        try {
            if(DataManager.deviceName == "DRC900C") {
                val response = this.bleManager.readRegisterValue(6911, 1)
                if(response.data.size == 2 && response.data[1] == 1.toByte()) {
                    lockout = 1
                }
            }
        } catch(exception: ReadCommandException) {
            Logger2.log("Exception", "upload config hardware lockout read exception")
            throw ReadCommandException()
        } catch(exception: IndexOutOfBoundsException) {
            Logger2.log("Exception", "upload config hardware lockout index exception")
            throw ReadCommandException()
        }
        return lockout
    }

    /**
     * Collects directory tags within minRange..maxRange inclusive and sorts them ascending. It
     * returns new records that carry only the tag, so the directory table itself is not changed.
     * For example, tags 29300, 29190 and 30000 with the range 29184..29439 give [29190, 29300].
     */
    fun requestDirectoryRange(minRange: Short, maxRange: Short): ArrayList<DirectoryRecord> {
        Logger2.log(TAG, "appendDirectoryTableList: minRange: " + minRange + " - maxRange:" + maxRange)
        val list = ArrayList<DirectoryRecord>()
        val tabList = DataManager.directoryTable.tabList
        val iterator = tabList.iterator()

        val tmpTab = ArrayList<DirectoryRecord>()
        while(iterator.hasNext()) {
            val tab = iterator.next()
            if(tab.idRegTag >= minRange && tab.idRegTag <= maxRange) {
                tmpTab.add(tab)
            }
        }

        val sortedTab = tmpTab.sortedBy { it.idRegTag }

        for(tab2 in sortedTab) {
            val tabCopy = DirectoryRecord()
            tabCopy.idRegTag = tab2.idRegTag
            list.add(tabCopy)
        }
        return list
    }

    /**
     * Returns tags in 30208..30463 inclusive, in directory order, unsorted and with duplicates
     * kept. An empty table gives an empty list, so the loop in uploadConfigRecords reads nothing.
     */
    fun getCvtTableList(): ArrayList<Short> {
        val list = ArrayList<Short>()
        if(DataManager.directoryTable.tabList.size == 0) {
            Logger2.log(TAG, "NO DIRECTORY TABLE AVAILABLE")
            return ArrayList<Short>()
        } else {
            val tabList = DataManager.directoryTable.tabList
            val tabIterator = tabList.iterator()

            while(tabIterator.hasNext()) {
                val tab = tabIterator.next()
                if(tab.idRegTag >= 30208 && tab.idRegTag <= 30463) {
                    list.add(tab.idRegTag)
                }
            }

            Logger2.log(TAG, "getCvtTableList: " + list)
            return list
        }
    }

    /**
     * CVT/default is rewritten on every call. The named file is written only if it does not exist
     * or bool is true. Otherwise fileLoadResult receives the name and nothing more is written.
     */
    fun saveCvtFile(fileName: String, bool: Boolean) {
        val cvtFolderFile = File(FileUtils.getVersionFile(this.deviceName), "CVT")
        FileUtils.ensureDirectory(cvtFolderFile)
        val defaultFile = File(cvtFolderFile, "default")
        FileUtils.saveData(DataManager.tankList, defaultFile, true)
        val cvtFile = File(cvtFolderFile, fileName)
        if(cvtFile.exists() && !bool) {
            this.fileLoadResult.postValue(ActionResult(fileName))
        } else {
            FileUtils.saveData(DataManager.tankList, cvtFile, true)
            this.cvtSaved.postValue(ActionResult(true))
        }
    }

    /**
     * Same behaviour as saveCvtFile, with overwrite as its flag.
     */
    fun loadFile(fileName: String, overwrite: Boolean) = saveCvtFile(fileName, overwrite)

    /**
     * Works only when refreshConnectionState succeeds. It clears aborted and resets DataManager
     * before launching, so runUpload starts from empty buffers. Without a connection it only sets
     * aborted.
     */
    fun startUpload(isAutoRun: Boolean) {
        if(this.refreshConnectionState()) {
            this.aborted = false
            DataManager.reset()
            val job = Job()
            uploadJob = job

            val uploadScope = CoroutineScope(Dispatchers.IO + job)
            scope = uploadScope
            uploadScope.launch { runUpload(isAutoRun) }
        } else {
            this.aborted = true
        }

    }

    /**
     * The flag is set before cancelling, so a loop resuming after a read still sees the abort.
     * progress is reset so observers show 0.
     */
    fun abortUpload() {
        Logger2.log(TAG, "abortUpload")
        this.aborted = true
        this.scope.cancel()
        this.progress.postValue(0.0)
    }
}
