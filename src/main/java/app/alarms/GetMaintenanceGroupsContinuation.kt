package app.alarms

import app.ble2.ActionResult
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ShortValue
import app.errors.DeviceException

suspend fun getMaintenanceGroups(viewModel: RetryContinuation) {
    val resultEvent = viewModel.errorLiveData
        try {
            val compositeData = viewModel.bleClient.request(ShortValue(31488), null) as ArrayList<*>
            // An empty or error reply is reported as ActionResult(true) instead of publishing
            // groups.
            if (compositeData.isEmpty() || compositeData == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                resultEvent.f(ActionResult(true))
                return


            }
            val list = DataManager.decodeMaintenanceData(
                31488,
                compositeData
            ) as ShortArray?

            if (list != null) {
                // Groups are published only after a successful decode; nothing goes to
                // errorLiveData on this path.
                val maintenanceGroups = viewModel.toGroupList(viewModel.toMaintenanceData(list))
                viewModel.groupsLiveData.f(maintenanceGroups)
                return

            } else {
                resultEvent.f(ActionResult(true))
                return
            }


        } catch (e: DeviceException) {
            resultEvent.f(ActionResult(true))
        } catch (e: ClassCastException) {
            resultEvent.f(ActionResult(true))
        }

}
