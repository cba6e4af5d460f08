/*
 * Reads a device's dashboard values through Bluetooth register reads and publishes them as text or
 * status codes in LiveData fields. Each pen loader reads a pen setup list, then the PV for that
 * pen's input channel, then a totalizer value and its unit, and formats them with BinaryUtils. The
 * two loaders share totalizerWarning, so pen 1 must run before pen 2. refreshDashboard puts a
 * fresh ChartData in pendingRequest with -1 in every status, lets the battery, calibration,
 * lockout and pen status readers fill it in, then posts it through hardwareLockoutData. Failures
 * in the pen loaders, the failsafe parser and the lockout, pen status and totalizer unit readers
 * are caught and turned into code 4, -1, a cached unit or an error string in drcAlarm8.
 */
package app.dashboard

import app.device.exception.ReadCommandException
import androidx.lifecycle.MutableLiveData
import app.bluetooth.BluetoothService
import app.bluetooth.ParsedResponse
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.devicedata.DeviceDataHelper
import app.io.files.Logger2
import app.util.BinaryUtils
import app.util.BinaryUtils.toDoubleFromBytes
import app.util.BinaryUtils.toFloatBigEndian
import app.util.BinaryUtils.toFloatFromBytes
import app.model.ChartData
import app.model.StatusInfo
import java.nio.BufferUnderflowException

/**
 * Builds on DashboardViewModel, whose bleManager, pendingRequest and LiveData fields it reads and
 * writes. The failsafe and pen loaders update the DashboardViewModel2 passed to them rather than
 * this instance.
 */
class DashboardViewModel2 : DashboardViewModel() {
    /**
     * Rotation counter for outUnit in parseFailsafeData. Each call shows the flag at pen1Index
     * modulo the list size and then increments it, so successive calls cycle through the flags.
     */
    var pen1Index = 0
    /**
     * Rotation counter for outNote, used the same way with the second flag list.
     */
    var pen2Index = 0
    val logTag = "DRCDashboardViewModel"
    /**
     * Shared between the two pen loaders: loadPen1Data resets it and loadPen2Data extends it, and
     * each pass pushes the current text to drcStatus.
     */
    var totalizerWarning = ""
    /**
     * Receives the completed ChartData at the end of refreshDashboard.
     */
    val hardwareLockoutData = MutableLiveData<ChartData>()

