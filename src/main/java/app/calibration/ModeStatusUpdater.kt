/*
 * Follows the same flow as updateAltModeStatus but with alt = false, so options 5–8 are selected,
 * and the calibration-response check goes to statusLive.
 */
package app.calibration

import app.bluetooth.ResponseUtil

suspend fun updateModeStatus(
    owner: SensorViewModel,
    sensorType: Int,
) {

    val request =
        SensorViewModel.buildSensorReadings(
            owner,
            sensorType,
            false
        )

    val response =
        owner.bluetoothService
            .sendRequest(
                request,
                true
            )

    owner.statusLive.f(
        ResponseUtil.isCalibrationResponse(
            response
        )
    )
}
