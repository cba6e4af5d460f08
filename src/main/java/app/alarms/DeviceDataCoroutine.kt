package app.alarms

import app.datamanager.DataManager
import app.items.StatusRow

/**
 * Device Status: loads the loop data and the status of the digital inputs and digital outputs
 *  */
suspend fun DeviceDataRepository.loadDeviceData(){
    // A null result from any fetch makes the !! below throw.
    DataManager.loopData = fetchLoopData()!!
    val digitalInputEnums = fetchDigitalInputNames()
    val digitalOutputEnums = fetchDigitalOutputNames()
    val digitalInputData = fetchDigitalInputData()
    var dataList = ArrayList<StatusRow>()
    // This model lists inputs with no output name, and itemLiveData false marks that layout.
    if("UDC2800L" == DataManager.getDeviceModel()) {
        digitalInputData!!.items.forEachIndexed { i, item ->
            dataList.add(StatusRow(i+1, digitalInputEnums!![item.first], "", if(item.enabled) "Closed" else "Open", true))
        }
        itemLiveData.value = false
    }else{
        digitalInputData!!.items.forEachIndexed { i, item ->
            dataList.add(StatusRow(i+1, digitalInputEnums!![item.first], digitalOutputEnums!![item.second], if(item.enabled) "Closed" else "Open", false))
        }
        itemLiveData.value = true
    }
    listLiveData.value = dataList
}