    /**
     * Reads failsafe data from a DRC device and distributes it to appropriate LiveData fields.
     *
     * This method performs the following:
     * - Retrieves hardware failsafe data using [readFailsafeData]
     * - Extracts and processes selected bytes from the raw list based on fixed positions
     * - Appends descriptions based on flags found in the list via `DeviceDataHelper`
     * - Assigns descriptions to `outUnit` and `outNote` using rotation logic
     * - Updates `lastError` LiveData with a structured [StatusInfo] object
     *
     * On error:
     * - Caught exceptions update `drcAlarm8` LiveData with appropriate error messages
     */
    suspend fun parseFailsafeData(dashboarData: DashboardViewModel2) {
        // An index failure, whether from a short failsafe list here or inside the DeviceDataHelper
        // calls, lands in the IndexOutOfBoundsException branch; fields not yet assigned keep their
        // previous values.
        try {
            val failsafeData = dashboarData.readFailsafeData()
            Logger2.log("failsafe data $failsafeData ")
            // Positions 4, 5 and 8 to 11 are narrowed with toByte, which keeps only the low 8
            // bits, and stored below in the StatusInfo fields of the same number.
            val output1Type = (failsafeData[4] as Number).toByte()
            val output1Invert = (failsafeData[5] as Number).toByte()
            val output2Type = (failsafeData[8] as Number).toByte()
            val output2Invert = (failsafeData[9] as Number).toByte()
            val offsetLatch = (failsafeData[10] as Number).toByte()
            val partialStartSetPoint = (failsafeData[11] as Number).toByte()

            val outputOneList = mutableListOf<String>()
            val outputTwoList = mutableListOf<String>()
            DeviceDataHelper.appendFlagsA(failsafeData, outputOneList)
            // Example: with three flags and pen1Index 4, index 4 % 3 = 1 selects the second flag
            // and the counter becomes 5. An empty list blanks outUnit and leaves the counter
            // unchanged.
            if(outputOneList.size > 0){
                dashboarData.outUnit.value =
                    outputOneList[dashboarData.pen1Index % outputOneList.size]
                dashboarData.pen1Index++

            }else
                dashboarData.outUnit.value = ""

            // Same rotation for outNote, driven by pen2Index and the flags added by appendFlagsB.
            DeviceDataHelper.appendFlagsB(failsafeData, outputTwoList)
            if(outputTwoList.size != 0){
                dashboarData.outNote.value =
                    outputTwoList[dashboarData.pen2Index % outputTwoList.size]
                dashboarData.pen2Index++


            }else
                dashboarData.outNote.value = ""

            val failsafeInfo = StatusInfo()
            failsafeInfo.value4  = output1Type
            failsafeInfo.value5 = output1Invert
            failsafeInfo.value8 = output2Type
            failsafeInfo.value9 = output2Invert
            failsafeInfo.value10 = offsetLatch
            failsafeInfo.value11 = partialStartSetPoint

            // Assigning value on a MutableLiveData must happen on the main thread, so these
            // suspend functions have to be called from a main-thread coroutine.
            dashboarData.lastError.value = failsafeInfo
        } catch(e: IndexOutOfBoundsException){
            Logger2.logError("Exception", "Dashboard data Failesafe parse exception ${e.message}")
           dashboarData.drcAlarm8.value = "Something went wrong"
        }catch(e: ReadCommandException){
            Logger2.logError("Exception", "Dashboard data ReadCommandException exception ")
            dashboarData.drcAlarm8.value = "Failed to read data"
        }
    }

