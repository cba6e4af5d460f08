/*
 * Starts a countdown sized by the dialog's scan timeout in seconds, then suspends while a
 * CountdownCollector bound to the dialog collects it.
 */
package app.ble.connect

import app.ble.CountdownCoroutine
import app.wrapper.TypedHolder

class ExportLogsCoroutine(
    private val dialog: BleDeviceConnectDialog
) {

    suspend fun run() {
        val connectionId = dialog.viewModel.scanTimeoutSeconds
        val countdown = CountdownCoroutine(connectionId, null)
        TypedHolder(28, countdown).suspendInvoke(CountdownCollector(dialog))
    }
}
