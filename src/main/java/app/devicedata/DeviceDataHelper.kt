package app.devicedata

import app.ble2.AppPrefs
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.logs.DeviceLogsDataModel
import app.device.logs.EventCatalog
import app.io.files.ErrorCodes
import app.device.model.FunctionDataForConfig
import app.device.model.NamedEntry
import decoder.Dispatcher
import devicemessage.ResultCode
import java.io.File

/**
 * Builds the Modbus requests the app sends (unit 2: FC03 read, FC06 write, FC16 string write),
 * reads back the app's own checksummed files, turns device log frames into entries, names the
 * DRC input types and writes edited configuration values into the loaded CVT file.
 */
object DeviceDataHelper {
    private const val UNIT_ID: Byte = 2

    private fun addShort(list: ArrayList<Byte>, value: Int) {
        list.add((value shr 8).toByte())
        list.add(value.toByte())
    }

    /** FC03: [2, 3, addrHi, addrLo, qtyHi, qtyLo]. */
    @JvmStatic
    fun buildReadRequest(address: Short, quantity: Short): ArrayList<Byte> {
        val request = arrayListOf(UNIT_ID, 0x03)
        addShort(request, address.toInt())
        addShort(request, quantity.toInt())
        return request
    }

    /** FC06: [2, 6, regHi, regLo, valHi, valLo]. */
    @JvmStatic
    fun buildWriteRequest(register: Short, value: Short): ArrayList<Byte> {
        val request = arrayListOf(UNIT_ID, 0x06)
        addShort(request, register.toInt())
        addShort(request, value.toInt())
        return request
    }

    /** FC16 with the UTF-8 text packed two characters a register (zero padded). */
    @JvmStatic
    fun buildWriteStringRequest(register: Short, text: String): ArrayList<Byte> {
        val bytes = text.toByteArray(Charsets.UTF_8)
        val registers = (bytes.size + 1) / 2
        val request = arrayListOf(UNIT_ID, 0x10)
        addShort(request, register.toInt())
        addShort(request, registers)
        request.add((registers * 2).toByte())
        for (b in bytes) request.add(b)
        if (bytes.size % 2 != 0) request.add(0)
        return request
    }

    /**
     * The contents of a file the app wrote with FileUtils.saveData(.., true): data, 2-byte
     * checksum, 00 00. The checksum is checked and the 4 bytes dropped; a missing, short or
     * corrupt file gives an empty list. The export passes true, the rest false: both read alike.
     */
    @JvmStatic
    fun readVerifiedBytes(file: File, export: Boolean): ArrayList<Byte> {
        val bytes = DataManager.readFileBytes(file) ?: return ArrayList()
        if (bytes.size < 4) return ArrayList()
        val length = bytes.size - 4
        val sum = AppPrefs.checksum(bytes, length)
        if (bytes[length] != sum[0] || bytes[length + 1] != sum[1] || bytes[length + 2] != 0.toByte() || bytes[length + 3] != 0.toByte()) {
            return ArrayList()
        }
        return bytes.copyOf(length).toCollection(ArrayList())
    }

    /** [value] as [size] bytes, most significant first. */
    @JvmStatic
    fun numberToBytes(value: Int, size: Int): ByteArray = ByteArray(size) { (value shr (8 * (size - 1 - it))).toByte() }

    /** "192.168.1.10" as 4 bytes; anything else gives 4 zero bytes. */
    @JvmStatic
    fun parseIpAddress(text: String): ByteArray {
        val parts = text.trim().split(".")
        val out = ByteArray(4)
        if (parts.size != 4) return out
        for (i in 0 until 4) {
            val n = parts[i].toIntOrNull() ?: return ByteArray(4)
            if (n !in 0..255) return ByteArray(4)
            out[i] = n.toByte()
        }
        return out
    }

