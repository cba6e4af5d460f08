/*
 * Polls a controller over a BLE session and pushes formatted readings and labels into the
 * DashboardViewModel's observable fields. Each pass may first refresh the byte order. It then
 * reads PV, SP and a third float, decoding each with DataManager.byteOrderValue. Next it reads the
 * alarm bytes, and finally the type and unit registers, which choose the labels, the decimal
 * formatting and Auto/MAN. When BleConnection is not configured, the session is released and no
 * polling happens.
 */
package app.dashboard

import app.bluetooth.BleConnection
import app.bluetooth.ParsedResponse
import app.device.exception.ReadCommandException
import app.datamanager.DataManager
import app.io.files.Logger2
import app.util.BinaryUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the controller every 10 s while the scope is active and publishes PV, SP, OUT, alarm and mode values.
suspend fun DashboardViewModel.loadDashboardData(scope: CoroutineScope, pvAddress: Short, spAddress: Short, outAddress: Short, typeCode: Int, typeAddress: Short, unitAddress: Short) {
    // This outer try catches the same two exceptions as the per-pass try. It only sees failures
    // outside a pass, and any such failure ends the function.
    try {
        Logger2.info("DashboardViewModel", "loadDashboardData")
        if (BleConnection.isConfigured()) {
            Logger2.info("DashboardViewModel", "Read PV")
            // Cancellation is checked here at the top of each pass and again at delay, which
            // throws CancellationException; neither catch handles that exception.
            while (scope.isActive) {
                try {
                // The byte-order read runs only when a session exists and is open. Otherwise the
                // pass decodes with whatever DataManager.byteOrderValue already holds.
                DataManager.connectionState.session?.let {
                    if (it.isOpen()) {
                        readByteOrder(2246)
                    }
                }
                Logger2.info("DashboardViewModel", "Read PV")
                // Each float comes from a 2-register read, and checkResponse is called on the
                // response before its data is decoded.
                val pvResponse = bleManager.readRegisterValue(pvAddress, 2)
                DashboardViewModel.checkResponse(pvResponse)
                val pvValue = BinaryUtils.toFloatFromBytes(DataManager.byteOrderValue, pvResponse.data)
                Logger2.info("DashboardViewModel", "pv value ${DataManager.byteOrderValue} $pvValue")
                Logger2.info("DashboardViewModel", "Read SP")
                val spResponse = bleManager.readRegisterValue(spAddress, 2)
                DashboardViewModel.checkResponse(spResponse)
                val spValue = BinaryUtils.toFloatFromBytes(DataManager.byteOrderValue, spResponse.data)
                Logger2.info("DashboardViewModel", "sp value ${DataManager.byteOrderValue} $spValue")
                val outResponse: ParsedResponse
                // For the UDC2800L model, the third value is read from register 72 instead of
                // outAddress.
                if ("UDC2800L" == DataManager.getDeviceModel()) {
                    Logger2.info("DashboardViewModel", "Read IN")
                    outResponse = bleManager.readRegisterValue(72, 2)
                } else {
                    Logger2.info("DashboardViewModel", "Read OUT")
                    outResponse = bleManager.readRegisterValue(outAddress, 2)
                }
                DashboardViewModel.checkResponse(outResponse)

                val outValue = BinaryUtils.toFloatFromBytes(DataManager.byteOrderValue, outResponse.data)
                Logger2.info("DashboardViewModel", "out value ${DataManager.byteOrderValue} ," + outValue)
                val rawAlarmData = readFailsafeData()

                val doCount: Byte
                val doState: Byte
                val diCount: Byte
                val diState: Byte
                // Picks the alarm byte offsets. On other models, typeCode 1 takes the DO count and
                // state from bytes 0 and 1, and any other typeCode takes them from bytes 2 and 3;
                // DI always uses bytes 6 and 7. For UDC2800L, the DO count comes from byte 0, the
                // DI count from byte 2, and both states are fixed at 2. Data shorter than the
                // highest index throws IndexOutOfBoundsException, which is caught below.
                if ("UDC2800L" != DataManager.deviceName) {
                    if (typeCode == 1) {
                        doCount = rawAlarmData[0].toByte()
                        doState = rawAlarmData[1].toByte()
                    } else {
                        doCount = rawAlarmData[2].toByte()
                        doState = rawAlarmData[3].toByte()
                    }
                    diCount = rawAlarmData[6].toByte()
                    diState = rawAlarmData[7].toByte()
                } else {
                    diCount = if ("UDC2800L" == DataManager.deviceName) {
                        doCount = rawAlarmData[0].toByte()
                        rawAlarmData[2].toByte()
                    } else {
                        doCount = 1
                        2
                    }
                    diState = 2
                    doState = 2
                }
                // The active alarm count and state bits come from bytes 4 and 5 on every model.
                val activeCount = rawAlarmData[4].toByte()
                val activeStateBits = rawAlarmData[5].toByte()
                val alarmMessages = ArrayList<String>()
                fillAlarmList(rawAlarmData, alarmMessages)
                // Because of ?., no PollTask is posted when workerHandler is null. When it exists,
                // the messages are posted to run 1000 ms later.
                workerHandler?.postDelayed(PollTask(alarmMessages, 2, this), 1000L)
                alarmCount.f(activeCount.toInt())
                alarmState.f(activeStateBits.toInt())
                this.diCount.f(diCount.toInt())
                this.diState.f(diState.toInt())
                this.doCount.f(doCount.toInt())
                this.doState.f(doState.toInt())
                Logger2.info("DashboardViewModel", "Read type")
                // Indices in typeValues: 0 gives the PV prefix, 1 the SP label, 2 the control mode
                // and 3 the OUT label. Indices in unitValues: 0 is the auto flag, 1 the format
                // setting and 2 the SP unit code.
                val typeByte = bleManager.readRegister(typeAddress)
                val typeValues =  DataManager.decodeReadResponse(typeByte)
                val outputMode = (typeValues[2] as Number).toByte()
                val parsedControlMode = ControlMode.fromByte(outputMode)
                val unitByte = bleManager.readRegister(unitAddress)
                val unitValues = DataManager.decodeReadResponse(unitByte)
                val spUnitCode = (unitValues[2] as Number).toByte()
                val spUnitLabel =  toModeCode(spUnitCode)
                // Only a value of 1 shows "Auto"; anything else shows "MAN".
                val isAuto = unitValues[0] as Byte == 1.toByte()
                manualLabel.f(if (isAuto) "Auto" else "MAN")
                this.outValue.f(BinaryUtils.formatFloatOptional(unitValues[1] as Byte, outValue, false))
                var outLabel = "OUT"
                // 1 gives COUT, 3 gives EOUT and 4 gives 1IN; any other value, such as 2, keeps
                // OUT.
                if ((typeValues[3] as Number).toByte() == 1.toByte()) {
                    outLabel = "COUT"
                } else if ((typeValues[3] as Number).toByte() == 3.toByte()) {
                    outLabel = "EOUT"
                } else if ((typeValues[3] as Number).toByte() == 4.toByte()) {
                    outLabel = "1IN"
                    this.outValue.f(BinaryUtils.formatFloatOptional(unitValues[1] as Byte, outValue, true))
                }
                this.outLabel.f(outLabel)
                // When typeValues[1] is not 1, ControlMode.fromByte must return non-null. With !!,
                // a null throws NullPointerException, which neither catch handles.
                this.spLabel.f(if ((typeValues[1] as Number).toByte() == 1.toByte()) "CSP" else parsedControlMode!!.name)
                this.spUnit.f(spUnitLabel)
                this.spValue.f(BinaryUtils.formatFloatOptional(unitValues[1] as Byte, spValue, true))
                val pvPrefix = if ((typeValues[0] as Number).toByte() == 1.toByte()) "CPV" else "PV"
                pvText.f(pvPrefix)
                this.pvValue.f(BinaryUtils.formatFloatOptional(unitValues[1] as Byte, pvValue, true))
                // pvLabel shows the same unit label as spUnit.
                pvLabel.f(spUnitLabel)
                } catch (e: ReadCommandException) {
                    Logger2.error("DashboardViewModel", "Read out value", e)
                    // A failed pass skips all the updates after the failing step, so those fields
                    // keep their values from the previous pass.
                    drcAlarm8.f("Something went wrong")
                } catch (e: java.lang.IndexOutOfBoundsException) {
                    Logger2.error("DashboardViewModel", "Read out value", e)
                    drcAlarm8.f("Something went wrong")
                }
                // The delay follows both successful and caught-failure passes, so a failed read is
                // retried 10 s later.
                delay(10000L)

            }
        } else {
            // With no configured connection, the session is released and the function returns
            // without polling.
            bleManager.releaseSession()
        }

    }catch (e: ReadCommandException) {
        Logger2.error("DashboardViewModel", "Read out value",e)
        drcAlarm8.f("Something went wrong")
    } catch (e: java.lang.IndexOutOfBoundsException){
        Logger2.error("DashboardViewModel", "Read out value",e)
        drcAlarm8.f("Something went wrong")
    }
}
