/*
 * Sends a one-byte command through the Bluetooth service and checks the transactionId of the
 * acknowledgment. A value of 0x20 (32) posts a localized completion message and moves the DFU
 * state to DFU_TRANSFER_COMPLETE. Any other value logs an error and moves it to DFU_EFLASH_ERROR.
 */
package app.dfu

import app.bluetooth.BluetoothService
import app.bluetooth.ParsedResponse
import app.constants.DfuState
import app.datamanager.DataManager
import app.io.files.Logger2
import app.transfer.PacketUtils
import app.util.BinaryUtils
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication
import java.util.ArrayList

class DfuCrcCheck(
    private  val dfu: FirmwareUpgradeViewModel,
)  {
    suspend operator fun invoke() {
        val payload = ArrayList<Byte>()
        payload.add(0, 0xdc.toByte())

        Logger2.debug("DFUComplete  " + BinaryUtils.toByteArrayValue(payload))
        // The cast requires the connection's service to be a BluetoothService; any other type
        // throws ClassCastException.
        val response: ParsedResponse = (dfu.connection.service as BluetoothService).sendCommandAck(payload)
        Logger2.info(dfu.tag,"calculateCRC response---------- ")
        if (response.transactionId == 0x20) {
            // One model name gets the tip variant of the completion text, and every other model
            // gets the plain text.
            val message = if (DataManager.modelName=="DRC900C") {
               ( PacketUtils.context.application as UDCApplication).getString(R.string.device_updated_tip_text)
            } else {
              (  PacketUtils.context.application as UDCApplication).getString(R.string.device_updated_text)
            }
            dfu.flagLiveData.value = message
            dfu.handleDfuState(DfuState.DFU_TRANSFER_COMPLETE);
        } else {
            Logger2.error(dfu.tag,"calculateCRC response failed---------- ")
            dfu.handleDfuState(DfuState.DFU_EFLASH_ERROR);
        }
    }
}
