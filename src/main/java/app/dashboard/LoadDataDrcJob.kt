/*
 * Polls a DRC device every 5 seconds. It resets both pen indexes and releases the session instead
 * of polling if the BLE manager reports failure; otherwise it re-reads the byte order from
 * register 6315 each cycle and refreshes dashboard, pen and failsafe data until the scope is
 * inactive.
 */
package app.dashboard

import app.io.files.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun loadDataDrcJob(scope: CoroutineScope, viewModel: DashboardViewModel2) {
    viewModel.pen1Index=0
    viewModel.pen2Index=0
    Logger2.info(viewModel.logTag, "loadDataDRC")
    if (!viewModel.bleManager.isSuccess()) {
        viewModel.bleManager.releaseSession()
        return
    }
    if (!scope.isActive) return
    var byteOrder = viewModel.readByteOrder(6315)
    while (true) {
        viewModel.refreshDashboard()
        viewModel.loadPen1Data(viewModel, byteOrder)
        viewModel.loadPen2Data(viewModel, byteOrder)
        viewModel.parseFailsafeData(viewModel)
        delay(5000L)
        if (!scope.isActive) return
        byteOrder = viewModel.readByteOrder(6315)
    }
}
