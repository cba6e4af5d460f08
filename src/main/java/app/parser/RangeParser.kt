package app.parser

import app.datamanager.DataManager
import app.device.model.DeviceInfo
import app.io.files.Logger2
import devicemessage.ResultCode

/**
 * Decodes the controller settings file (0x7C30) into [manager]'s networkConfig. Its one record:
 * [0] loop count, [1] FM certified (1), [2] pen count as a digit, [3] lockout function on (1),
 * [4] pen order ('1' = reversed). DM_FAILED for any other file or a short or corrupt buffer.
 */
fun processBufferByRange(manager: DataManager, fileNumber: Int, data: List<*>, log: Boolean): ResultCode {
    if (fileNumber != 0x7C30) return ResultCode.DM_FAILED
    val header = manager.decodeResponseHeader(data)
    if (header.recordCount < 1 || header.recordSize < 5 || data.size < 16 + header.recordCount * header.recordSize) {
        return ResultCode.DM_FAILED
    }
    fun byteAt(i: Int) = (data[16 + i] as Number).toInt() and 0xFF
    val info = DeviceInfo()
    info.isDualLoop = byteAt(0) == 2
    info.isValid = byteAt(1) == 1
    info.penCount = byteAt(2).toChar()
    info.lockoutEnabled = byteAt(3) == 1
    info.variant = byteAt(4).toChar()
    info.loaded = true
    manager.networkConfig.deviceInfo = info
    if (log) Logger2.log("processBufferByRange", "loops dual ${info.isDualLoop}, FM ${info.isValid}, pens ${info.penCount}")
    return ResultCode.DM_SUCCESS
}
