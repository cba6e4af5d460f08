/*
 * Reads file 31488 through the view model's BLE manager, turns the decoded file numbers into group
 * names with toMaintenanceData and toGroupList, and passes them to loopNames.f. An empty or error
 * reply, a null decode, a ReadCommandException or a failed cast each pass ActionResult(true) to
 * toastEvent.f instead.
 */
package app.alarms

import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ShortValue
import app.device.exception.ReadCommandException

suspend fun getMaintenanceGroups(viewModel: MaintenanceViewModel) {
    val resultEvent = viewModel.toastEvent
        try {
            val compositeData = viewModel.bleManager.readRegisterBlocks(ShortValue(31488), null)
            // isEmpty is checked first, so an empty reply never reaches the decoder.
            if (compositeData.isEmpty() || compositeData == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                resultEvent.f(ActionResult(true))
                return


            }
            val list = DataManager.decodeMaintenanceData(
                31488,
                compositeData
            ) as ShortArray?

            if (list != null) {
                val maintenanceGroups = viewModel.toGroupList(viewModel.toMaintenanceData(list))
                viewModel.loopNames.f(maintenanceGroups)
                return

            } else {
                resultEvent.f(ActionResult(true))
                return
            }


        } catch (e: ReadCommandException) {
            resultEvent.f(ActionResult(true))
        } catch (e: ClassCastException) {
            resultEvent.f(ActionResult(true))
        }

}
