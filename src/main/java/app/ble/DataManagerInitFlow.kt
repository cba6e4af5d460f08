/*
 * Sends the current timestamp over Bluetooth, then, depending on the reply, either disconnects and
 * reports failure or continues with connectAndFetch.
 */
package app.ble

import app.bluetooth.BleConnection
import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.io.files.Logger2
import app.util.BinaryUtils

internal suspend fun ScanDeviceViewModel.dataManagerInitFlow() {
    val parsed = bluetoothService.transferData(BinaryUtils.currentTimestampBytes())
    if (parsed.responsePck == ProtocolConstants.ERROR_CODE_PATTERN_D) {
        BleConnection.disconnect()
        operationResult.f(ActionResult(false))
    } else {
        connectAndFetch()
    }
    // This runs after both branches, including after a disconnect.
    Logger2.instance.log("DataManager" + DataManager.getDeviceModel())
}
