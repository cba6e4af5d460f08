package app.datamanager

import app.device.model.AlarmsData
import app.device.model.AnalogSlots
import app.device.model.CommunicationStatusData
import app.device.model.DataBuffer
import app.device.model.DeviceInfo
import app.device.model.DeviceStatus
import app.device.model.DirectoryRecord
import app.device.model.DirectoryTable
import app.device.model.Enums
import app.device.model.Flags3
import app.device.model.Flags4
import app.device.model.Flags7
import app.device.model.FunctionDataForConfig
import app.device.model.ItemGroupWithList
import app.device.model.ItemHolder
import app.device.model.ItemList
import app.device.model.ListContainer
import app.device.model.ListWrapper
import app.device.model.NameHolder
import app.device.model.NamedCode
import app.device.model.NamedEntry
import app.device.model.ParamBlock
import app.device.model.ParamSection
import app.device.model.ResponseHeader
import app.device.model.ShortDefault
import app.device.model.ShortIntRecord
import app.device.model.StatusFlags1
import app.device.model.StatusFlags3
import app.constants.ProtocolConstants
import app.data.BaseDataManager
import decoder.Dispatcher
import com.honeywell.easyset.core.models.DataPacket
import com.honeywell.easyset.core.models.PacketParams
import devicemessage.ResultCode
import java.io.File
import java.io.IOException
import unnamed.EthernetRecordDecoder
import unnamed.TextRecordDecoder

/**
 * The controller's records as the app knows them: decodes what the controller sends (file records
 * read page by page, single registers) and keeps the template and configuration (CVT) files that
 * an upload builds and a download sends back.
 *
 * Every file record starts with a 16-byte header (decodeResponseHeader): bytes 0..3 are the reply's
 * [unit, fc, byte count, pages left], 4..5 the file number, 6 the device type, 8..9 the record
 * count, 10..11 the record size (big-endian); the records follow from byte 16. The template and
 * CVT files keep each file record the same way, so what the app writes reads back the same.
 */
object DataManager : BaseDataManager() {
    private const val HEADER_SIZE = 16
    /** Size of the template file header: table offsets at 20..55, device type at 56. */
    private const val TEMPLATE_HEADER_SIZE = 64
    /** Size of the CVT file header: lengths at 4..7 and 12..15. */
    private const val CVT_HEADER_SIZE = 16
    /** The most data bytes one FC21 download packet carries. */
    private const val MAX_CHUNK = 200

    @JvmField val deviceSettings: DataManager = this
    @JvmField val settings: DataManager = this
    @JvmField val current: DataManager = this
    @JvmField val instance: DataManager = this

    /** 0 one loop, 1 non-FM, 2 FM (UDC2800L), 3 two loops (UDC2800), 4 DRC900C. */
    @JvmField var deviceCode: Byte = 0
    /** The device code of the connected controller or of the loaded configuration (template byte 56). */
    @JvmField var controllerType: Byte = 0
    /** File 0x7010: the identity strings ("<model> v<version> R<revision>", AI card version, date). */
    @JvmField var deviceInfo: ParamSection = ParamSection()
    @JvmField var directoryTable: DirectoryTable = DirectoryTable()
    /** File 0x7C30, the controller settings (itemList, deviceRecord, connection, connectionState read it too). */
    @JvmField var networkConfig: ItemList = ItemList()
    var itemList: ItemList
        get() = networkConfig
        set(value) { networkConfig = value }
    val deviceRecord: ItemList get() = networkConfig
    val connection: ItemList get() = networkConfig
    /** The controller settings that go with the configuration being edited. */
    @JvmField var messageRecord: ItemList = ItemList()
    @JvmField var modeConfig: ItemList = ItemList()
    @JvmField var cvtHeader: ResponseHeader = ResponseHeader()

    @JvmField var lastName: String = ""
    @JvmField var lastValue: String = ""
    @JvmField var defaultValue: String = ""
    @JvmField var emptyValue: String = ""

    @JvmField var lastIndexQ: Byte = 0
    @JvmField var lastIndexR: Byte = 0
    @JvmField var lastIndexS: Byte = 0
    @JvmField var lastIndexT: Byte = 0
    @JvmField var lastIndexU: Byte = 0
    @JvmField var lastIndexV: Byte = 0
    @JvmField var lastIndexW: Byte = 0
    @JvmField var lastIndexX: Byte = 0

