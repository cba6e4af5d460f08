/*
 * Reads maintenance files from the device over BLE by file number and decodes the raw register
 * blocks into lists or parameter values. Each fetch goes through sendRequest and compares the
 * reply with ProtocolConstants.ERROR_CODE_PATTERN_D. On a match it returns an empty result of the
 * expected element type without decoding; otherwise DataManager decodes the reply.
 */
package app.alarms

import androidx.lifecycle.z_2
import app.items.StatusRow
import app.ble2.BleViewModel
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ListWrapper
import app.device.model.ParamBlock
import app.device.model.ShortValue
import app.io.files.Logger2
import java.io.Serializable

class DeviceDataRepository : BleViewModel() {

    val listLiveData = z_2<ArrayList<StatusRow>>()
    val itemLiveData=  z_2<Serializable?>()

    suspend fun fetchDigitalInputData(): ListWrapper {
        // The reply is cast to ArrayList before the error check, so a reply of any other type
        // throws ClassCastException here.
        val transferData = sendRequest(31538) as ArrayList<*>
        if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) return ListWrapper()
            return DataManager.decodeMaintenanceData(31538, transferData) as ListWrapper
    }

    suspend fun fetchEnums(): Serializable {
        // One device model skips the request and gets an empty list straight away.
        if("UDC2800L" == DataManager.getDeviceModel()){
            return arrayListOf<Short>()
        }
        val transferData = sendRequest(31537) as ArrayList<*>
        if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) return arrayListOf<Short>()
        return (DataManager.decodeMaintenanceData(31537, transferData) as ParamBlock).values
    }

    suspend fun fetchDigitalEnums(): Serializable {
        val transferData = sendRequest(31536) as ArrayList<*>
        if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) return arrayListOf<Short>()
        return (DataManager.decodeMaintenanceData(31536, transferData) as ParamBlock).values
    }


    suspend fun fetchLoopData(): Serializable{
        val transferData = sendRequest(29680) as ArrayList<*>
        if (transferData == ProtocolConstants.ERROR_CODE_PATTERN_D) return arrayListOf<Float>()

        return  DataManager.decodeBuffer( transferData)
    }

    /**
     * The literal file numbers used above all fit in Short, so Kotlin accepts them as Short
     * arguments here.
     */
    suspend fun sendRequest(fileNumber: Short): Serializable {
        val transferData = ShortValue(fileNumber)
        Logger2.d("sendRequest: transferData: $transferData")
        return  bleManager.readRegisterBlocks(transferData, null)
    }


}