    /**
     * Parses and displays all data required for PEN Type 1 in the DRC dashboard.
     * Extracts input channel, sensor type, units, parameter values, and totalizer details.
     * Updates corresponding UI fields for input selection, PV, totalizer status, and unit values.
     *
     * @param bytes Value passed to the byte conversion of the PV and totalizer data.
     * @param dashboarData View model whose LiveData fields are updated.
     */
    suspend fun loadPen1Data(dashboarData: DashboardViewModel2, bytes: Int) {
        try {
            Logger2.logDebug(logTag, "read pen1 data")
            // The decoded list is read by position: 0 input channel, 1 input type, 2 the decimal
            // count passed to truncateDecimals for the PV, 3 temperature unit code, 4 totalizer
            // decimals, 5 totalizer scale.
            var pen1Data = BluetoothService.readRegister(
                dashboarData.bleManager,
                1991
            )
            pen1Data = DataManager.decodeReadResponse(pen1Data)

            // Channel codes 0 to 3 become the labels Input 1 to Input 4; any other code shows
            // "0.0".
            val pen1InputCH =
                when ((pen1Data[0] as Number).toInt()) {
                    0 -> "Input 1"
                    1 -> "Input 2"
                    2 -> "Input 3"
                    3 -> "Input 4"
                    else -> "0.0"
                }

            val type = DeviceDataHelper.getInputTypeName((pen1Data[1] as Number).toInt())
            val sensorType = (pen1Data[2] as Number).toByte()
            val sensorTypeUnit = (pen1Data[3] as Number).toByte()
            val unit =
                when (sensorTypeUnit.toInt()) {
                    0 -> "F"
                    1 -> "C"
                    2 -> "None"
                    else -> ""
                }

            val sensorTypeTotalDecimals = (pen1Data[4] as Number).toByte()
            val sensorTypeTotalScale = (pen1Data[5] as Number).toByte()
            //pv1
            val pen1InputChannel = (pen1Data[0] as Number).toByte()
            //pv Read command
            var pv = dashboarData.readPvForChannel(pen1InputChannel.toInt())
            // readPvForChannel throws ReadCommandException on an error reply, which ends this
            // method in the last catch with "Failed to read data". Otherwise the PV bytes become a
            // float using the bytes argument, are printed with toString, and are cut to sensorType
            // decimals.
            Logger2.log("pen 1 pv value${pv.data.toList()}")
            //description for PV data
            val pvDecPoint = BinaryUtils.truncateDecimals(
                sensorType, toFloatFromBytes(
                    bytes,
                    pv.data
                ).toString()
            )

            Logger2.log(" Pen one PV values ----> $pvDecPoint")


            //description for pen1 data
            dashboarData.drcAlarm1.value = pen1InputCH
            // Pen 1 values go to drcAlarm1 (channel), drcSerial (input type), drcModel (PV) and
            // drcAlarm2 (unit), whatever those fields are named.
            dashboarData.drcSerial.value = type
            dashboarData.drcModel.value = pvDecPoint
            dashboarData.drcAlarm2.value = unit

            //read total values
            var totalOneValue =
                dashboarData.bleManager.readRegisterValue(6912, 4)
            checkResponse(totalOneValue)
            // readTotalizerUnit already caches the unit for 6205 in DataManager.writeIndex and
            // falls back to that cache when the read fails, so the assignment below stores the
            // same value again.
            val unitTypeOne = dashboarData.readTotalizerUnit(
                //pass totalize pen1 register
                6205
            )
            DataManager.writeIndex = unitTypeOne

            // Unit codes 1 to 6 map to volume labels. Code 0, the readTotalizerUnit default, or
            // any other code gives an empty label.
            val unit1 = when (unitTypeOne) {
                1 -> "CuFt"
                2 -> "GAL"
                3 -> "CuMt"
                4 -> "LITR"
                5 -> "AcFt"
                6 -> "HMTR"
                else -> ""
            }

            //set warning when totalizer value reaches max range
            val totalValue: Long =
                toDoubleFromBytes(
                    bytes, totalOneValue.data
                ).toLong()
            // The warning is cleared only in the pen 1 pass; the pen 2 pass reads it to
            // build the combined message, so pen 1 must load before pen 2 in each refresh or a
            // stale or missing pen 1 warning is used.
            dashboarData.totalizerWarning = ""
            // The double is truncated to Long before comparing with fourteen nines, so a total of
            // 99999999999998.9 stays below the threshold.
            if (totalValue >= 99999999999999L) {
                dashboarData.totalizerWarning = "Pen1 Totalizer reached max value. Please reset"
            }
            dashboarData.drcStatus.value = dashboarData.totalizerWarning


            // Scale 0 prints the total with truncated decimals. Scales 1 to 8 divide the truncated
            // Long by 10 to that power and append the getEnumLabel text, so a total of 1234567.0
            // with scale 3 gives 1234567 / 1000 = 1234 plus that label. Unlisted scales divide by
            // 1.
            val totalDec: String =

                    if (sensorTypeTotalScale.toInt() == 0) {
                        val formattedTotal = BinaryUtils.truncateDecimals(
                            sensorTypeTotalDecimals,
                            toDoubleFromBytes(bytes, totalOneValue.data).toString()
                        )
                        formattedTotal
                    } else {
                        val unscaledTotal: Long =
                            toDoubleFromBytes(
                                bytes, totalOneValue.data
                            ).toLong()
                        val divisor = when (sensorTypeTotalScale.toInt()) {
                            1 -> 10
                            2 -> 100
                            3 -> 1000
                            4 -> 10000
                            5 -> 100000
                            6 -> 1000000
                            7 -> 10000000
                            8 -> 100000000
                            else -> 1
                        }
                        val scaledTotal = unscaledTotal / divisor
                        "$scaledTotal${DeviceDataHelper.getEnumLabel(sensorTypeTotalScale.toInt())}"
                    }


            Logger2.log("totalizer One Values ----> ${totalDec}")

            // Total and unit are joined with one space even when the unit text is empty.
            dashboarData.drcFirmware.value = "$totalDec $unit1"

        } catch (e: IndexOutOfBoundsException) {
            // Only this branch clears the totalizer warning and drcStatus; the other two branches
            // leave them as they were.
            Logger2.logError("Exception", "Dashboard data indexOutBound ${e.message}")
            dashboarData.totalizerWarning = ""
            dashboarData.drcStatus.value = dashboarData.totalizerWarning
            dashboarData.drcAlarm8.value = "Something went wrong"
        } catch (e: BufferUnderflowException) {
            Logger2.logError("Exception", "Dashboard data bufferunderflow ${e.message}")
            dashboarData.drcAlarm8.value = "Result is incorrect, please try again"
        } catch(e: ReadCommandException){
           dashboarData.drcAlarm8.value = "Failed to read data"
        }
    }

