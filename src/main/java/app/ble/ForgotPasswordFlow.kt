package app.ble

import app.ble2.ActionResult
import app.io.files.Logger2
import app.util.BinaryUtils
import java.nio.BufferOverflowException
import java.nio.BufferUnderflowException

internal suspend fun ScanDeviceViewModel.forgotPasswordFlow() {
    try {
        bleManager.transferData(BinaryUtils.currentTimestampBytes())
        // Serial number register: address 7150, length 2
        val parsedSerial = bleManager.readRegisterValue(7150, 2)
        // Code 131 is treated as a failed serial read; the session is released before returning.
        if (parsedSerial.transactionId == 131) {
            retryState.postValue(ActionResult("Failed to fetch device serial number."))
            bleManager.releaseSession()
            return
        }
        // The two-register reply is read as a big-endian float and truncated to an integer string.
        firmwareVersion = BinaryUtils.toFloatBigEndian(parsedSerial.data).toInt().toString()
        val parsed = bleManager.forgotPassword()
        Logger2.instance.log("ForgotPWD Response is" + parsed.data.joinToString())
        // Only code 6 counts as success; any other code reports failure.
        if (parsed.transactionId == 6) {
            retryState.postValue(ActionResult(""))
        } else {
            retryState.postValue(ActionResult("Failed to initiate forgot password."))
        }
        bleManager.releaseSession()
    } catch (e: BufferUnderflowException) {
        retryState.postValue(ActionResult("Failed to initiate forgot password."))
        bleManager.releaseSession()
    } catch (e: BufferOverflowException) {
        retryState.postValue(ActionResult("Failed to initiate forgot password."))
        bleManager.releaseSession()
    }
}