    /** The byte order register's value (read as byteOrderValue by the float decoders). */
    @JvmField var readIndex: Int = 0
    @JvmField var writeIndex: Int = 0
    @JvmField var cursor: Int = 0
    @JvmField var outputType: Int = 0
    @JvmField var optionType: Int = 0
    @JvmField var rampMode: Int = 0
    @JvmField var totalizer1Enable: Int = -1
    @JvmField var totalizer2Enable: Int = -1
    /** The parameters of the input pen 1 (nameTable) and pen 2 (valueTable) record. */
    var pen1Channels: Array<String>
        get() = nameTable
        set(value) { nameTable = value }
    var pen2Channels: Array<String>
        get() = valueTable
        set(value) { valueTable = value }
    @JvmField var packetType: Byte = 21

    @JvmField var pendingBuffers: Any? = null
    @JvmField var loopData: Any? = null
    @JvmField val logList: ArrayList<Any> = ArrayList()
    @JvmField val cacheList: ArrayList<NamedEntry> = ArrayList()
    /** The functions being edited (functionList is the same list). */
    @JvmField val readCvtTable: ArrayList<FunctionDataForConfig> = ArrayList()
    @JvmField val functionCache: ArrayList<FunctionDataForConfig> = ArrayList()
    val functionList: ArrayList<FunctionDataForConfig> get() = readCvtTable

    // The upload buffers live in the DeviceSettings lists, so reset() starts them afresh.
    @Suppress("UNCHECKED_CAST") val tankList: ArrayList<Byte> get() = records as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val scaleList: ArrayList<Byte> get() = items as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val tagList: ArrayList<Byte> get() = tags as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val flagList: ArrayList<Byte> get() = marks as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val tankRecordList: ArrayList<Byte> get() = groups as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val sequenceList: ArrayList<Byte> get() = blocks as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val alarmList: ArrayList<Byte> get() = fields as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val auxiliaryList: ArrayList<Byte> get() = values as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val scaleMappingList: ArrayList<Byte> get() = labels as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val almCtlList: ArrayList<Byte> get() = units as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val textSet: ArrayList<Byte> get() = ranges as ArrayList<Byte>
    @Suppress("UNCHECKED_CAST") val inputList: ArrayList<Byte> get() = options as ArrayList<Byte>

    /** Where the next table goes in the template file. */
    val bufferOffset: Int get() = scaleList.size
    /** The CVT file's length so far. */
    val bufferLength: Int get() = tankList.size
    /** The CVT file being built or loaded: header, then each CVT file record. */
    val buffer: ArrayList<Byte> get() = tankList

    @Suppress("UNCHECKED_CAST")
    val majorVersion: ArrayList<NameHolder> get() = deviceInfo.items as ArrayList<NameHolder>
    val modelName: String get() = deviceName
    val deviceType: Byte get() = deviceCode
    val byteOrderValue: Int get() = readIndex
    val connectionState: ItemList get() = networkConfig

    fun getModel(): String = deviceName

    // ---------------------------------------------------------------- headers and records

    private fun u8(data: List<*>, index: Int): Int = (data[index] as Number).toInt() and 0xFF

    private fun be16(data: List<*>, index: Int): Short = ((u8(data, index) shl 8) or u8(data, index + 1)).toShort()

    private fun beFloat(data: List<*>, index: Int): Float =
        java.lang.Float.intBitsToFloat((u8(data, index) shl 24) or (u8(data, index + 1) shl 16) or (u8(data, index + 2) shl 8) or u8(data, index + 3))

    /** Reads the 16-byte header; a shorter buffer gives a header of zeros. */
    fun decodeResponseHeader(packet: List<*>): ResponseHeader {
        val header = ResponseHeader()
        if (packet.size < HEADER_SIZE) return header
        header.type = be16(packet, 4)
        header.deviceType = u8(packet, 6).toByte()
        header.recordCount = be16(packet, 8)
        header.recordSize = be16(packet, 10)
        return header
    }

    /** Writes the header as decodeResponseHeader reads it, with the FC20 reply prefix (the files keep records so). */
    @JvmStatic
    fun encodeResponseHeader(header: ResponseHeader): ArrayList<Byte> {
        val out = arrayListOf<Byte>(1, 0x14, 0, 0)
        out.add((header.type.toInt() shr 8).toByte()); out.add(header.type.toByte())
        out.add(header.deviceType); out.add(0)
        out.add((header.recordCount.toInt() shr 8).toByte()); out.add(header.recordCount.toByte())
        out.add((header.recordSize.toInt() shr 8).toByte()); out.add(header.recordSize.toByte())
        repeat(4) { out.add(0) }
        return out
    }