    /**
     * Parses and displays all data required for PEN Type 2 in the DRC dashboard.
     *
     * Extracts the selected input channel, sensor type, units, and displays corresponding PV and
     * totalizer data for PEN 2. Also handles totalizer overflow conditions and updates the UI
     * fields via the provided `dashboarData` view model.
     *
     * @param bytes Value passed to the byte conversion of the PV and totalizer data.
     * @param dashboarData View model whose LiveData fields are updated.
     */
    suspend fun loadPen2Data(dashboarData: DashboardViewModel2, bytes: Int){
        try{
            Logger2.logDebug(logTag, "pen2 data fectch")
            //read pen2 data
            var pen2Data = BluetoothService.readRegister(
                dashboarData.bleManager,
                1992
            )
            pen2Data = DataManager.decodeReadResponse(pen2Data)

            val pen2InputCH =
                when ((pen2Data[0] as Number).toInt()) {
                    0 -> "Input 1"
                    1 -> "Input 2"
                    2 -> "Input 3"
                    3 -> "Input 4"
                    else -> "0.0"
                }

            val type = DeviceDataHelper.getInputTypeName((pen2Data[1] as Number).toInt())
            val sensorType = (pen2Data[2] as Number).toByte()
            val sensorTypeUnit = (pen2Data[3] as Number).toByte()

            val unit =
                when (sensorTypeUnit.toInt()) {
                    0 -> "F"
                    1 -> "C"
                    2 -> "None"
                    else -> ""
                }

            val sensorTypeTotalDecimals = (pen2Data[4] as Number).toByte()
            val sensorTypeTotalScale = (pen2Data[5] as Number).toByte()

            //Set pv pen2
            val pen2InputChannel = (pen2Data[0] as Number).toByte()
            var pv = dashboarData.readPvForChannel(pen2InputChannel.toInt())
            Logger2.log("pen 2 pv value data${pv.data.toList()}")
            //description for pen2 PV
            val pvDecPoint = BinaryUtils.truncateDecimals(
                sensorType, toFloatFromBytes(
                    bytes,
                    pv.data
                ).toString()
            )

            Logger2.log("Pen 2 PV value ----> $pvDecPoint")


            dashboarData.drcAlarm6.value = pen2InputCH
            dashboarData.drcAlarm4.value = type
            dashboarData.drcAlarm3.value = pvDecPoint
            dashboarData.drcAlarm7.value = unit


            //read total values
            var totalTwoValue =
                dashboarData.bleManager.readRegisterValue(6916, 4)
            checkResponse(totalTwoValue)
            // readTotalizerUnit caches the unit for 6287 in DataManager.cursor, and the assignment
            // below writes the same value again.
            val unitTypeTwo = dashboarData.readTotalizerUnit(
                //pass totalize pen2 register
                6287
            )
            DataManager.cursor = unitTypeTwo

            val unit2 = when (unitTypeTwo) {
                1 -> "CuFt"
                2 -> "GAL"
                3 -> "CuMt"
                4 -> "LITR"
                5 -> "AcFt"
                6 -> "HMTR"
                else -> ""
            }
            //set warning when totalizer value reaches max range
            val totalValue: Long =
                toDoubleFromBytes(
                    bytes, totalTwoValue.data
                ).toLong()
            // Combines with the pen 1 result. If pen 1 left a warning, the message names both
            // pens; if only pen 2 is at the limit, the pen 2 message is used; otherwise the pen 1
            // text, possibly empty, is published again unchanged.
            if (totalValue >= 99999999999999L) {
                if (dashboarData.totalizerWarning.isEmpty())
                    dashboarData.totalizerWarning = "Pen2 Totalizer value reached max value. Please reset."
                else
                    dashboarData.totalizerWarning = "Pen1 and Pen2 Totalizer value reached max value. Please reset"
            }
            dashboarData.drcStatus.value = dashboarData.totalizerWarning

            // Same scale handling as pen 1: scale 0 truncates decimals, and scale n from 1 to 8
            // divides the Long by 10^n.
            val totalDec: String =

                    if (sensorTypeTotalScale.toInt() == 0) {
                        val formattedTotal = BinaryUtils.truncateDecimals(
                            sensorTypeTotalDecimals,
                            toDoubleFromBytes(bytes, totalTwoValue.data).toString()
                        )
                        formattedTotal
                    } else {
                        val unscaledTotal: Long =
                            toDoubleFromBytes(
                                bytes, totalTwoValue.data
                            ).toLong()
                        val divisor = when (sensorTypeTotalScale.toInt()) {
                            1 -> 10
                            2 -> 100
                            3 -> 1000
                            4 -> 10000
                            5 -> 100000
                            6 -> 1000000
                            7 -> 10000000
                            8 -> 100000000
                            else -> 1
                        }
                        val scaledTotal = unscaledTotal / divisor
                        "$scaledTotal${DeviceDataHelper.getEnumLabel(sensorTypeTotalScale.toInt())}"
                    }


            Logger2.log("totalizer Two Values ----> ${totalDec}")


            // The pen 2 total and unit go to drcAlarm5.
            dashboarData.drcAlarm5.value = "$totalDec $unit2"


        } catch (e: IndexOutOfBoundsException) {
            // Unlike the pen 1 loader, an index error here leaves totalizerWarning and drcStatus
            // untouched.
            Logger2.logError("Exception", "Dashoard data pen 2 parse exception ${e.message}")
          dashboarData.drcAlarm8.value = "Something went wrong"
        } catch (e: BufferUnderflowException) {
            Logger2.logError("Exception", "Dashoard data pen 2 parse exception ${e.message}")
            dashboarData.drcAlarm8.value = "Result is incorrect, please try again"
        }catch(e: ReadCommandException){
            dashboarData.drcAlarm8.value = "Failed to read data"
        }
    }

