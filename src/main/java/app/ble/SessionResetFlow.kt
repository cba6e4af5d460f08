/*
 * Clears DataManager's stored values, then either launches dataManagerInitFlow in the given scope
 * when the service reports success, or passes the reply to handleConnectResult.
 */
package app.ble

import app.bluetooth.ParsedResponse
import app.datamanager.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ScanDeviceViewModel.sessionResetFlow(parsed: ParsedResponse, scope: CoroutineScope) {
    with(DataManager) {
        reset()
        emptyValue = ""
        lastName = ""
        lastValue = ""
        defaultValue = ""
    }
    if (bluetoothService.isSuccess()) {
        // This runs as a new coroutine and is not awaited here.
        scope.launch {
            dataManagerInitFlow()
        }
    } else {
        handleConnectResult(parsed)
    }
}