    /** The records after the header, or null when the buffer is shorter than the header says. */
    private fun recordBytes(data: List<*>, header: ResponseHeader): ArrayList<Byte>? {
        val length = header.recordCount * header.recordSize
        if (header.recordCount < 0 || header.recordSize < 0 || data.size < HEADER_SIZE + length) return null
        val out = ArrayList<Byte>(length)
        for (i in 0 until length) out.add((data[HEADER_SIZE + i] as Number).toByte())
        return out
    }

    private fun text(data: List<Byte>, from: Int, to: Int): String {
        if (to > data.size || from > to) return ""
        val bytes = ByteArray(to - from) { data[from + it] }
        return String(bytes, Charsets.UTF_8).trimEnd('\u0000')
    }

    // ---------------------------------------------------------------- file records

    /**
     * Decodes file 0x7010 (identity strings: each record's first byte is skipped, the rest is text)
     * or 0x7000 (directory: each record starts with a file number). DM_FAILED for a short or
     * corrupt buffer, which leaves the earlier result in place.
     */
    fun processBuffer7000Range(requestCode: Short, data: List<*>): ResultCode {
        val header = decodeResponseHeader(data)
        val records = recordBytes(data, header) ?: return ResultCode.DM_FAILED
        if (data.size < HEADER_SIZE) return ResultCode.DM_FAILED
        when (requestCode.toInt()) {
            0x7010 -> {
                val section = ParamSection()
                section.header = header
                if (TextRecordDecoder(2).decode(records, section, deviceName, null) != ResultCode.DM_SUCCESS) return ResultCode.DM_FAILED
                // Records are padded with NULs after the text.
                for (holder in section.nameHolders) holder.name = holder.name.trimEnd('\u0000')
                deviceInfo = section
            }
            0x7000 -> {
                if (header.recordCount > 0 && header.recordSize < 2) return ResultCode.DM_FAILED
                val holder = ItemHolder()
                holder.header = header
                if (selectDecoder(header.type, DataType.DIRECTORY_TYPE).decode(records, holder, deviceName, null) != ResultCode.DM_SUCCESS) return ResultCode.DM_FAILED
                val table = DirectoryTable()
                table.header = header
                for (item in holder.items) {
                    val record = DirectoryRecord()
                    record.idRegTag = (item as ShortDefault).value
                    table.tabList.add(record)
                }
                directoryTable = table
                // The files to upload (modeConfig) are the directory's.
                modeConfig = ItemList().also { it.items.addAll(table.tabList) }
            }
            else -> return ResultCode.DM_FAILED
        }
        return ResultCode.DM_SUCCESS
    }

    fun processResponse(requestCode: Short, data: List<*>): ResultCode = processBuffer7000Range(requestCode, data)

    /** Sets deviceCode from the model and the 0x7C30 settings (loops, FM version). */
    fun detectDeviceType() {
        val info: DeviceInfo? = networkConfig.deviceInfo
        deviceCode = when (deviceName) {
            "DRC900C" -> 4
            "UDC2800L" -> if (info != null && info.isValid) 2 else 1
            else -> if (info != null && info.isDualLoop) 3 else 0
        }
        controllerType = deviceCode
    }

    /**
     * Decodes a single-register read (FC20 reply [unit, fc, byte count, length, reference type,
     * data...]) to its data bytes. Anything that is not such a reply is returned unchanged, so the
     * error pattern stays the error pattern.
     */
    fun decodeReadResponse(response: List<*>): ArrayList<Byte> {
        val out = ArrayList<Byte>()
        if (response.size < 5 || u8(response, 1) != 0x14) {
            for (b in response) out.add((b as Number).toByte())
            return out
        }
        val length = minOf(u8(response, 3) - 1, response.size - 5)
        for (i in 0 until length) out.add((response[5 + i] as Number).toByte())
        return out
    }

