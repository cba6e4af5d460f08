/*
 * Loads the label buffer, unit and option lists and alarm records through the repository, then
 * builds one collapsed list item per alarm and publishes the list through the repository's live
 * data. The label buffer is stored in DataManager.pendingBuffers before the other reads run.
 * invoke runs the whole load on the main dispatcher.
 */
package app.alarms

import app.constants.OptionLabels
import app.item.ExpandState
import app.datamanager.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class AlarmListLoader(
    private val repository: AlarmsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { load() }

    /**
     * アラーム一覧データを取得してLiveDataへ反映する
     */
    suspend fun load() {
        val buffer = repository.fetchLabels()
        DataManager.pendingBuffers = buffer
        val units = repository.fetchUnits()
        val enums = repository.fetchEnums()
        val alarms = repository.fetchAlarms()
        val list = alarms.items.withIndex().map { (index, item) ->
            AlarmListItem().apply {
                expandState = ExpandState.COLLAPSED
                // For index 0 to 3 this gives Alarm1-SP1, Alarm1-SP2, Alarm2-SP1 and Alarm2-SP2;
                // index 4 and above still map to Alarm2.
                title = "Alarm${if (index / 2 == 0) 1 else 2}-SP${if ((index + 1) % 2 == 1) 1 else 2}"
                limit = item.floatB
                // An out-of-range byteA gives an empty label through getOrNull.
                label = units.getOrNull(item.byteA) as String? ?: ""
                value = item.floatA
                if (DataManager.getDeviceModel() != "UDC2800L") {
                    // An option label is used first, then the raw enum entry, then an empty
                    // string; for the model compared above the unit is always empty.
                    unit = OptionLabels.options[enums.getOrNull(item.byteB)] ?: enums.getOrNull(item.byteB) as String? ?: ""
                } else {
                    unit = ""
                }
            }
        }
        repository.alarmsLiveData.f(list.toMutableList())
    }
}
