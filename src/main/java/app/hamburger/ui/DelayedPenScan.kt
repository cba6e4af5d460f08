/*
 * Writes option 1 to register 6316 as a digital, non-string value and publishes to scanResult
 * whether the pen answered with a calibration response. The request is built by ResponseUtil and
 * sent through DeviceListUploader, and the send is bounded by a 1000 ms timeout.
 */
package app.hamburger.ui

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Scan pen with delay for calibration check
 */
suspend fun DelayedPenScan(viewModel: PenViewModel) {
    val functionDataForConfig = FunctionDataForConfig()
    functionDataForConfig.registerNumber = 6316
    functionDataForConfig.isAnalog = false
    functionDataForConfig.isString = false
    val selectableOptions = SelectableOptions()
    functionDataForConfig.digitalData = selectableOptions
    selectableOptions.select(1)
    val arrayList2 = ResponseUtil.buildWriteRequest(functionDataForConfig, false) as ArrayList<Byte>
    // no response within the timeout is reported as true
    val arrayList = withTimeoutOrNull(1000) {
        DeviceListUploader(viewModel, arrayList2)
    } as ArrayList<Byte>?
    arrayList?.let {
        // This is false when a reply arrives but isCalibrationResponse rejects it.
        viewModel.scanResult.value = ResponseUtil.isCalibrationResponse(it)
    } ?: run {
        viewModel.scanResult.value = true
    }

}
