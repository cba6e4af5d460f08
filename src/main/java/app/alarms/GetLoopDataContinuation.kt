/*
 * Reads one loop file, decodes it as a DeviceStatus and passes it to loopDataLiveData.f; an error
 * reply instead passes an empty list to groupsLiveData.f and leaves loopDataLiveData untouched.
 */
package app.alarms

import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.DeviceStatus
import app.io.files.Logger2

suspend fun getLoopData(viewModel: LoopViewModel, fileNumber: Short) {
    Logger2.v("LoopDataViewModel", "getLoopData:fileNumber: $fileNumber")
    val transferData = viewModel.requestFileData(fileNumber)

    if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) {
        viewModel.groupsLiveData.f(arrayListOf<String>())
        return
    }
    // Throws ClassCastException if the decoded value is not a DeviceStatus.
    val LoopData = DataManager.decodeMaintenanceData(fileNumber, transferData) as DeviceStatus
    Logger2.v("LoopDataViewModel", "getLoopData:LoopData: $LoopData")
    viewModel.loopDataLiveData.f(LoopData)
}
