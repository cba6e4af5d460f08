package app.ble.connect

import app.ble.CountdownCoroutine
import kotlinx.coroutines.flow.flow

class ExportLogsCoroutine(
    private val dialog: BleDeviceConnectDialog
) {

    suspend fun run() {
        // Runs a countdown for the current connection and feeds it to the dialog's collector.
        val connectionId = dialog.viewModel.scanTimeoutSeconds
        val countdown = CountdownCoroutine(connectionId, null)
        flow { countdown.emitInto(this) }.collect(CountdownCollector(dialog))
    }
}
