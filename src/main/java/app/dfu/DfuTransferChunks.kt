/*
 * Sends the next slice of pendingChunks in the shared header through sendTransferPacket while
 * packetCount does not exceed errorCount. After that, it resets packetCount and bytesTransferred
 * and returns the state to DFU_TRANSFER_START. All counters are read from the view model.
 */
package app.dfu

import app.constants.DfuState

class DfuTransferChunks(
    private val dfu: FirmwareUpgradeViewModel,
)  {
    suspend operator fun invoke() {
        val self = dfu
        val totalPackets = self.packetCount
        val errors = self.errorCount

        if (totalPackets <= errors) {
            self.header.sequenceNumber = totalPackets
            // For example, skippedCount 1 with packetCount 0 gives 11, and skippedCount equal to
            // sentCount + 1 with packetCount equal to errorCount gives 14.
            self.header.requestType = when {
                self.skippedCount == 1 && totalPackets == 0 -> 11 // Start
                self.skippedCount - 1 == self.sentCount && totalPackets == errors -> 14 // End
                else -> 0 // Middle
            }

            // With 1000 pending bytes, bytesTransferred 900 and chunkSize 256, remaining is 100,
            // so the last-chunk branch sends indices 900 to 1000.
            val remaining = self.pendingChunks.size - self.bytesTransferred
            if (remaining <= self.chunkSize) {
                // Last chunk
                self.header.payload =
                    self.pendingChunks.subList(self.bytesTransferred, self.pendingChunks.size)
                val currentLength = self.header.payload.size
                self.sendTransferPacket(self.header)
            } else {
                // Full chunk
                self.header.payload = self.pendingChunks.subList(
                    self.bytesTransferred,
                    self.bytesTransferred + self.chunkSize
                )
                val currentLength = self.header.payload.size
                self.sendTransferPacket(self.header)
            }
        } else {
            // All packets sent: reset the counters
            self.packetCount = 0
            // The offset is reset so the next pass starts at index 0; sentCount and skippedCount
            // are left unchanged.
            self.bytesTransferred = 0
            // State: DFU_TRANSFER_START
            self.handleDfuState(DfuState.DFU_TRANSFER_START)
        }
    }
}
