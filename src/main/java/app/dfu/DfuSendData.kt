package app.dfu

import app.constants.DfuState
import app.transfer.PacketUtils
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication

class DfuSendData(
    private val dfu: FirmwareUpgradeViewModel
)  {
    suspend operator fun invoke() {
        // Throws NullPointerException when buffer is null.
        val data = dfu.buffer!!
        val packets = PacketUtils.buildPackets(data, dfu.dataBuffer.size)
        dfu.flagLiveData.value = (PacketUtils.context.application as UDCApplication).getString(R.string.device_updated_text)
                // Completion is reported before sendPacket runs, so it does not depend on the
                // send result.
                dfu.handleDfuState(DfuState.DFU_TRANSFER_COMPLETE);
        dfu.bleManager.sendPacket(packets)
    }
}
