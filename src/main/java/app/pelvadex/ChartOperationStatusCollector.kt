package app.pelvadex

import app.bluetooth.BluetoothService
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.io.files.Logger
import app.util.ListUtils

/**
 * Invoked by [ChartOperationViewModel] to determine whether a step test is running and, if true,
 * which pen is running it, or that nothing is running.
 */
class ChartOperationStatusCollector(
    private val owner: ChartOperationViewModel,
    private val params: ChartParams,
    private val stepIndex: Int
) {
    /**
     * Reads the chart operation status from the device and based on the value determines if the
     * test that the user intended to run is running.
     */
    suspend operator fun invoke() {
        // The raw response is checked against the all-0xFF pattern before decoding. ArrayList
        // equality compares length and every element, so any other content goes on to be decoded.
        var readResponse: ArrayList<Byte> = BluetoothService.readRegister(owner.bluetoothService, params.registerAddress)

        //If an error response was received, return immediately
        if (readResponse == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            owner.errorMessage.value = "Something went wrong"
            return
        }

        Logger.instance.log("Chart operation status $readResponse")
        // The decoded status must have at least two bytes, because its second byte is read below.
        val testRunningStatus: ArrayList<Byte> = DataManager.decodeReadResponse(readResponse)

        //A status of all zeros or a value of 4 in the second byte means no test is running
        if (testRunningStatus != arrayListOf<Byte>(0, 0, 0, 0) && testRunningStatus[1].toInt() != 4) {

            // If the second byte equals stepIndex, or the status is exactly 63, -128, 0, 0, the
            // requested test counts as running, whatever the pen.
            if (testRunningStatus[1].toInt() == stepIndex || testRunningStatus == arrayListOf<Byte>(63, -128, 0, 0)) {
                owner.stepData.value = true
            //The other pen's step test is running
            } else if(testRunningStatus[1].toInt() == 1 && stepIndex == 2 ) {
                owner.errorData.value = "Pen1 step test is in progress"
            } else if (testRunningStatus[1].toInt() ==2 && stepIndex == 1 ) {
                owner.errorData.value = "Pen2 step test is in progress"
            } else {
                // This covers any non-idle status whose second byte matches neither pen rule.
                owner.errorMessage.value = "Something went wrong"
            }
        } else {
            //No test running
            Logger.instance.log("Chart operation status ${ListUtils.toDisplayString(testRunningStatus)}")
            // false means the device reports no test running.
            owner.stepData.value = false
        }
    }
}
