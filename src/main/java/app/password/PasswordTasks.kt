@file:JvmName("PasswordTasks")

package app.password

import app.ble2.ActionResult
import app.bluetooth.ResponseUtil
import app.devicedata.DeviceDataHelper
import app.io.files.Logger2
import kotlinx.coroutines.launch

/**
 * Register a logged-in session writes the new controller password to: the string write the DRC
 * login makes to register 45 (writePassword), at 47: the register after the session register (46,
 * which BluetoothService reads). Nothing in the app fixes this number; the simulated controller in
 * stubs/ follows it.
 */
const val NEW_PASSWORD_REGISTER: Short = 47

/** Verify: the current password goes through the login write (45); stepOneState gets the result. */
suspend fun PasswordVerifyTask(viewModel: SignUpViewModel, current: String) {
    val reply = viewModel.bluetoothService.writePassword(current)
    // As for the login, function code 6 comes back only when the controller took the password.
    viewModel.stepOneState.f(ActionResult(reply.transactionId == 6))
}

/** Submit: writes the new password (FC16 to [NEW_PASSWORD_REGISTER]); resultState gets the result. */
suspend fun PasswordChangeTask(viewModel: SignUpViewModel, newPassword: String) {
    val service = viewModel.bluetoothService
    val request = DeviceDataHelper.buildWriteStringRequest(NEW_PASSWORD_REGISTER, newPassword)
    service.sendOptions.functionCode = 6
    service.sendOptions.exceptionCode = 134
    val response = service.transport2.sendAndReceive(request, service.timeoutMs, true, service.sendOptions, 0)
    val changed = response != null && ResponseUtil.parseResponse(response, 134, 6).transactionId == 6
    Logger2.logTagged("SignUpViewModel", "password change " + (if (changed) "done" else "failed"))
    viewModel.resultState.f(ActionResult(changed))
}

/** The click handlers' entry points (Java): each runs its task on the view model's scope. */
fun verifyPassword(viewModel: SignUpViewModel, current: String) {
    viewModel.scope.launch { PasswordVerifyTask(viewModel, current) }
}

fun changePassword(viewModel: SignUpViewModel, newPassword: String) {
    viewModel.scope.launch { PasswordChangeTask(viewModel, newPassword) }
}