    /**
     * Device log frames (8 bytes: category, event code, year-2000, month, day, hour, minute,
     * second) as entries: logType = frame number, size = event code, source = time, content =
     * event name (the diagnostic category 6 names its codes as ErrorCodes does).
     */
    @JvmStatic
    fun buildDeviceLogs(frames: Map<Int, List<Number>>): List<DeviceLogsDataModel> {
        val logs = ArrayList<DeviceLogsDataModel>()
        for ((number, frame) in frames.toSortedMap()) {
            if (frame.size < 8) continue
            val b = IntArray(8) { frame[it].toInt() and 0xFF }
            val entry = DeviceLogsDataModel(number)
            entry.size = b[1]
            entry.source = String.format("%02d/%02d/%04d %02d:%02d:%02d", b[4], b[3], 2000 + b[2], b[5], b[6], b[7])
            val names = if (b[0] == 6) ErrorCodes.errorNames else EventCatalog.eventTables[b[0]] as? Map<*, *>
            entry.content = names?.get(b[1]) as? String ?: b[1].toString()
            logs.add(entry)
        }
        return logs
    }

    private val inputTypes = arrayOf(
        "TC B", "TC E", "TC J", "TC K", "TC N", "TC R", "TC S", "TC T",
        "RTD Pt100", "0-20 mA", "4-20 mA", "0-10 mV", "0-50 mV", "0-100 mV", "0-5 V", "1-5 V", "0-10 V",
    )

    private val inputRanges = arrayOf(
        "32" to "3300", "-454" to "1832", "-346" to "2192", "-454" to "2500", "-454" to "2372",
        "-58" to "3214", "-58" to "3214", "-454" to "752", "-328" to "1562",
        "0" to "20", "4" to "20", "0" to "10", "0" to "50", "0" to "100", "0" to "5", "1" to "5", "0" to "10",
    )

    /** Name of a DRC input type code; an unknown code gives "". */
    @JvmStatic
    fun getInputTypeName(type: Int): String = inputTypes.getOrElse(type) { "" }

    /** (low, high) range of a DRC input type code; an unknown code gives ("", ""). */
    @JvmStatic
    fun getRangeLimits(type: Int): Pair<String, String> = inputRanges.getOrElse(type) { "" to "" }

    /** Suffix of a totalizer shown divided by 10^scale: "" or "E<scale>". */
    @JvmStatic
    fun getEnumLabel(scale: Int): String = if (scale in 1..8) "E$scale" else ""

    private fun appendFlags(failsafe: List<*>, out: MutableList<String>, burnout: Int, range: Int, message: Int) {
        if ((failsafe[burnout] as Number).toInt() == 1) out.add(ProtocolConstants.inputRangeMessages[message])
        if ((failsafe[range] as Number).toInt() == 1) out.add(ProtocolConstants.inputRangeMessages[message + 2])
    }

    /** Pen 1's failsafe conditions (burnout at [2], out of range at [6]). */
    @JvmStatic
    fun appendFlagsA(failsafe: List<*>, out: MutableList<String>) = appendFlags(failsafe, out, 2, 6, 0)

    /** Pen 2's failsafe conditions (burnout at [3], out of range at [7]). */
    @JvmStatic
    fun appendFlagsB(failsafe: List<*>, out: MutableList<String>) = appendFlags(failsafe, out, 3, 7, 1)

    /** Writes the edited values into the loaded CVT file. */
    @JvmStatic
    fun appendFlagsA(manager: DataManager, functions: List<FunctionDataForConfig?>, type: String?): ResultCode =
        manager.writeFunctionValues(functions)

    @JvmStatic
    fun setListData(manager: DataManager, functions: List<FunctionDataForConfig?>, version: String?): ResultCode =
        manager.writeFunctionValues(functions)

    /** The functions of a group with their values (DataManager.readFunctionList). */
    @JvmStatic
    fun readFunctionList(manager: DataManager, group: NamedEntry, callback: (Any?) -> Any?): ResultCode =
        manager.readFunctionList(group, callback)

    /** A lazy value made by [initializer] (the fragments' view model lazies). */
    @JvmStatic
    fun <T> createCodec(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** Runs a decoder over [input] into [holder] for the connected model. */
    @JvmStatic
    fun invokeWithDefaults(decoder: Dispatcher, input: ArrayList<Byte>, holder: Any, callback: ((Any?) -> Any?)?, flags: Int): ResultCode =
        decoder.decode(input, holder, DataManager.deviceName, callback)
}
