/*
 * Reads file 31488, which decodes to a ShortArray of device file numbers, maps each number to a
 * MaintenanceType and reports only the loop groups found. Numbers are matched one by one, and
 * unknown ones are logged and dropped. The mapped list is then scanned to build "LOOP 1" and "LOOP
 * 2" labels in the order the device listed them.
 */
package app.alarms

import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.MaintenanceHolder
import app.io.files.Logger2
import maintenance.MaintenanceType

suspend fun getLoopDataList(viewModel: LoopViewModel) {
    val transferData = viewModel.requestFileData(31488)

    if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) {
        viewModel.groupsLiveData.f(arrayListOf<String>())
        return
    }
    val compositeData = DataManager.decodeMaintenanceData(
        31488,
        transferData
    ) as ShortArray
    Logger2.v("LoopDataViewModel", "getLoopDataList:FileData: $compositeData")
    val maintenanceDataList: MutableList<MaintenanceHolder> = ArrayList<MaintenanceHolder>()
    val loop1 = MaintenanceType.LOOP1
    val loop2 = MaintenanceType.LOOP2

    // For example, 0x7B25 (31525) falls in 0x7B20..0x7B2F and becomes ALARMS, while 0x7B18 matches
    // no branch and is skipped.
    compositeData.forEach {
        val fileNumber = it.toInt()

        // Device file numbers mapped to maintenance types
        val value = when{
            fileNumber == 0x7B10 ->  loop1
            fileNumber == 0x7B11 ->  loop2
            fileNumber in 0x7B20..0x7B2F ->  MaintenanceType.ALARMS
            fileNumber in 0x7B30..0x7B3F ->  MaintenanceType.DIGITAL
            fileNumber in 0x7B50..0x7B70 ->  MaintenanceType.HEALTH_WATCH
            fileNumber in 0x7B40..0x7B4F ->  MaintenanceType.STATUS
            fileNumber == 0x7B19 ->  MaintenanceType.ETHERNET_STATUS
            fileNumber in 0x7B90..0x7B9F ->  MaintenanceType.TOTALIZER
            fileNumber in 0x7BA0..0x7BAF ->  MaintenanceType.REAL_TIME_CLOCK
            fileNumber in 0x7BE0..0x7BEF ->  MaintenanceType.EVENT_HISTORY
            fileNumber in 0x7BC0..0x7BCF ->  MaintenanceType.CALIB_HISTORY
            fileNumber == 0x7BF0.toInt() ->  MaintenanceType.COMMUNICATION_STATUS
            fileNumber == 0x7C00.toInt() ->  MaintenanceType.FAIL_SAFE_STATUS

            else ->  {
                Logger2.d("this is not a matched maintenance Type, the fileNumber is $fileNumber")
                // Acts as continue: only this element is skipped, and the remaining file numbers
                // are still mapped.
                return@forEach
            }
        }
        val maintenance = MaintenanceHolder()
        maintenance.maintenanceType=value
        maintenanceDataList.add(maintenance)

    }

    val maintenanceData: Array<MaintenanceHolder?> =
        maintenanceDataList.toTypedArray()
    Logger2.v("LoopDataViewModel", "getLoopDataList:maintenanceData: $maintenanceData")
    val maintenanceGroups: MutableList<String> = ArrayList<String>()
    // Only LOOP1 and LOOP2 entries produce labels; the other mapped types are built but not
    // reported, and a repeated file number yields a repeated label.
    maintenanceData.forEach {
        if (it?.maintenanceType == loop1) {
            maintenanceGroups.add("LOOP 1")
        }
        if (it?.maintenanceType == loop2) {
            maintenanceGroups.add("LOOP 2")
        }
    }
    Logger2.v("LoopDataViewModel", "getDisplayedMaintenanceGroupList:groupStringList: $maintenanceGroups")
    Logger2.v("LoopDataViewModel", "getLoopDataList:maintenanceGroups: $maintenanceGroups")
    // An empty list reaches groupsLiveData both on an error reply and when no loop file is listed.
    viewModel.groupsLiveData.f(maintenanceGroups)

}