    /**
     * read device hardware lockout status
     * config reg_device_lockout(6911)
     */
    suspend fun readHardwareLockout(): Int {
        try {
            // The reply must hold exactly two entries, and its second entry decides the code: 1
            // gives 0, 0 gives 1. Any other value, another length, or a caught read or index error
            // gives 4.
            val hardwareLockout = bleManager.readRegisterValue(6911, 1)
            if(hardwareLockout.data.size == 2){
                if ((hardwareLockout.data[1] as Number).toInt() == 1)
                    pendingRequest?.lockoutStatus = 0
                else if ((hardwareLockout.data[1] as Number).toInt() == 0)
                    pendingRequest?.lockoutStatus = 1
                else
                    pendingRequest?.lockoutStatus = 4
            }else pendingRequest?.lockoutStatus = 4

        } catch (e: ReadCommandException) {
            Logger2.logError("Exception", "hardware lockout read exception")
            pendingRequest?.lockoutStatus = 4
        } catch (e: IndexOutOfBoundsException) {
            Logger2.logError("Exception", "hardware lockout index exception")
            pendingRequest?.lockoutStatus = 4
        }
        // With no pendingRequest nothing is stored and 4 is returned, even after a successful
        // read.
        return pendingRequest?.lockoutStatus ?: 4
    }