    /**
     * Decodes a maintenance file (0x7B00-0x7C00). Gives null for a short or corrupt buffer or an
     * unknown file.
     */
    fun decodeMaintenanceData(fileNumber: Short, data: List<*>): Any? {
        val header = decodeResponseHeader(data)
        val records = recordBytes(data, header) ?: return null
        val count = header.recordCount.toInt()
        val size = header.recordSize.toInt()
        val file = fileNumber.toInt()
        return when {
            file == 0x7B00 -> if (size < 2) null else ShortArray(count) { be16(records, it * size) }
            file == 0x7B10 || file == 0x7B11 -> if (records.size < 19) null else decodeLoop(records)
            file == 0x7B20 || file == 0x7B21 -> Enums().also { e -> for (i in 0 until count) e.values.add(text(records, i * size, (i + 1) * size).let { if (file == 0x7B21) it else it.trim() }) }
            file == 0x7B22 -> if (size < 10) null else AlarmsData().also { a ->
                for (i in 0 until count) {
                    val item = AlarmsData.Item()
                    item.floatA = beFloat(records, i * size)
                    item.floatB = beFloat(records, i * size + 4)
                    item.byteA = u8(records, i * size + 8)
                    item.byteB = u8(records, i * size + 9)
                    a.items.add(item)
                }
            }
            file == 0x7B30 || file == 0x7B31 -> ParamBlock().also { p ->
                for (i in 0 until count) p.values.add(text(records, i * size, (i + 1) * size).trim())
            }
            file == 0x7B32 -> if (size < 3) null else ListWrapper().also { l ->
                for (i in 0 until count) {
                    val item = ListWrapper.Item()
                    item.first = u8(records, i * size)
                    item.second = u8(records, i * size + 1)
                    item.enabled = u8(records, i * size + 2) == 1
                    l.items.add(item)
                }
            }
            file == 0x7BF0 -> if (records.size < 3) null else CommunicationStatusData().also { c ->
                c.low.value = records[0]
                c.high.value = records[1]
                c.nominal.value = records[2]
            }
            file == 0x7C00 -> records
            else -> null
        }
    }

    /** Loop file: PV, SP, output (floats), manual flag, then the alarm, limit, mode, status and output bits. */
    private fun decodeLoop(r: ArrayList<Byte>): DeviceStatus {
        val status = DeviceStatus()
        status.reading = beFloat(r, 0)
        status.minimum = beFloat(r, 4)
        status.maximum = beFloat(r, 8)
        status.enabled = u8(r, 12) != 0
        fun bit(index: Int, n: Int) = (u8(r, index) shr n) and 1 == 1
        status.alarm = StatusFlags1().apply {
            flagA = bit(13, 0); flagB = bit(13, 1); flagC = bit(13, 2); flagD = bit(13, 3)
            flagE = bit(13, 4); flagF = bit(13, 5); flagG = bit(13, 6); flagH = bit(13, 7)
        }
        status.limits = StatusFlags3().apply {
            highLimit = bit(14, 0); lowLimit = bit(14, 1); auto = bit(14, 2); csp = bit(14, 3)
            lsp1 = bit(14, 4); lsp2 = bit(14, 5); lsp3 = bit(14, 6); lsp4 = bit(14, 7); rsp = bit(15, 0)
        }
        status.modes = Flags4().apply { flagA = bit(16, 0); flagB = bit(16, 1); flagC = bit(16, 2); flagD = bit(16, 3) }
        status.flags = Flags7().apply {
            flagA = bit(17, 0); flagB = bit(17, 1); flagC = bit(17, 2); flagD = bit(17, 3)
            flagE = bit(17, 4); flagF = bit(17, 5); flagG = bit(17, 6)
        }
        status.timing = Flags3().apply { op1Failed = bit(18, 0); op2Failed = bit(18, 1); op3Failed = bit(18, 2) }
        return status
    }

    /** Text records (labels of 0x73F0): one trimmed string per record; empty for a short buffer. */
    fun decodeBuffer(data: List<*>): ArrayList<Any> {
        val out = ArrayList<Any>()
        val header = decodeResponseHeader(data)
        val records = recordBytes(data, header) ?: return out
        for (i in 0 until header.recordCount) {
            out.add(text(records, i * header.recordSize, (i + 1) * header.recordSize).trim())
        }
        return out
    }

    // ---------------------------------------------------------------- template and CVT files

