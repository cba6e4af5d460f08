/*
 * Backs a device dashboard screen. It exposes LiveData for mode, alarm, digital I/O, PV/SP/OUT and
 * DRC identity and alarm text, starts load coroutines through the BLE manager inherited from
 * BleViewModel, and offers register-read helpers for those coroutines to call. Load work is
 * launched on the main dispatcher only when BleConnection reports a configured connection;
 * otherwise a LiveData flag or counter is set instead. Both reset methods end by calling
 * cancelJobs.
 */
package app.dashboard

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ble2.BleViewModel
import app.bluetooth.BleConnection
import app.bluetooth.ParsedResponse
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.DeviceInfo
import app.device.model.ShortValue
import app.io.files.Logger2
import app.model.ChartData
import app.model.StatusInfo
import devicemessage.ResultCode
import app.device.exception.ReadCommandException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

open class DashboardViewModel : BleViewModel() {

    // ── Load ───────────────────────────────────────────────────────────────
    @JvmField var loadJob: Job? = null
    @JvmField var pendingRequest: ChartData? = null
    private var retryCount: Int = 0
    /**
     * Both handlers bind to the looper of the thread that builds the model; off a looper thread
     * they are null, which is why cancelJobs uses safe calls.
     */
    private val mainHandler = Looper.myLooper()?.let { Handler(it) }
    val workerHandler = Looper.myLooper()?.let { Handler(it) }

    private var monitorJob: Job? = null

    // ── Mode / Alarm / DI / DO ─────────────────────────────────────────────
    val modeLabel = MutableLiveData("MODE")
    val manualLabel = MutableLiveData("Manual")

    val alarmLabel = MutableLiveData("ALARM")
    val alarmCount = MutableLiveData(0)
    val alarmState = MutableLiveData(0)

    val diLabel = MutableLiveData("DI")
    val diCount = MutableLiveData(0)
    val diState = MutableLiveData(0)

    val doLabel = MutableLiveData("DO")
    val doCount = MutableLiveData(0)
    val doState = MutableLiveData(0)

    // ── PV / SP / OUT ──────────────────────────────────────────────────────
    val pvText = MutableLiveData("PV")
    val pvValue = MutableLiveData("0")
    val pvLabel = MutableLiveData("")

    val spLabel = MutableLiveData("SP")
    val spValue = MutableLiveData("0")
    val spUnit = MutableLiveData("")

    val outLabel = MutableLiveData("OUT")
    val outValue = MutableLiveData("0")
    val outUnit = MutableLiveData("")
    val outNote = MutableLiveData("")

    // ── UI State ───────────────────────────────────────────────────────────
    val isBusy = MutableLiveData(false)
    val isConnected = MutableLiveData(true)
    val lastError = MutableLiveData<StatusInfo?>()
    val refreshCounter = MutableLiveData<Int?>()


    val drcModel = MutableLiveData("")
    val drcSerial = MutableLiveData("")
    val drcFirmware = MutableLiveData("")
    val drcStatus = MutableLiveData("")

    val drcAlarm1 = MutableLiveData("")
    val drcAlarm2 = MutableLiveData("")
    val drcAlarm3 = MutableLiveData("")
    val drcAlarm4 = MutableLiveData("")
    val drcAlarm5 = MutableLiveData("")
    val drcAlarm6 = MutableLiveData("")
    val drcAlarm7 = MutableLiveData("")
    val drcAlarm8 = MutableLiveData("")

    /**
     * Sets the inherited BLE manager's timeoutMs to 5000 ms as soon as the model is created.
     */
    init {
        bleManager.timeoutMs = 5000L
    }

    fun writeDrcSettings(
        pvAddress: Short,
        spAddress: Short,
        outAddress: Short,
        modeAddress: Short,
        alarmAddress: Short,
        byteOrder: Int,
    ) {
        retryCount = 0
        if (BleConnection.isConfigured()) {
            // The job is kept in loadJob so cancelJobs can stop it; byteOrder is passed ahead of
            // modeAddress and alarmAddress in the coroutine's argument order.
            loadJob = scope.launch(Dispatchers.Main,
                block = UdcLoadCoroutine(this, pvAddress, spAddress, outAddress, byteOrder, modeAddress, alarmAddress)
            )
            return
        }
        // With no configured connection no load starts, and the UI is told it is disconnected.
        isConnected.f(false)
    }

    fun refreshState() {
        if (!BleConnection.isConfigured()) {
            // An unconfigured connection publishes 0 to refreshCounter instead of loading.
            refreshCounter.f(0)
        } else {
            // This launch is not stored in loadJob or monitorJob, so cancelJobs does not cancel
            // it.
            scope.launch(Dispatchers.Main, block = DashboardLoadCoroutine(this))
        }
    }

