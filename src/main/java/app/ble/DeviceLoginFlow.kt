/*
 * Logs in to a scanned device by writing its password and passes the reply to onDeviceStatus; any
 * exception disconnects, sends false on versionCheck and operationResult, and cancels scope.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import app.ble2.ActionResult
import app.bluetooth.BleConnection
import app.io.files.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun ScanDeviceViewModel.deviceLoginFlow(scope: CoroutineScope, device: BluetoothDevice, password: String) {
    Logger2.instance.i("ScanDeviceViewModel", "On Login clicked ${device.name}")
    // A null name goes to handleDisconnect, because the name is needed below to pick the write
    // call.
    if (device.name == null) {
        handleDisconnect()
        return
    }
    try {
        versionCheck.f(ActionResult(true))
        // Names starting with DRC, in any letter case, use writePassword, and all other names use
        // writePasswordShort.
        val parsed = if (device.name.startsWith("DRC", ignoreCase = true)) {
            bluetoothService.writePassword(password)
        } else {
            bluetoothService.writePasswordShort(password)
        }
        onDeviceStatus(parsed)
    } catch (e: Exception) {
        BleConnection.disconnect()
        versionCheck.f(ActionResult(false))
        operationResult.f(ActionResult(false))
        scope.cancel()
    }
}
