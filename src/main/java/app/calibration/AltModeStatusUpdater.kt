/*
 * Builds the alternate-mode request (alt = true, selecting options 1–4) for an input, sends it
 * through the Bluetooth service, and passes whether the reply is a calibration response to
 * enabledLive.
 */
package app.calibration

import app.bluetooth.ResponseUtil

suspend fun updateAltModeStatus(
    owner: SensorViewModel,
    sensorType: Int
) {

    val request =
        SensorViewModel.buildSensorReadings(
            owner,
            sensorType,
            true
        )

    val response =
        owner.bluetoothService.sendRequest(
            request,
            true
        )

    owner.enabledLive.f(
        ResponseUtil.isCalibrationResponse(
            response
        )
    )
}
