/*
 * Reads one device register and publishes its second decoded value as the dashboard refresh
 * counter, or an alarm text if the read fails.
 */
package app.dashboard

import app.device.exception.ReadCommandException
import app.bluetooth.BluetoothService
import app.datamanager.DataManager
import app.io.files.Logger2

suspend fun DashboardViewModel.loadDashboardLoop() {
    Logger2.log("DashboardViewModel", "load Loop data in Dashboard")

    try {
        val info = DataManager.networkConfig.info
        // The counter is reset to zero and no read happens for this device name or when network
        // info is missing or disabled.
        if (DataManager.deviceName == "DRC900C" || info == null || !info.enabled) {
            refreshCounter.setValue(0)
            return
        }

        val res = bleManager.readRegister(0x0909)

        val reg = DataManager.decodeReadResponse(res)
        if (reg.isNotEmpty()) {
            // A one-element response throws here and is caught below; the byte conversion
            // sign-extends, so 200 becomes -56.
            val indexQ = reg[1].toByte()
            DataManager.lastIndexQ = indexQ
            refreshCounter.value = indexQ.toInt()
        } else {
            refreshCounter.value = 0
        }
    } catch (e: ReadCommandException) {
        // Both failure paths leave refreshCounter unchanged.
        drcAlarm8.value = "Failed to read data"
    } catch (e: IndexOutOfBoundsException) {
        drcAlarm8.value = "Failed to read data"
    }
}
