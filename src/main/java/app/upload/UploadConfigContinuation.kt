/*
 * Runs the configuration upload as an extension of UploadConfigViewModel. It checks the machine
 * status over BLE, reads a name response, sends table data, then reads a second response to settle
 * deviceName and deviceCode. The name picks between two branches after the table data: one reads a
 * register into DataManager.lastIndexQ when networking is enabled, the other runs a hardware
 * lockout check and posts its index. Whether a template file exists for the resulting DeviceType
 * decides if all data is uploaded and the template copied first. Most failures post
 * ActionResult(true) to resultState and return.
 */
package app.upload

import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.DeviceType
import devicemessage.ResultCode
import app.io.files.Logger2
import app.upload.UploadConfigViewModel.Companion.TAG
import app.device.exception.ReadCommandException

/** Reads the device status and name, then uploads the configuration records. */
internal suspend fun UploadConfigViewModel.runUpload(skipTemplateCheck: Boolean) {
    try {
        // First, read the machine status
        when (bleManager.checkStatus()) {
            // Setting aborted here also makes later aborted checks in the view model stop the run.
            0 -> {
                aborted = true
                resultState.postValue(ActionResult(true))
                return
            }

            1 -> {
                // Proceed as normal.
            }

            // Releases the session and returns without posting any result.
            2 -> {
                bleManager.releaseSession()
                return
            }

            else -> return
        }


        // Fetch device name so that we can determine the upload procedure
        var bufferByte = requestData(28688)
        var resultCode = DataManager.processResponse(
            28688,
            bufferByte
        )
        if (resultCode == ResultCode.DM_FAILED) {
            Logger2.e(TAG, "Upload config failed to fetch device name")
            resultState.postValue(ActionResult(true))
            return
        }

        // Deal with MSG data
        if (DataManager.deviceName != "DRC900C") {
            resultCode = sendTableData()
            if (resultCode == ResultCode.DM_FAILED) {
                Logger2.e(TAG, "Upload config failed to fetch msg data")
                resultState.postValue(ActionResult(true))
                return
            }

            val networkConfig = DataManager.networkConfig.config
            if (networkConfig?.isEnabled == true) {
                bufferByte = bleManager.readRegister(2313)
                if (bufferByte == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                    resultState.postValue(ActionResult(true))
                    return
                }

                val registerValues =
                    DataManager.decodeReadResponse(bufferByte)
                // This takes the second decoded value, so a response with fewer than two values
                // throws IndexOutOfBoundsException, which the catch below handles.
                DataManager.lastIndexQ = registerValues[1].toByte()
            }
        } else {
            resultCode = sendTableData()
            if (resultCode == ResultCode.DM_FAILED) {
                Logger2.e(TAG, "Upload config failed to fetch msg data")
                resultState.postValue(ActionResult(true))
                return
            }

            // In this branch the index from the lockout check is stored and published through
            // status instead of reading the register.
            currentIndex = checkHardwareLockout()
            status.postValue(ActionResult(currentIndex))
        }

        // Fetch device name (again) and set the flag to either DRC or other
        bufferByte = requestData(28672)
        resultCode = DataManager.processResponse(
            28672,
            bufferByte
        )
        if (resultCode == ResultCode.DM_FAILED) {
            resultState.postValue(ActionResult(true))
            return
        }

        if (DataManager.deviceName == "DRC900C") {
            deviceName = DataManager.deviceInfo.nameHolders[0].name
            // deviceCode is forced to 4 only for this name; otherwise it keeps whatever value
            // DataManager already holds.
            DataManager.deviceCode = 4
        } else {
            deviceName =
                DataManager.deviceInfo.nameHolders[0].name
        }


        val deviceType = DeviceType(deviceName, DataManager.deviceCode)
        // The name builds the DeviceType used for the template lookup and copy, so relative or
        // parent-directory forms are rejected first.
        if (deviceName.startsWith("../") ||
            deviceName.startsWith("./") ||
            hasParentSegment(deviceName)
        ) {
            Logger2.e(TAG, "Wrong format deviceType")
            resultState.postValue(ActionResult(true))
            return
        }

        // Passing skipTemplateCheck as true forces the full-upload path even when a template
        // exists.
        val hasTemplateFile = isTemplatePresent(deviceType) && !skipTemplateCheck

        val loadedData = getCvtTableList().size
        // For example, 50 mode items and 20 cvt entries give startIndex 30, so the records to
        // upload come from the tail of the item list.
        val startIndex = DataManager.modeConfig.items.size - loadedData
        if (hasTemplateFile) {
            Logger2.d("Template file already exists for $deviceName, so load cvt data")
            totalCount = loadedData
        } else {
            totalCount = DataManager.modeConfig.items.size
            Logger2.d("Template file does not exists for $deviceName, load template file")
            uploadAllData()

            // uploadAllData can set aborted, and in that case the template is not copied.
            if (aborted) {
                return
            }
            copyTemplateFile(deviceType)
        }

        if (aborted) {
            return
        }

        uploadConfigRecords(hasTemplateFile, startIndex)
        Logger2.i(TAG, "Upload config completed ${DataManager.logList.size} ")

    } catch (readCommandException: ReadCommandException) {
        // The IndexOutOfBoundsException handler also covers an empty nameHolders list, and both
        // handlers post a failed result.
        Logger2.e(TAG, "Upload config exception readCommandException")
        resultState.postValue(ActionResult(true))
    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
        Logger2.e(TAG, "Upload config exception indexOutOfBound")
        resultState.postValue(ActionResult(true))
    }
}

/**
 * Splits on both slash kinds, so "a\\..\\b" is caught, while "a..b" yields the single segment
 * "a..b" and passes.
 */
private fun hasParentSegment(name: String): Boolean =
    name.split('/', '\\').any { it == ".." }