    /**
     * Keeps one uploaded file record: CVT files (0x7600-0x76FF) go into the CVT file, template
     * files into the table of their range. The whole record, header included, is kept.
     */
    fun processFileBuffer(fileNumber: Short, data: List<*>, deviceName: String, pages: List<*>): ResultCode {
        val header = decodeResponseHeader(data)
        val records = recordBytes(data, header) ?: return ResultCode.DM_FAILED
        val record = encodeResponseHeader(header)
        record.addAll(records)
        val file = fileNumber.toInt() and 0xFFFF
        if (file in 0x7600..0x76FF) {
            if (tankList.isEmpty()) repeat(CVT_HEADER_SIZE) { tankList.add(0) }
            tankList.addAll(record)
            // The tag records: each page's size, as a big-endian short.
            for (page in pages) {
                val size = (page as? ListContainer)?.itemGroupList?.size ?: continue
                tagList.add((size shr 8).toByte()); tagList.add(size.toByte())
            }
            return ResultCode.DM_SUCCESS
        }
        if (scaleList.isEmpty()) {
            repeat(TEMPLATE_HEADER_SIZE) { scaleList.add(0) }
            scaleList[56] = deviceCode
        }
        val table = when (file) {
            in 0x7200..0x72FF -> tankRecordList
            in 0x7500..0x75FF -> sequenceList
            in 0x7300..0x73FF -> alarmList
            in 0x7400..0x74FF -> auxiliaryList
            0x7050 -> scaleMappingList
            0x70A0 -> almCtlList
            0x7011 -> textSet
            else -> inputList
        }
        table.addAll(record)
        return ResultCode.DM_SUCCESS
    }

    /** Appends a table to the template file (bufferOffset is where it starts). */
    fun appendRecords(list: List<Byte>) {
        scaleList.addAll(list)
    }

    /** Appends a table to the CVT file (bufferLength is where it starts). */
    fun appendCvtRecords(list: List<Byte>) {
        tankList.addAll(list)
    }

    /** The file records kept one after the other from offset [from] to [to]. */
    private fun splitRecords(file: List<Byte>, from: Int, to: Int): ArrayList<ArrayList<Byte>>? {
        val out = ArrayList<ArrayList<Byte>>()
        var offset = from
        while (offset < to) {
            if (to - offset < HEADER_SIZE) return null
            val header = decodeResponseHeader(file.subList(offset, to))
            val length = HEADER_SIZE + header.recordCount * header.recordSize
            if (header.recordCount < 0 || header.recordSize < 0 || offset + length > to) return null
            out.add(ArrayList(file.subList(offset, offset + length)))
            offset += length
        }
        return out
    }

    private fun cvtEnd(): Int {
        if (buffer.size < CVT_HEADER_SIZE) return -1
        val end = u8(buffer, 4) or (u8(buffer, 5) shl 8) or (u8(buffer, 6) shl 16) or (u8(buffer, 7) shl 24)
        return if (end in CVT_HEADER_SIZE..buffer.size) end else -1
    }

    /** The CVT file records of the loaded CVT file, or null when it is short or corrupt. */
    private fun cvtRecords(): ArrayList<ArrayList<Byte>>? {
        val end = cvtEnd()
        if (end < 0) return null
        return splitRecords(buffer, CVT_HEADER_SIZE, end)
    }

    /** Takes a template file and a CVT file as the app wrote them; DM_FAILED if either is corrupt. */
    fun loadTemplateAndCvt(template: List<Byte>, cvt: List<Byte>): ResultCode {
        if (template.size < TEMPLATE_HEADER_SIZE) return ResultCode.DM_INVALID_TEMPLATE_DATA
        scaleList.clear()
        scaleList.addAll(template)
        tankList.clear()
        tankList.addAll(cvt)
        if (cvtRecords() == null) return ResultCode.DM_INVALID_CVT_DATA
        deviceCode = template[56]
        controllerType = template[56]
        loadCvtHeader()
        return ResultCode.DM_SUCCESS
    }

    fun setTemplateData(template: List<Byte>, cvt: List<Byte>): ResultCode = loadTemplateAndCvt(template, cvt)

    /** The header of the first CVT file record. */
    fun loadCvtHeader() {
        val records = cvtRecords()
        cvtHeader = if (records.isNullOrEmpty()) ResponseHeader() else decodeResponseHeader(records[0])
    }

    fun hasCvtTable(): Boolean = cvtRecords()?.any { (decodeResponseHeader(it).type.toInt() and 0xFFFF) in 30288..30303 } == true

    fun isEthernetSupported(): Boolean = hasCvtTable()

    /** Index records (file number, offset in [buffer]) of the CVT file records. */
    fun getIndexTableList(type: Short, list: ArrayList<ShortIntRecord>): ResultCode {
        val records = cvtRecords() ?: return ResultCode.DM_NO_TABLE_INFO
        var offset = CVT_HEADER_SIZE
        for (record in records) {
            val entry = ShortIntRecord()
            entry.key = decodeResponseHeader(record).type
            entry.value = offset
            list.add(entry)
            offset += record.size
        }
        return if (list.isEmpty()) ResultCode.DM_NO_TABLE_INFO else ResultCode.DM_SUCCESS
    }

