/*
 * Sends a write request built from the supplied function data. If the device answers with a
 * non-empty reply other than the error pattern, the caller's calibrationIndex goes to
 * calibrationIndexLive. An empty reply or the error pattern sets errorMessage instead.
 */
package app.calibration

import app.constants.ProtocolConstants
import app.device.model.FunctionDataForConfig
import app.bluetooth.ResponseUtil

suspend fun fetchCalibration(
    calibrationSource: FunctionDataForConfig,
    owner: SensorViewModel,
    calibrationIndex: Int
) {

    val request =
        ResponseUtil
            .buildWriteRequest(
                calibrationSource,
                false
            )

    val response =
        owner.bluetoothService
            .sendRequest(
                request,
                true
            )

    if (response.isNotEmpty() && response != ProtocolConstants.ERROR_CODE_PATTERN_D) {
        owner.calibrationIndexLive.f(calibrationIndex)
    } else {
        owner.errorMessage.f("Unable to fetch Calibration type.")
    }
}
