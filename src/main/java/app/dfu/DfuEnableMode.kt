/*
 * Sends a fixed five-byte framed command that enables DFU mode and stores the reply on
 * dfu.response. readyLiveData is set to true and the state moves to DFU_ENABLED only when
 * transactionId is 32; otherwise it is set to false.
 */
package app.dfu

import app.bluetooth.BluetoothService
import app.bluetooth.ParsedResponse
import app.constants.DfuState
import app.io.files.Logger2
import app.util.BinaryUtils

class DfuEnableMode(
    private val dfu: FirmwareUpgradeViewModel
) {
    suspend operator fun invoke(){
        // With no firmware data loaded, nothing is sent and readyLiveData is left unchanged.
        if (dfu.dataBuffer.isEmpty()) {
            return
        }

        // 2. Prepare Data
        val payload: ArrayList<Byte> = arrayListOf(
            0xDF.toByte(),
            0x0c,
            0x00,
            0x01,
            0x0e
        )

        // 3. Logger
        Logger2.debug("enableDFUMode data " + BinaryUtils.toByteArrayValue(payload))

        // 4. Send Data
        dfu.response = (dfu.connection.service as BluetoothService).sendFramedData(
            payload
        ) as ParsedResponse

        // 5. Logic & State Transition
        if (dfu.response != null && 32 == dfu.response!!.transactionId) {
            // Success State
            dfu.readyLiveData.value=true
            // readyLiveData is already true by the time the state handler runs.
            dfu.handleDfuState(DfuState.DFU_ENABLED)
        } else {
            // Failure State
            dfu.readyLiveData.value=false
        }
    }
}
