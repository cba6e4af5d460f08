/*
 * Calls readCalibrationLockout with the flag forced to true, so the hardware lockout is read first
 * and then register 6210. Statuses 1, 2 and 3 publish ActionResult(false) to calibrationState, and
 * other statuses publish true.
 */
package app.hamburger.ui

import app.ble2.ActionResult
import app.device.exception.ReadCommandException
import app.io.files.Logger2

/**
 * Hardware lockout reader (command 6911)
 */

suspend fun HardwareLockoutReader(viewModel: PenViewModel) {
    val lockoutStatus = try {
        viewModel.readCalibrationLockout(true)
    } catch (ex: ReadCommandException) {
        Logger2.error("Exception", "Calibration lockout read exception")
        viewModel.errorMessage.value = "Something went wrong"
        return
    }
    // A status of -1 leaves calibrationState untouched. For example, status 2 publishes false here
    // but true in CalibrationLockoutReader.
    if (lockoutStatus == -1) {
        return
    }
    if (lockoutStatus == 1 || lockoutStatus == 2 || lockoutStatus == 3) {
        viewModel.calibrationState.value = ActionResult(false)
    } else {
        viewModel.calibrationState.value = ActionResult(true)
    }
}
