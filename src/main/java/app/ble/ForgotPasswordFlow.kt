/*
 * Starts the device's forgot-password request: after the timestamp exchange it reads the serial
 * register into firmwareVersion, sends forgotPassword and posts a status message, which is empty
 * on success. Each handled exit, including buffer underflow or overflow, releases the session.
 */
package app.ble

import app.ble2.ActionResult
import app.io.files.Logger2
import app.util.BinaryUtils
import java.nio.BufferOverflowException
import java.nio.BufferUnderflowException

internal suspend fun ScanDeviceViewModel.forgotPasswordFlow() {
    try {
        bluetoothService.transferData(BinaryUtils.currentTimestampBytes())
        // Serial number register: address 7150, length 2
        val parsedSerial = bluetoothService.readRegisterValue(7150, 2)
        // Code 131 stops the flow before forgotPassword is sent.
        if (parsedSerial.responseCode == 131) {
            statusMessage.f(ActionResult("Failed to fetch device serial number."))
            bluetoothService.releaseSession()
            return
        }
        // The register bytes are read as a big-endian float and truncated, so 1234.7 becomes
        // "1234".
        firmwareVersion = BinaryUtils.toFloatBigEndian(parsedSerial.responsePck).toInt().toString()
        val parsed = bluetoothService.forgotPassword()
        Logger2.instance.log("ForgotPWD Response is" + parsed.responsePck.toList())
        // Any code other than 6 gets the failure message.
        if (parsed.responseCode == 6) {
            statusMessage.f(ActionResult(""))
        } else {
            statusMessage.f(ActionResult("Failed to initiate forgot password."))
        }
        bluetoothService.releaseSession()
    } catch (e: BufferUnderflowException) {
        statusMessage.f(ActionResult("Failed to initiate forgot password."))
        bluetoothService.releaseSession()
    } catch (e: BufferOverflowException) {
        statusMessage.f(ActionResult("Failed to initiate forgot password."))
        bluetoothService.releaseSession()
    }
}
