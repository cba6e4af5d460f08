package app.ble.connect

import app.ble.CountdownCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ExportLogsCoroutine(
    private val dialog: BleDeviceConnectDialog
) {

    fun start(): Job = dialog.viewModel.scope.launch { run() }

    suspend fun run() {
        // Runs a countdown for the current connection and feeds it to the dialog's collector.
        val connectionId = dialog.viewModel.scanTimeoutSeconds
        val countdown = CountdownCoroutine(connectionId, null)
        flow { countdown.emitInto(this) }.collect(CountdownCollector(dialog))
    }
}
