package bralevo

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions
import kotlin.jvm.internal.Ref

class ApplyFlagsTrueCoroutine(
    private val pen: Ref.IntRef,
    private val viewModel: PenAlignmentViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the screen's Java launches (h3.t_2.j): the block's completion is not kept. */
    constructor(pen: Ref.IntRef, viewModel: PenAlignmentViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(Ref.IntRef().also { it.element = pen.element }, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Same register 6456 write as ApplyFlagsFalseCoroutine, but passes true to sendRequest and
     * publishes to errorLiveData.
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
        val response = viewModel.bluetoothService.sendRequest(commandArray, true)
        viewModel.errorLiveData.f(ResponseUtil.isPenChartResponse(response))
    }
}