    /**
     * Builds the download packets from the loaded CVT file: per CVT file record one FC21 group,
     * split in chunks of at most MAX_CHUNK data bytes; the callback receives the list of groups.
     */
    fun encodeFileNumberInfo(callback: (Any?) -> Any?): ResultCode {
        val groups = ArrayList<ItemGroupWithList>()
        val records = cvtRecords() ?: return ResultCode.DM_NO_CVTDATA_AVAILABLE
        for (record in records) {
            val header = decodeResponseHeader(record)
            val data = record.subList(HEADER_SIZE, record.size)
            groups.add(encodeWriteGroup(header.type, data))
        }
        callback(groups)
        return ResultCode.DM_SUCCESS
    }

    /**
     * One FC21 write of a file: per chunk of at most MAX_CHUNK data bytes a 22-byte header
     * [0x80, 0x15, length, 0x10, file, record 1, the file's register count (later chunks: chunk
     * no. and chunks left), file, 1, the chunk's register count, 6 flag bytes], then the data; items holds
     * each chunk's data size (the download sends chunk i as items[i] + 22 bytes).
     */
    @JvmStatic
    fun encodeWriteGroup(file: Short, data: List<Byte>): ItemGroupWithList {
        val group = ItemGroupWithList()
        val chunks = data.chunked(MAX_CHUNK).ifEmpty { listOf(emptyList()) }
        val fileHi = (file.toInt() shr 8).toByte()
        val fileLo = file.toByte()
        val entries = ArrayList<Byte>()
        for ((i, chunk) in chunks.withIndex()) {
            val regs = (chunk.size + 1) / 2
            val total = (data.size + 1) / 2
            val mark = if (i == 0) listOf((total shr 8).toByte(), total.toByte()) else listOf((i + 1).toByte(), (chunks.size - i - 1).toByte())
            entries.addAll(listOf(-128, 21, (19 + chunk.size).toByte(), 16, fileHi, fileLo, 0, 1))
            entries.addAll(mark)
            entries.addAll(listOf(fileHi, fileLo, 0, 1, (regs shr 8).toByte(), regs.toByte(), 0, 0, 0, 0, 0, 0))
            entries.addAll(chunk)
            group.items.add(chunk.size)
        }
        group.entries = entries
        group.count = chunks.size
        return group
    }

    @JvmStatic
    fun readFileBytes(file: File): ByteArray? = try {
        file.readBytes()
    } catch (e: IOException) {
        null
    }

    /** A template and a CVT file belong together when both name the same device type. */
    fun isDeviceStatusValid(template: List<Byte>, cvt: List<Byte>, version: String): Boolean {
        if (template.size <= 56 || cvt.size < CVT_HEADER_SIZE) return false
        return ProtocolConstants.codeNames[template[56]] == version || template[56] == deviceCode
    }

    // ---------------------------------------------------------------- values in the CVT file

    /** Offset in the CVT file of the records of CVT file [file], or -1. */
    private fun cvtRecordOffset(file: Short): Int {
        val records = cvtRecords() ?: return -1
        var offset = CVT_HEADER_SIZE
        for (record in records) {
            if (decodeResponseHeader(record).type == file) return offset + HEADER_SIZE
            offset += record.size
        }
        return -1
    }

    /**
     * Writes each function's value at its offset in its CVT file: analog as a big-endian float,
     * string as its text in stringData.kind bytes, digital as one byte.
     */
    fun writeFunctionValues(functions: List<FunctionDataForConfig?>): ResultCode {
        for (function in functions) {
            if (function == null) continue
            val start = cvtRecordOffset(function.configurationValueTableNumber)
            if (start < 0) return ResultCode.DM_NO_CVTDATA_AVAILABLE
            val at = start + function.configurationValueOffset
            val bytes: ByteArray = when {
                function.isAnalog -> java.nio.ByteBuffer.allocate(4).putFloat(function.analogData.value).array()
                function.isString -> function.stringData.text.toByteArray(Charsets.UTF_8).copyOf(function.stringData.kind.toInt())
                else -> byteArrayOf(function.digitalData.value)
            }
            if (at < 0 || at + bytes.size > tankList.size) return ResultCode.DM_INVALID_CVT_DATA
            for (i in bytes.indices) tankList[at + i] = bytes[i]
        }
        return ResultCode.DM_SUCCESS
    }

