/*
 * Builds packets from dfu.buffer, sized by dataBuffer, sends them, and picks the next DFU state
 * from the transactionId of the reply.
 */
package app.dfu

import app.bluetooth.ParsedResponse
import app.constants.DfuState
import app.transfer.PacketUtils

class DfuSendResult(
    private val dfu: FirmwareUpgradeViewModel
) {
    suspend operator fun invoke() {
            // buffer must be non-null here, or the !! throws NullPointerException.
            val data = dfu.buffer!!
            val result: ParsedResponse = dfu.bleManager.sendPacket(
                PacketUtils.buildPackets(data, dfu.dataBuffer.size)
            )

            // 32 is the accepted transactionId, as in the enable step.
            if (result.transactionId == 32) {
                // State: DFU_SEND_COMPLETE_COMM
                dfu.handleDfuState(DfuState.DFU_SEND_COMPLETE_COMM)
            } else {
                // State: DFU_TRANSFER_FAILED
                dfu.handleDfuState(DfuState.DFU_TRANSFER_FAILED)
            }
    }
}
