/*
 * Writes flag as a digital selection to register 6456, then routes the pen-chart check of the
 * reply by flag value. A flag of 0 goes to pitchLiveData.f and 9 goes to penLiveData.f. Any other
 * value still sends the write but reports nothing.
 */
package bralevo

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions

class ApplySettingsCoroutine(
    private val flag: Int,
    private val viewModel: PenAlignmentViewModel,
) {

    suspend fun run() {
        val request = FunctionDataForConfig()
        val digitalData = SelectableOptions()
        request.registerNumber = 6456
        request.isAnalog = false
        request.isString = false
        request.digitalData = digitalData
        digitalData.select(flag.toByte())
        val commandArray = ResponseUtil.buildWriteRequest(request, false)
        val isSuccessful = ResponseUtil.isPenChartResponse(viewModel.bluetoothService.sendRequest(commandArray, false))
        if (flag == 0) {
            viewModel.pitchLiveData.f(isSuccessful)
        }
        if (flag == 9) {
            viewModel.penLiveData.f(isSuccessful)
        }
    }
}
