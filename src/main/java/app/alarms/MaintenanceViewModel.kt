package app.alarms

import androidx.lifecycle.z_2
import app.ble2.ActionResult
import app.ble2.BleViewModel
import app.device.model.MaintenanceHolder
import maintenance.MaintenanceType

/**
 * Behind the MAINTENANCE tab: reads the maintenance directory (getMaintenanceGroups) and lists the
 * screens it offers.
 */
class MaintenanceViewModel : BleViewModel() {
    @JvmField val loopNames = z_2<ArrayList<String>>()
    @JvmField val toastEvent = z_2<ActionResult>()

    /** A new read starts only when no earlier one is still running. */
    fun canLoad(): Boolean = scope.coroutineContext[kotlinx.coroutines.Job]?.children?.none { it.isActive } ?: true

    /** Maps each file number of the directory to its maintenance type; unknown numbers are skipped. */
    fun toMaintenanceData(list: ShortArray): List<MaintenanceHolder> = list.toList().mapNotNull {
        val type = when (it.toInt()) {
            0x7B10 -> MaintenanceType.LOOP1
            0x7B11 -> MaintenanceType.LOOP2
            in 0x7B20..0x7B2F -> MaintenanceType.ALARMS
            in 0x7B30..0x7B3F -> MaintenanceType.DIGITAL
            in 0x7B40..0x7B4F -> MaintenanceType.STATUS
            in 0x7B50..0x7B70 -> MaintenanceType.HEALTH_WATCH
            0x7B19 -> MaintenanceType.ETHERNET_STATUS
            in 0x7B90..0x7B9F -> MaintenanceType.TOTALIZER
            in 0x7BA0..0x7BAF -> MaintenanceType.REAL_TIME_CLOCK
            in 0x7BE0..0x7BEF -> MaintenanceType.EVENT_HISTORY
            in 0x7BC0..0x7BCF -> MaintenanceType.CALIB_HISTORY
            0x7BF0 -> MaintenanceType.COMMUNICATION_STATUS
            0x7C00 -> MaintenanceType.FAIL_SAFE_STATUS
            else -> null
        }
        type?.let { t -> MaintenanceHolder().apply { maintenanceType = t } }
    }

    /** The entries MaintenanceCallback opens: loop data, status (failsafe) data, communication status. */
    fun toGroupList(data: List<MaintenanceHolder>): ArrayList<String> {
        val types = data.map { it.maintenanceType }
        val groups = ArrayList<String>()
        if (MaintenanceType.LOOP1 in types || MaintenanceType.LOOP2 in types) groups.add("Loop Data")
        if (MaintenanceType.FAIL_SAFE_STATUS in types) groups.add("Status Data")
        if (MaintenanceType.COMMUNICATION_STATUS in types) groups.add("Communication Status")
        return groups
    }
}

/** Coroutine body RunnableTask 12 launches: reads the maintenance directory into loopNames. */
class GetMaintenanceGroupsContinuation(
    private val viewModel: MaintenanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { getMaintenanceGroups(viewModel) }
    }
}
