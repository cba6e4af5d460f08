/*
 * Reads a device register over BLE and turns it into titled status rows, publishing them through
 * diagnosticsData or a message through errorData. loadData branches on the register: the
 * diagnostics register yields per-fault Triggered/Not Triggered rows chosen by device model, while
 * any other register is decoded as RS485, Ethernet and Bluetooth status. For the DRC900C model the
 * register flags are merged with rows that fetchDiagnostics builds from the device's log records.
 * A battery voltage read then rewrites a BATSTATUS row if one is present. Some failure paths post
 * both an error and a list, so observers should handle both arriving from one call.
 */
package app.alarms

import androidx.lifecycle.MutableLiveData
import app.ble2.ActionResult
import app.ble2.BleViewModel
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.logs.DeviceLogsDataModel
import app.device.model.CommunicationStatusData
import app.device.model.ShortValue
import app.devicedata.DeviceDataHelper
import app.device.exception.ReadCommandException
import app.io.files.ErrorCodes
import app.io.files.Logger
import app.items.StatusItem
import app.util.BinaryUtils.formatFloatOptional
import app.util.BinaryUtils.toFloatBigEndian
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class CommunicationStatusViewModel : BleViewModel() {

    /**
     * Rows for the observer; set on each path that completes, and set to an empty list when
     * diagnostics decoding fails.
     */
    val diagnosticsData = MutableLiveData<ArrayList<StatusItem>>()
    /**
     * Carries a user-facing failure message; written by loadData and also by fetchDiagnostics,
     * which runs inside loadData.
     */
    val errorData = MutableLiveData<ActionResult>()

    fun loadData(registerId: Short) {
        // Runs on the main dispatcher because assigning LiveData.value is only allowed on the main
        // thread.
        scope.launch(Dispatchers.Main) {
            try {
                val dataList = ArrayList<StatusItem>()
                val list = bleManager.readRegisterBlocks(ShortValue(registerId), null) as ArrayList<Number>
                // An empty result and the protocol's emptyResponse marker both count as a failed
                // read; diagnosticsData is left untouched then.
                if (list.isEmpty() || list == ProtocolConstants.emptyResponse) {
                    Logger.warn("CommunicationAndStatusViewModel", "failed in loading data $list")
                    errorData.value = ActionResult("Failed to fetch data.")
                    return@launch
                }
                // register holding the diagnostic flags
                if (registerId == 31744.toShort()) {
                    // Decodes the block into one number per flag position; the label list chosen
                    // next is loop-1 for UDC2800L, otherwise loop-2 or the default set depending
                    // on the network config's info flag.
                    val decodedData = DataManager.decodeMaintenanceData(registerId, list) as ArrayList<Number>?
                    val errorMessages = if ("UDC2800L" == DataManager.getDeviceModel()) ProtocolConstants.errorMessagesLoop1
                    else (if ("DRC900C" == DataManager.getDeviceModel()) ProtocolConstants.burnoutMessages
                    else (if (DataManager.networkConfig.info?.flag == true) ProtocolConstants.errorMessagesLoop2 else ProtocolConstants.errorMessages))
                    // Posts an empty list alongside the error, replacing any earlier rows.
                    if (decodedData == null || decodedData == ProtocolConstants.emptyResponse) {
                        errorData.value = ActionResult("Failed to fetch diagnostics")
                        diagnosticsData.value = dataList
                        return@launch
                    } else {
                        if ("DRC900C" == DataManager.getDeviceModel()) {
                            // Slot k (1..10) becomes 1 when its decoded flag is 1, mapped from
                            // decoded indices 2, 3, 6, 7, 12..17; add inserts, but inserts run in
                            // ascending slot order so each only shifts zeros, e.g. flags at
                            // indices 2 and 7 give [0,1,0,0,1,0,...] with slots 1 and 4 set.
                            val diagnosticMap : MutableList<Int?> = MutableList(11){0}.toMutableList()
                            if (decodedData[2].toByte() == 1.toByte()) {
                                diagnosticMap.add(1,1) }
                            if (decodedData[3].toByte() == 1.toByte()) {
                                diagnosticMap.add(2,1)}
                            if (decodedData[6].toByte() == 1.toByte()) {
                                diagnosticMap.add(3,1)}
                            if (decodedData[7].toByte() == 1.toByte()) {
                                diagnosticMap.add(4,1)}
                            if (decodedData[12].toByte() == 1.toByte()) {
                                diagnosticMap.add(5,1)}
                            if (decodedData[13].toByte() == 1.toByte()) {
                                diagnosticMap.add(6,1)}
                            if (decodedData[14].toByte() == 1.toByte()) {
                                diagnosticMap.add(7,1)}
                            if (decodedData[15].toByte() == 1.toByte()) {
                                diagnosticMap.add(8,1)}
                            if (decodedData[16].toByte() == 1.toByte()) {
                                diagnosticMap.add(9,1)}
                            if (decodedData[17].toByte() == 1.toByte()) {
                                diagnosticMap.add(10,1)}

                            // Row i-1 of this list pairs with slot i; an empty result leaves
                            // dataList empty.
                            val deviceLogsList = fetchDiagnostics()
                            if (deviceLogsList.isNotEmpty()) {
                                // Rows whose flag is 0 are overwritten with Not Triggered, so a
                                // log value shows only when the register flag is set; fewer than
                                // ten rows throws IndexOutOfBoundsException, caught below.
                                for (i in 1 until 11) {
                                    val diagnostic = diagnosticMap[i]
                                    if (diagnostic != null) {
                                        if (diagnostic == 0) {
                                            deviceLogsList[i-1].value = "Not Triggered"
                                        }
                                    }
                                }
                                dataList.addAll(deviceLogsList)
                            }
                        } else {
                            // Flags are read from the end: message i uses decodedData[size-1-i],
                            // e.g. with 16 values message 0 reads index 15 and message 3 reads
                            // index 12; a zero byte means Not Triggered.
                            for (i in errorMessages.indices) {
                                dataList.add(
                                    StatusItem(
                                        errorMessages[i],
                                        if (decodedData[decodedData.size - 1 - i].toByte() == 0x00.toByte()) "Not Triggered" else "Triggered"
                                    )
                                )
                            }
                            diagnosticsData.value = dataList
                            return@launch
                        }
                    }
                } else {
                    // Any other register is decoded as communication status, whose low, high and
                    // nominal parts become the RS485, Ethernet and Bluetooth rows.
                    val communicationStatus = DataManager.decodeMaintenanceData(registerId, list) as CommunicationStatusData
                    dataList.add(StatusItem("RS485 Status", communicationStatus.low.status()))
                    dataList.add(StatusItem("Ethernet Status", communicationStatus.high.status()))
                    dataList.add(StatusItem("Bluetooth Status", communicationStatus.nominal.status()))
                    diagnosticsData.value = dataList
                    return@launch
                }
                // battery voltage register
                val readResponse = DataManager.decodeReadResponse(bleManager.readRegister(4595.toShort()))
                val data = readResponse.toString()
                if (readResponse.isNotEmpty() && readResponse.size == 4) {
                    val value = toFloatBigEndian(readResponse)
                    val batteryVolts =
                        formatFloatOptional(2.toByte(), value, true)
                    Logger.debug("batteryVoltageValue $batteryVolts")
                    // Below 2.00 is DRAINED, below 2.50 LOW, else OK; e.g. 2.30 gives LOW (2.30V).
                    // Only an existing row titled BATSTATUS changes; none is added.
                    if(batteryVolts.toFloat() < 2.00) {
                        dataList.find { it.title == "BATSTATUS" }?.let { it.value = ("DRAINED ($batteryVolts" + "V)") }
                    }else if( batteryVolts.toFloat() < 2.50 ){
                        dataList.find { it.title == "BATSTATUS" }?.let { it.value = ("LOW ($batteryVolts" + "V)") }
                    }else{
                        dataList.find { it.title == "BATSTATUS" }?.let { it.value = ("OK ($batteryVolts" + "V)") }
                    }
                }
                diagnosticsData.value = dataList
            } catch (e: ArrayIndexOutOfBoundsException) {
                Logger.error("CommunicationAndStatusViewModel", "ArrayIndexOutOfBoundsException in loading data", e)
                errorData.value = ActionResult("Something went wrong, try again")
            } catch (e: IndexOutOfBoundsException) {
                Logger.error("CommunicationAndStatusViewModel", "IndexOutOfBoundsException in loading data", e)
                errorData.value = ActionResult("Something went wrong, try again")
            } catch (exception: ReadCommandException) {
                Logger.error("CommunicationAndStatusViewModel", "ReadCommandException in loading data", exception)
                errorData.value = ActionResult("Something went wrong, try again")
            }
        }
    }

    /**
     * Reads device log block 6 and returns one row per ErrorCodes.errorNames entry, in that map's
     * iteration order, valued with the matching log's source or Not Triggered; on failure it posts
     * to errorData and returns the rows built so far.
     */
    private suspend fun fetchDiagnostics(): ArrayList<StatusItem>{
        var diagnostics = ArrayList<StatusItem>()
        try {
            val list = bleManager.readDeviceLogs(6.toShort()) as ArrayList<Number>

            if (list == ProtocolConstants.emptyResponse) {
                errorData.value = ActionResult("Failed to fetch diagnostics")
                return diagnostics
            }

            var buildList: List<DeviceLogsDataModel> = ArrayList()

            // Index 1 holds the record count, read as a signed byte, so only counts 1..127 build
            // logs; records start at index 2.
            if (list.size > 0 && list[1].toByte() > 0.toByte()) {
                val logsCount = list[1].toByte()

                val subList = list.subList(2, list.size)
                val deviceLogs: MutableMap<Int, List<Number>> = HashMap<Int, List<Number>>()

                // each log entry takes 8 values
                var startIndex = 0
                // Record i takes subList entries 8(i-1) until 8i, e.g. three records use 0..7,
                // 8..15 and 16..23 keyed 1..3; a payload shorter than count times 8 throws
                // IndexOutOfBoundsException.
                for (i in 1..logsCount) {
                    deviceLogs[i.toInt()] = subList.subList(startIndex, startIndex + 8).toList()
                    startIndex += 8
                }

                buildList = DeviceDataHelper.buildDeviceLogs(deviceLogs)
            }
            var errorCodes = ErrorCodes.errorNames
            // For each error code, the first log whose size equals the code's key marks it
            // triggered and supplies the row value.
            for (entry in errorCodes){
                var triggered = false
                for (i in 0..<buildList.size){
                    val log = buildList.get(i)
                    val id = log.size
                    if (entry.key == id) {
                        triggered = true
                        diagnostics.add(StatusItem(entry.value , log.source))
                        break
                    }
                }
                if(!triggered){
                    diagnostics.add(StatusItem(entry.value , "Not Triggered"))
                }
            }
        }catch (e: IndexOutOfBoundsException) {
            errorData.value = ActionResult("Something went wrong, try again")
        }
        return diagnostics
    }

}