    /** The CVT header's flag bytes (0..3 and 8..10 of the CVT file) into [write]; [callback] gets it. */
    fun readCvtTable(write: DataBuffer, callback: (Any?) -> Any?): ResultCode {
        if (cvtEnd() < 0) return ResultCode.DM_NO_CVTDATA_AVAILABLE
        write.flagA = tankList[0]; write.flagB = tankList[1]; write.flagC = tankList[2]; write.flagD = tankList[3]
        write.flagE = tankList[8]; write.flagF = tankList[9]; write.flagG = tankList[10]
        callback(write)
        return ResultCode.DM_SUCCESS
    }

    /** The controller Ethernet file 0x7650 of the CVT: IP, subnet mask, gateway (4 bytes each). */
    fun readEthernetConfig(callback: (Any?) -> Any?): ResultCode {
        val start = cvtRecordOffset(ETHERNET_FILE)
        if (start < 0 || start + 12 > tankList.size) return ResultCode.DM_NO_CVTDATA_AVAILABLE
        val slots = AnalogSlots()
        slots.first.value = ByteArray(4) { tankList[start + it] }
        slots.second.value = ByteArray(4) { tankList[start + 4 + it] }
        slots.third.value = ByteArray(4) { tankList[start + 8 + it] }
        callback(slots)
        return ResultCode.DM_SUCCESS
    }

    fun readEthernetDataFromCvt(callback: (Any?) -> Any?): ResultCode = readEthernetConfig(callback)

    /** Writes the three Ethernet slots back into the CVT's 0x7650 file. */
    fun writeEthernetData(slots: AnalogSlots): ResultCode {
        val start = cvtRecordOffset(ETHERNET_FILE)
        if (start < 0 || start + 12 > tankList.size) return ResultCode.DM_NO_CVTDATA_AVAILABLE
        val values = listOf(slots.first.value, slots.second.value, slots.third.value)
        for (slot in values.indices) {
            val bytes = values[slot] as? ByteArray ?: continue
            for (i in 0 until minOf(4, bytes.size)) tankList[start + 4 * slot + i] = bytes[i]
        }
        return ResultCode.DM_SUCCESS
    }

    /** The controller settings that go with the loaded configuration (those last read, 0x7C30). */
    fun getMsgDataFromCvt(list: ItemList): ResultCode {
        list.deviceInfo = networkConfig.deviceInfo ?: DeviceInfo()
        return ResultCode.DM_SUCCESS
    }

    fun submit(list: ItemList): ResultCode = getMsgDataFromCvt(list)

    /** The decoder for a file of [type] holding [dataType] records. */
    @JvmStatic
    fun selectDecoder(type: Short, dataType: DataType): Dispatcher = when (dataType) {
        DataType.DIRECTORY_TYPE -> EthernetRecordDecoder(2)
    }

    private const val ETHERNET_FILE: Short = 30288

    // ---------------------------------------------------------------- groups and functions

    /** The function definition files (0x7100-0x71FF) of the loaded template. */
    private fun functionFiles(): List<ArrayList<Byte>> {
        if (scaleList.size < TEMPLATE_HEADER_SIZE) return emptyList()
        val records = splitRecords(scaleList, TEMPLATE_HEADER_SIZE, scaleList.size) ?: return emptyList()
        return records.filter { (decodeResponseHeader(it).type.toInt() and 0xFFFF) in 0x7100..0x71FF }
    }

    /**
     * The configuration groups of the loaded template, handed to [callback] as a list of
     * NamedEntry (code = file number, name = the 6-character group code, description = its
     * label). Each function definition file's first record is its group: [0..5] code, then label.
     */
    fun collectEntries(callback: (Any?) -> Any?): ResultCode {
        val groups = ArrayList<NamedEntry>()
        for (file in functionFiles()) {
            val header = decodeResponseHeader(file)
            if (header.recordCount < 1 || header.recordSize < 6) continue
            val code = text(file, HEADER_SIZE, HEADER_SIZE + 6)
            val label = app.constants.ParameterTables.menuSections[code] ?: text(file, HEADER_SIZE + 6, HEADER_SIZE + header.recordSize).trim()
            groups.add(NamedEntry(header.type, code, label))
        }
        if (groups.isEmpty()) return ResultCode.DM_NO_TEMPLATEDATA_AVAILABLE
        callback(groups)
        return ResultCode.DM_SUCCESS
    }

