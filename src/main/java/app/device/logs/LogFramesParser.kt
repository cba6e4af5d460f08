/*
 * Reads the device logs for one command code over BLE, splits the reply into 8-byte frames keyed
 * from 1, and hands the built log models to the owner's exportLogs. An error reply, an empty reply
 * or a reply too short for its frames posts a failed ActionResult to exportResult. A zero frame
 * count instead posts a message with the command's category to loadState.
 */
package app.device.logs

import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.devicedata.DeviceDataHelper
import app.io.files.Logger2
import app.util.ListUtils
import app.util.MapFactory

class LogFramesParser(
    private val owner: DeviceLogViewModel,
    private val command: Int
) {

    suspend fun parse() {
        try {
            val deviceData = owner.bleManager.readDeviceLogs(command.toShort())
            if (deviceData == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                owner.exportResult.postValue(ActionResult(false))
            } else {
                Logger2.log("Device logs data after header is " + ListUtils.toDisplayString(deviceData))
                if (deviceData.isNotEmpty()) {
                    /** Byte 1 holds the number of frames that follow.
                     * Parse the array subset to fetch the frames and further operate on individual frame.
                     * Each frame has only 8 bytes data to work on.*/
                    val numberOfFrames = deviceData[1]
                    if (numberOfFrames == 0.toByte()) {
                        owner.loadState.postValue(ActionResult("No logs found for " + owner.categories[command]))
                        return
                    }

                    // Drops the two header bytes, so offset 0 below is the first byte of frame 1.
                    val logsArrayAfterHeader = deviceData.subList(2, deviceData.size)
                    var start = 0
                    var frameNumber = 1
                    val frames: HashMap<Int, List<Byte>> = HashMap()
                    if (numberOfFrames >= 1) {
                        do {
                            Logger2.log("Device logs frame number  $frameNumber")
                            // With 3 frames, keys 1, 2 and 3 take offsets 0 to 8, 8 to 16 and 16
                            // to 24 after the header. A reply shorter than 2 + 8 × count makes
                            // subList throw, which the catch below handles.
                            frames[frameNumber] =
                                logsArrayAfterHeader.subList(start, start + 8)
                            frameNumber++
                            start += 8
                        } while (frameNumber != numberOfFrames + 1)
                    }

                    Logger2.log("Device logs data after header is " + MapFactory.toDisplayString(frames))

                    val logsArray: List<DeviceLogsDataModel> = DeviceDataHelper.buildDeviceLogs(frames)
                    owner.exportLogs(logsArray)
                } else {
                    owner.exportResult.postValue(ActionResult(false))
                }
            }
        } catch (exception: IndexOutOfBoundsException) {
            // A truncated reply ends up here, so it is reported as a failed export rather than
            // thrown.
            owner.exportResult.postValue(ActionResult(false))
        }
    }
}
