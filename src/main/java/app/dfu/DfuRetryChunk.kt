package app.dfu

import app.constants.DfuState

class DfuRetryChunk(
    private val dfu: FirmwareUpgradeViewModel
) {
    suspend operator fun invoke() {
        // The same header is resent up to three times in a row; an accepted packet resets
        // retryCount (sendTransferPacket).
        if (dfu.retryCount < 3) {
            dfu.retryCount++
            dfu.sendTransferPacket(dfu.header)
        } else {
            // Retries exhausted
            dfu.handleDfuState(DfuState.DFU_TRANSFER_FAILED)
        }
    }
}
