package app.hamburger.ui

/**
 * Sends a prepared request to the pen
 */
suspend fun DeviceListUploader(viewModel: PenViewModel, devices: ArrayList<Byte>) =
    viewModel.bleManager.sendRequest(devices, true)
