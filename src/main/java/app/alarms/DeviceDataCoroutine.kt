/*
 * Fills the repository's live data with one row per digital input, labelled from enum lists and
 * marked Closed or Open, and runs that load on the main dispatcher through a coroutine-body class.
 */
package app.alarms

import app.datamanager.DataManager
import app.items.StatusRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Device Status: loads the loop data and the status of the digital inputs and digital outputs
 *  */
suspend fun DeviceDataRepository.loadDeviceData(){
    // A null from fetchLoopData or fetchDigitalInputData throws NullPointerException; rows are
    // numbered from 1 and a missing enum index gives an empty label.
    DataManager.loopData = fetchLoopData()!!
    val digitalInputEnums = fetchDigitalEnums() as List<*>
    val digitalOutputEnums = fetchEnums() as List<*>
    val digitalInputData = fetchDigitalInputData()
    var dataList = ArrayList<StatusRow>()
    // UDC2800L rows leave the output label blank with a true flag and set itemLiveData false;
    // other models add item.second's output label.
    if("UDC2800L" == DataManager.getDeviceModel()) {
        digitalInputData!!.items.forEachIndexed { i, item ->
            dataList.add(StatusRow(i+1, digitalInputEnums.getOrNull(item.first) ?: "", "", if(item.enabled) "Closed" else "Open", true))
        }
        itemLiveData.value = false
    }else{
        digitalInputData!!.items.forEachIndexed { i, item ->
            dataList.add(StatusRow(i+1, digitalInputEnums.getOrNull(item.first) ?: "", digitalOutputEnums.getOrNull(item.second) ?: "", if(item.enabled) "Closed" else "Open", false))
        }
        itemLiveData.value = true
    }
    listLiveData.value = dataList
}

/** Coroutine body that (re)loads the digital input screen's rows. */
class DeviceDataCoroutine(
    private val repository: DeviceDataRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Switches to Dispatchers.Main so loadDeviceData's live data assignments happen on the main
     * thread.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { repository.loadDeviceData() }
}
