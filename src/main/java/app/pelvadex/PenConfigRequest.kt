/*
 * Sends a pen chart configuration choice to the device. penValue is written as the selected
 * digital option of a non-analog, non-string write request. An accepted reply puts penValue in
 * owner.resultData; any other reply sets owner.errorMessage.
 */
package app.pelvadex

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions

class PenConfigRequest(
    private val penValue: Int,
    private val owner: ChartOperationViewModel,
)
{
    /**
     * Writes the pen value to register 6457 on the connected device and reports the result to [owner].
     */
    suspend operator fun invoke() {

        val functionData = FunctionDataForConfig()
        val selectableOptions = SelectableOptions()
        functionData.registerNumber = 6457
        functionData.isAnalog = false
        functionData.isString = false
        functionData.digitalData = selectableOptions
        // toByte keeps only the low 8 bits, so 257 would be written as 1.
        selectableOptions.select(penValue.toByte())

        val request: ArrayList<Byte> = ResponseUtil.buildWriteRequest(functionData,false)
        val response: ArrayList<Byte>
        response = owner.bluetoothService.sendRequest(request,true)
        // Exactly one of resultData or errorMessage changes per call.
        if (ResponseUtil.isPenChartResponse(response))
        {
            owner.resultData.value = penValue
        }
        else{
            owner.errorMessage.value= "Something went wrong."
        }

    }
}