    fun loadGroupData(callback: (Any?) -> Any?): ResultCode = collectEntries(callback)

    /**
     * The functions of [group] with their values from the loaded CVT file, handed to [callback].
     * After the group record each record is one function: [0..5] code, [6..7] register, [8..9] CVT
     * file, [10..11] offset in it, [12] kind (0 digital, 1 analog, 2 text), [13] text size or
     * unit (a digital function: its number of options, which follow it as [code, name] records),
     * then its name. An analog function's range follows it as one record: [0..3] high, [4..7] low
     * (floats), [8] decimals.
     */
    fun readFunctionList(group: NamedEntry, callback: (Any?) -> Any?): ResultCode {
        val file = functionFiles().firstOrNull { decodeResponseHeader(it).type == group.code }
            ?: return ResultCode.DM_NO_TABLE_INFO
        val header = decodeResponseHeader(file)
        if (header.recordSize < 14) return ResultCode.DM_INVALID_TEMPLATE_DATA
        val functions = ArrayList<FunctionDataForConfig>()
        var i = 0
        while (++i < header.recordCount) {
            val at = HEADER_SIZE + i * header.recordSize
            val function = FunctionDataForConfig()
            function.functionAsciiName = text(file, at, at + 6)
            function.registerNumber = be16(file, at + 6)
            function.configurationValueTableNumber = be16(file, at + 8)
            function.configurationValueOffset = be16(file, at + 10)
            function.isAnalog = u8(file, at + 12) == 1
            function.isString = u8(file, at + 12) == 2
            function.unitValue = file[at + 13]
            function.stringData.kind = file[at + 13]
            function.descriptiveName = text(file, at + 14, at + header.recordSize).trim()
            val start = cvtRecordOffset(function.configurationValueTableNumber)
            val value = start + function.configurationValueOffset
            if (start >= 0) when {
                function.isAnalog && value + 4 <= tankList.size -> function.analogData.value = beFloat(tankList, value)
                function.isString && value + function.stringData.kind <= tankList.size ->
                    function.stringData.text = text(tankList, value, value + function.stringData.kind)
                !function.isAnalog && !function.isString && value < tankList.size -> function.digitalData.value = tankList[value]
            }
            if (function.isAnalog && i + 1 < header.recordCount) {
                val range = HEADER_SIZE + (++i) * header.recordSize
                AnalogRangeSetter(function.analogData, 0).invoke(beFloat(file, range), beFloat(file, range + 4))
                function.analogData.unitCode = file[range + 8]
            }
            // A digital function's options follow it, one record each: [0] code, then the name.
            if (!function.isAnalog && !function.isString) {
                repeat(minOf(u8(file, at + 13), header.recordCount - 1 - i)) {
                    val option = HEADER_SIZE + (++i) * header.recordSize
                    val code = NamedCode()
                    code.enumeratedNumber = file[option]
                    code.name = text(file, option + 1, option + header.recordSize).trim()
                    function.digitalData.options.add(code)
                }
                function.digitalData.select(function.digitalData.value)
            }
            functions.add(function)
        }
        callback(functions)
        return ResultCode.DM_SUCCESS
    }

    // ---------------------------------------------------------------- write access probe

    fun prepareRequest() {
        packetType = 21
    }

    /** The write of the CVT's Ethernet file as writeEthernetData left it: what checkWriteAccess sends. */
    fun readPacketParams(params: PacketParams, callback: (Any?) -> Any?): ResultCode {
        val start = cvtRecordOffset(ETHERNET_FILE)
        params.command = -128
        params.subCommand = packetType
        params.address = ETHERNET_FILE
        params.length = 0
        params.count = 1
        params.flags = 16
        params.data = if (start < 0) ArrayList() else ArrayList(tankList.subList(start, start + 12))
        callback(params)
        return ResultCode.DM_SUCCESS
    }

    /** One FC21 request laid out as encodeWriteGroup lays out the download. */
    fun buildPacket(type: Byte, packets: ArrayList<DataPacket>, command: Byte, subCommand: Byte, address: Short,
                    length: Short, count: Short, flags: Byte, data: ArrayList<Byte>) {
        val bytes = encodeWriteGroup(address, data).entries
        bytes[0] = command
        bytes[1] = if (type.toInt() == 0) subCommand else type
        bytes[3] = flags
        bytes[6] = (count.toInt() shr 8).toByte(); bytes[7] = count.toByte()
        packets.add(DataPacket(bytes))
    }
}
