package bralevo

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions
import kotlin.jvm.internal.Ref

class ApplyFlagsTrueCoroutine(
    private val pen: Ref.IntRef,
    private val viewModel: PenAlignmentViewModel
) {

    /**
     * Same register 6456 write as ApplyFlagsFalseCoroutine, but passes true to sendRequest and
     * publishes to pitchLiveData.
     */
    suspend fun run() {
        val request = FunctionDataForConfig()
        val digitalData = SelectableOptions()
        request.registerNumber = 6456
        request.isAnalog = false
        request.isString = false
        request.digitalData = digitalData
        digitalData.select(pen.element.toByte())
        val commandArray = ResponseUtil.buildWriteRequest(request, false)
        val response = viewModel.service.sendRequest(commandArray, true)
        viewModel.pitchLiveData.value = ResponseUtil.isPenChartResponse(response)
    }
}
