/*
 * Reads the calibration lockout status through readCalibrationLockout and turns it into
 * calibrationState: a status of 3 publishes ActionResult(false), and any other real status
 * publishes ActionResult(true).
 */
package app.hamburger.ui

import app.ble2.ActionResult
import app.device.exception.ReadCommandException
import app.io.files.Logger2

/**
 * Calibration lockout reader [6210]
 */
suspend fun CalibrationLockoutReader(viewModel: PenViewModel, enableFlag: Boolean) {
    val lockoutStatus = try {
        viewModel.readCalibrationLockout(enableFlag)
    } catch (ex: ReadCommandException) {
        Logger2.error("Exception", "lockout read exception")
        viewModel.errorMessage.value = "Something went wrong"
        return
    }
    // A status of -1 means the read was skipped or failed, and any error was already reported, so
    // calibrationState is left as it was.
    if (lockoutStatus == -1) {
        return
    }
    if (lockoutStatus == 3) {
        viewModel.calibrationState.value = ActionResult(false)
    } else {
        viewModel.calibrationState.value = ActionResult(true)
    }
}