    /**
     * Reads the calibration status register and stores the result:
     * 3 = device reports 0,
     * 2 = device reports 1 to 3,
     * 4 = error or unexpected response
     */
    suspend fun readCalibrationStatus(): Int {
        // The raw reply is compared with ERROR_CODE_PATTERN_D before decoding, and the decoded
        // list is compared again afterwards.
        var sendCommand = BluetoothService.readRegister(bleManager, 6210)
        if (sendCommand == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            Logger2.logError(logTag, "incorrect calibration response")
            pendingRequest?.calibrationStatus = 4
            return pendingRequest?.calibrationStatus ?: 4
        }
        sendCommand = DataManager.decodeReadResponse(sendCommand)
        // A decoded list with one entry or none leaves calibrationStatus as it was, which is -1
        // during refreshDashboard. Nothing is caught in this method, so any exception from the
        // read or decode passes to the caller.
        if (sendCommand.size > 1 && sendCommand != ProtocolConstants.ERROR_CODE_PATTERN_D) {

            when ((sendCommand[1] as Number)?.toInt()) {
                0 -> pendingRequest?.calibrationStatus = 3
                in 1..3 -> pendingRequest?.calibrationStatus = 2
                else -> pendingRequest?.calibrationStatus = 4
            }
        }
        return pendingRequest?.calibrationStatus ?: 4

    }

    /**
     * read battery life, set batteryStatus
     */
    suspend fun readBatteryStatus(): Int {
        // Nothing is caught here, so any exception from the read or decode leaves this method and
        // also refreshDashboard before its later reads run.
        var batteryStatus = BluetoothService.readRegister(bleManager, 4595)
        batteryStatus = DataManager.decodeReadResponse(batteryStatus)
        Logger2.logDebug(logTag,"read battery status")
        // Only a four-entry decoded reply is accepted. It is read as a big-endian float, formatted
        // to two decimals, and parsed back into a number for the thresholds.
        if (batteryStatus.isNotEmpty() && batteryStatus.size == 4 && batteryStatus != ProtocolConstants.ERROR_CODE_PATTERN_D) {

            val batteryVoltageValue = BinaryUtils.formatFloatOptional(
                decimalPoint = 2.toByte(),
                value = toFloatBigEndian(batteryStatus),
                isPositive = true
            )
            Logger2.logDebug(logTag, "batteryVoltageValue fetched")

            val voltage = batteryVoltageValue.toFloat().toDouble()
            //set battery life status
            pendingRequest?.batteryStatus = when {
                voltage <= 0.6 -> 3
                voltage < 1.8 -> 0
                voltage < 2.5 -> 1
                else -> 2
            }
        } else {
            pendingRequest?.batteryStatus = 4
        }
        return pendingRequest?.batteryStatus ?: 4

    }

    /**
     * Refreshes the dashboard by creating a new status holder with all values set to -1,
     * then updates battery, calibration, lockout status, and PEN statuses for pen1 and pen2.
     */
    suspend fun refreshDashboard() {
        // Every status starts at -1, so a reader that stores nothing leaves -1 in the published
        // object.
        pendingRequest = ChartData().apply {
            batteryStatus = -1
            lockoutStatus = -1
            calibrationStatus = -1
            pen1Status = -1
            pen2Status = -1
        }
        // Each reader writes its result into the pendingRequest created above, so that object must
        // exist before they run. The return values of the first three readers are not needed here.
        readBatteryStatus()
        readCalibrationStatus()
        readHardwareLockout()
        pendingRequest?.pen1Status = readPenStatus(6153)
        pendingRequest?.pen2Status = readPenStatus(6250)
        // Published once, after all five reads, so observers receive one complete object per
        // refresh.
        hardwareLockoutData.value = pendingRequest
       
    }

