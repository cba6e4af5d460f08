package app.ble

import app.ble.model.BleDevice
import app.ble2.ActionResult

/**
 * DRC devices: reads the password state (register 50) once the link is up. State 0 means no
 * password is set yet and leads to the forced password change; any other reply to the password
 * prompt.
 */
internal suspend fun fetchPasswordStatus(viewModel: ScanDeviceViewModel, device: BleDevice) {
    val parsed = viewModel.bleManager.queryInfo()
    viewModel.fetchStatus.f(ActionResult(""))
    if (parsed.data.size == 2 && parsed.data[1] == 0.toByte()) {
        viewModel.pairResult.f(ActionResult(0))
    } else {
        viewModel.deviceDetails.f(ActionResult(device))
    }
}

/** The reply's data and id under the names the login flows use. */
internal val app.bluetooth.ParsedResponse.responsePck: java.util.ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") get() = data as java.util.ArrayList<Byte>
internal val app.bluetooth.ParsedResponse.responseCode: Int
    get() = transactionId
