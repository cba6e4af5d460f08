/*
 * Sends the PIN over BLE and passes the parsed reply to handleLoginResponse. Devices whose name
 * starts with "DRC", in any case, use writePassword; all other devices, including those with a
 * null name, use writePasswordShort.
 */
package app.hamburger.ui

import android.bluetooth.BluetoothDevice
import app.io.files.Logger2

/**
 * Pen Login task
 */
suspend fun PenLoginTask(device: BluetoothDevice, viewModel: PenViewModel, pin: String) {
    Logger2.info("ScanDeviceViewModel", "On Login clicked")
    val response = if (device.name?.startsWith("DRC", true) == true) {
            viewModel.bleManager.writePassword(pin)
        } else
            viewModel.bleManager.writePasswordShort(pin)
    PenViewModel.handleLoginResponse(viewModel, response)
}
