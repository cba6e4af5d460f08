/*
 * Writes the pen value as a digital selection to register 6456 through the view model's Bluetooth
 * service, then passes whether the reply is a pen-chart response to alignLiveData.f. The class can
 * run as a coroutine block through invoke. The three-argument constructor copies the pen value
 * into a fresh IntRef, so later changes to the caller's ref are not seen.
 */
package bralevo

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions
import kotlin.jvm.internal.Ref

class ApplyFlagsFalseCoroutine(
    private val pen: Ref.IntRef,
    val viewModel: PenAlignmentViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the screen's Java launches (h3.t_2.j): the block's completion is not kept. */
    constructor(pen: Ref.IntRef, viewModel: PenAlignmentViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(Ref.IntRef().also { it.element = pen.element }, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val request = FunctionDataForConfig()
        val digitalData = SelectableOptions()
        request.registerNumber = 6456
        request.isAnalog = false
        request.isString = false
        request.digitalData = digitalData
        // Only the low byte of pen.element is sent.
        digitalData.select(pen.element.toByte())
        val commandArray = ResponseUtil.buildWriteRequest(request, false)
        // This write passes false to sendRequest and reports to alignLiveData.
        val response = viewModel.bluetoothService.sendRequest(commandArray, false)
        viewModel.alignLiveData.f(ResponseUtil.isPenChartResponse(response))
    }
}