    fun fillAlarmList(list: ArrayList<Byte>, alarmsList: ArrayList<String>) {
        // The message table is chosen by precedence: the UDC2800L model name wins, then a
        // dual-loop DeviceInfo, then the DRC900C device name, else the default errorMessages.
        var errorMessages: Array<String> = ProtocolConstants.errorMessages

        if ("UDC2800L" == DataManager.getDeviceModel()) {
            errorMessages = ProtocolConstants.errorMessagesLoop1
        } else {
            val deviceInfo: DeviceInfo? = DataManager.networkConfig.deviceInfo
            if (deviceInfo != null && deviceInfo.isDualLoop) {
                errorMessages = ProtocolConstants.errorMessagesLoop2
            } else if (DataManager.deviceName == "DRC900C") {
                errorMessages = ProtocolConstants.inputRangeMessages
            }
        }

        // Check each alarm bit and add corresponding message if active
        val size = errorMessages.size
        // Bytes are read from the end of list, so message i matches list[size-1-i]. For example,
        // with an 8-entry list whose last byte is 1, errorMessages[0] is added. list must hold at
        // least as many entries as the table, or indexing throws; only bytes exactly equal to 1
        // count as active.
        for (i in 0..<size) {
            if (list[list.size - 1 - i] == 1.toByte()) {
                alarmsList.add(errorMessages[i])
            }
        }
        Logger2.debug("getAlarmList: $alarmsList")
    }

    /**
     * Resets the DRC dashboard data and stops running jobs.
     */
    fun resetDrcData() {
        Logger2.info("DashboardViewModel", "reset DRC dashboard data")
        drcModel.f("")
        drcSerial.f("")
        drcFirmware.f("")
        drcAlarm1.f("")
        drcAlarm2.f("")
        drcAlarm3.f("")
        drcAlarm4.f("")
        drcAlarm5.f("")
        drcAlarm6.f("")
        drcAlarm7.f("")
        outUnit.f("")
        outNote.f("")
        lastError.f(null)
        cancelJobs()
    }

    /**
     * Resets all UDC dashboard data to default values.
     */
    fun resetUdcData() {
        Logger2.info("DashboardViewModel", "reset UDC dashboard data")
        modeLabel.f("MODE")
        // Unlike its initial value "Manual", manualLabel is reset to an empty string.
        manualLabel.f("")
        alarmLabel.f("ALARM")
        alarmCount.f(0)
        alarmState.f(0)
        diLabel.f("DI")
        diCount.f(0)
        diState.f(0)
        doLabel.f("DO")
        doCount.f(0)
        doState.f(0)
        pvText.f("PV")
        pvValue.f("0")
        pvLabel.f("")
        spLabel.f("SP")
        spValue.f("0")
        spUnit.f("")
        outLabel.f("OUT")
        outValue.f("0")
        outUnit.f("")
        outNote.f("")
        cancelJobs()
    }

    /**
     * Reads the byte order value from the device; falls back to the stored value on failure.
     */
    suspend fun readByteOrder(address: Short): Int {
        Logger2.info("DashboardViewModel", "read byte order")
        try {
            // The decoded response needs at least two entries. Element 1 is narrowed to a byte and
            // cached in DataManager.readIndex, so decoded data whose second entry is 1 returns 1
            // and stores 1 for later fallbacks.
            val response = bleManager.readRegister(address)
            val data = DataManager.decodeReadResponse(response)
            if (data.size > 1) {
                val value = (data[1] as Number).toByte()
                Logger2.debug("Byte order value $value")
                DataManager.readIndex = value.toInt()
                return value.toInt()
            }
            // A short response returns the previously cached readIndex.
            Logger2.debug("Byte order value " + DataManager.readIndex)
            return DataManager.readIndex
        } catch (e: ReadCommandException) {
            // Read and index failures leave readIndex unchanged, show a generic message in
            // drcAlarm8, and fall through to return the cached value.
            Logger2.error("Exception", "Communication Byte order failed exception")
            drcAlarm8.f("Something went wrong")
        } catch (e: IndexOutOfBoundsException) {
            Logger2.error("Exception", "Communication Byte order failed exception")
            drcAlarm8.f("Something went wrong")
        }
        return DataManager.readIndex
    }

    /**
     * Cancels both monitor and load background jobs and clears handlers.
     */
    fun cancelJobs() {
        // Passing null cancels with a default CancellationException, and
        // removeCallbacksAndMessages(null) drops every pending runnable and message on each
        // handler.
        monitorJob?.cancel(null)
        loadJob?.cancel(null)
        mainHandler?.removeCallbacksAndMessages(null)
        workerHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the failsafe data; throws when the read or decoding fails.
     */
    @Throws(ReadCommandException::class)
    suspend fun readFailsafeData(): ArrayList<Byte> {
        // This is the fixed start address of the failsafe block; the raw bytes are decoded as
        // maintenance data for this address.
        val address: Short = 31744
        try {
            val rData = bleManager.readRegisterBlocks(ShortValue(address), null)
            val fsData = DataManager.decodeMaintenanceData(address, rData as ArrayList<Byte?>)
            // A null result or DM_FAILED counts as failure, as does a ReadCommandException from
            // the read. Every failure path ends in one logged, newly created ReadCommandException.
            if (fsData != null && fsData !== ResultCode.DM_FAILED) {
                return fsData as ArrayList<Byte>
            }
        } catch (e: ReadCommandException) {
        }
        Logger2.error("DashboardViewModel", "read failsafe data failed read exception")
        throw ReadCommandException()
    }

    fun toModeCode(value: Byte): String {
        return when (value) {
            0.toByte() -> "F"

            1.toByte() -> "C"

            else -> ""
        }
    }

    companion object {
        @Throws(ReadCommandException::class)
        fun checkResponse(response: ParsedResponse) {
            // Uses == (equals), so any response equal to ERROR_CODE_PATTERN_D raises
            // ReadCommandException and every other response returns normally.
            if (response == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                throw ReadCommandException()
            }
        }
    }
}
