/*
 * Writes a pen setting as one selected byte in a digital, non-string write request. Accepted
 * replies publish penValue through owner.resultData, and others put an error text in
 * owner.errorMessage.
 */
package app.pelvadex

import app.bluetooth.ResponseUtil
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions

class PenSettingRequest(
    private val penValue: Int,
    private val owner: ChartOperationViewModel
)
{
    /**
     * Writes the pen value to register 6157 on the connected device and reports the result to [owner].
     */
    suspend operator fun invoke() {
        val functionData = FunctionDataForConfig()
        val selectableOptions = SelectableOptions()
        functionData.registerNumber = 6157
        functionData.isAnalog = false
        functionData.isString = false
        functionData.digitalData = selectableOptions
        // Truncates to the low byte: 258 is sent as 2.
        selectableOptions.select(penValue.toByte())
        val request: ArrayList<Byte> = ResponseUtil.buildWriteRequest(functionData,false)
        val response: ArrayList<Byte>
        response = owner.bluetoothService.sendRequest(request,true)
        // Either resultData or errorMessage is updated, never both.
        if (ResponseUtil.isPenChartResponse(response))
        {
            owner.resultData.value = penValue
        }
        else{
            owner.errorMessage.value ="Something went wrong."
        }
    }
}