    /**
     * Reads PV for input channel
     * @param channel input channel
     */
    @Throws(ReadCommandException::class)
    suspend fun readPvForChannel(channel: Int): ParsedResponse {
        Logger2.logDebug("DashboardViewModel","read pv for inputchannel $channel")
        // Channels 0 to 3 map to starting registers 256 apart (64, 320, 576, 832); any other
        // channel reads the register for channel 0.
        val command: Short = when (channel) {
            0 -> 64
            1 -> 320
            2 -> 576
            3 -> 832
            else -> 64
        }

        // Two registers are read. A reply equal to ERROR_CODE_PATTERN_D becomes a
        // ReadCommandException, which the pen loaders catch.
        val parsedResponse = bleManager.readRegisterValue(command, 2)
        if(parsedResponse.data == ProtocolConstants.ERROR_CODE_PATTERN_D ){
            throw ReadCommandException()
        }

        return parsedResponse
    }

    /**
     * @param pen pen1 or pen2 operating status register
     * */
    suspend fun readPenStatus(pen: Short): Int {
        try {
            Logger2.logDebug(logTag, "read Pen status")
            // The second decoded entry is the status. A shorter reply, or a caught read or index
            // error, returns -1, the same value refreshDashboard starts with.
            var pen1Status = BluetoothService.readRegister(bleManager, pen)
            pen1Status = DataManager.decodeReadResponse(pen1Status)

            if (pen1Status.size > 1 )
                return (pen1Status[1] as Number).toInt()

         } catch (e: ReadCommandException) {
            Logger2.logException("Exception", "Failed to fetch pen status", e)

        } catch (e: IndexOutOfBoundsException) {
            Logger2.logException("Exception", "Failed to fetch pen status", e)
        }
        return -1
    }

    /**
     * read totalizer unit
     * register - 6205 (pen1), 6287 (pen2)
     * */

    suspend fun readTotalizerUnit(reg:Short):Int{
        // Fallback result when the reply is short or the read fails: the unit last cached in
        // DataManager for that register, or 0 for any other register.
        var defa = 0
        try {
            Logger2.logDebug(logTag, "read totalizer unit")
            var response = BluetoothService.readRegister(bleManager, reg)
            response = DataManager.decodeReadResponse(response)
            // A reply with at least two entries refreshes the cache, writeIndex for 6205 and
            // cursor for 6287, and returns the second entry narrowed to a byte.
            if (response.size > 1) {
                val unit = (response[1] as Number).toByte()
                Logger2.log("totalizer unit value ${unit.toInt()}")
                if(reg == 6205.toShort())
                    DataManager.writeIndex = unit.toInt()
                else if(reg == 6287.toShort())
                    DataManager.cursor = unit.toInt()
                return unit.toInt()
            } else {
                Logger2.log("totalizer unit value ${DataManager.readIndex}")
                defa =  when(reg){
                    6205.toShort() -> DataManager.writeIndex
                    6287.toShort() -> DataManager.cursor
                    else -> 0
                }
            }
        } catch (e:ReadCommandException){
            Logger2.logError("Exception", "Totalizer unit value failed exception")
            defa =  when(reg){
                6205.toShort() -> DataManager.writeIndex
                6287.toShort() -> DataManager.cursor
                else -> 0
            }

        }catch (e:IndexOutOfBoundsException){
            Logger2.logException("Exception", "Totalizer unit value failed exception",e)
            defa =  when(reg){
                6205.toShort() -> DataManager.writeIndex
                6287.toShort() -> DataManager.cursor
                else -> 0
            }
        }
        return defa
    }
}
