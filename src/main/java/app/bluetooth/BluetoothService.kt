/*
 * Sends request frames to a connected device through transport2 and turns the replies into
 * ParsedResponse, DfuResponse or plain byte lists. Most request methods write function and
 * exception codes into the shared sendOptions before calling sendAndReceive, and the methods that
 * don't set them reuse whatever the previous call left there. A null reply (timeout) or a reply
 * equal to CORRUPTED_RESPONSE usually becomes FAILED_RESULT, and the callback is told through
 * postTimeout. Four send-and-await methods retry by recursion and share retryCount.
 * readRegisterBlocks requests numbered pages until the device reports that no blocks remain.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import app.ble2.BleViewModel
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ListContainer
import app.device.model.RequestHeader
import app.device.model.ShortValue
import app.devicedata.DeviceDataHelper
import app.io.files.Logger2
import app.options.SendOptions
import app.util.BinaryUtils
import app.wrapper.DfuResponse
import app.wrapper.TypedHolder
import devicemessage.ResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull

class BluetoothService {
    var device: BluetoothDevice? = null
    @JvmField var callback: BleViewModel? = null
    val sendOptions = SendOptions()
    val transport2: TypedHolder = TypedHolder(13, false)
    /**
     * Only the sendAndReceive calls that pass timeoutMs use this; writePasswordShort,
     * forgotPassword and the send/awaitResponse methods have a fixed 10_000 ms instead.
     */
    var timeoutMs: Long = 10_000
    /**
     * Read from the shared BleConnection, not from the device field above.
     */
    val bleDevice: String? get() = BleConnection.device?.address

    init {
        // SupervisorJob keeps one failing child coroutine from cancelling the others in this IO
        // scope.
        transport2.value = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * Disconnects the shared BleConnection rather than any state held by this instance, so it has
     * the same effect as disconnectAll in the companion.
     */
    fun releaseSession() {
        BleConnection.disconnect()
    }

    /**
     * Shared by transferDfuData, sendPacket, sendFramedData and sendWithRetry. Each of them resets
     * it to 0 on a reply or after giving up, and sendCommandAck also resets it on a reply.
     */
    var retryCount = 0

    /**
     * Builds a 10-byte frame: address, fcnCode, 7, 16, then fileNumber, the fixed 0xFFFF and
     * packetNumber, each as the two bytes shortToBytes returns with its flag set to false.
     * readRegisterBlocks calls it again for each page after changing only packetNumber.
     */
    fun buildRequest(header: RequestHeader): ArrayList<Byte> {
        var bytes: ByteArray
        val list = arrayListOf<Byte>()
        list.add(header.address)
        list.add(header.fcnCode)
        // The 7, 16 pair also sits at the same position in the frame that readRegister builds.
        list.add(7)
        list.add(16)
        bytes = BinaryUtils.shortToBytes(header.fileNumber, false)
        list.add(bytes[0])
        list.add(bytes[1])
        bytes = BinaryUtils.shortToBytes(0xFFFF.toShort(), false)
        list.add(bytes[0])
        list.add(bytes[1])
        bytes = BinaryUtils.shortToBytes(header.packetNumber, false)
        list.add(bytes[0])
        list.add(bytes[1])
        return list
    }

    /**
     * Writes str to register argssss as a function-6 request. A timeout goes through
     * buildFailureResult, which notifies the callback. A corrupted reply goes through
     * buildEmptyResult, which does not. Both give FAILED_RESULT data.
     */
    suspend fun sendStringCommand(str: String, argssss: Short): ParsedResponse {
        val request: ArrayList<Byte> = DeviceDataHelper.buildWriteStringRequest(argssss, str)
        sendOptions.functionCode = 6
        sendOptions.exceptionCode = 134
        val bytePacket = transport2.sendAndReceive(request, timeoutMs, true, sendOptions, 0)
        return bytePacket?.let {
            // The packet is compared element by element as a list, so a reply whose bytes equal
            // CORRUPTED_RESPONSE counts as corrupted whatever its container type.
            if (it.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
                buildEmptyResult()
            } else {
                ResponseUtil.parseResponse(it, sendOptions.exceptionCode, sendOptions.functionCode)
            }
        } ?: run {
            buildFailureResult()
        }
    }

    /**
     * Returns true only for a reply of exactly two bytes whose second byte is 0x01. Any other
     * length, including an empty reply, gives false.
     */
    suspend fun isSuccess(): Boolean {
        val result = queryStatus()
        return result.data.size == 2 && result.data[1] == 0x01.toByte()
    }

    /**
     * Returns 0 for a failed or corrupted result, 1 for the same two-byte 0x01 pattern isSuccess
     * accepts, and 2 otherwise. The failure test runs first, so it wins whenever a result could
     * match both tests.
     */
    suspend fun checkStatus(): Int {
        val result = queryStatus()
        return when {
            result.data == ProtocolConstants.FAILED_RESULT || result.data == ProtocolConstants.CORRUPTED_RESPONSE -> 0
            result.data.size == 2 && result.data[1] == 0x01.toByte() -> 1
            else -> 2
        }
    }

    /**
     * Same flow as sendStringCommand, with the register fixed at 45.
     */
    suspend fun writePassword(args: String): ParsedResponse {
        val commandBytes: ArrayList<Byte> = DeviceDataHelper.buildWriteStringRequest(45.toShort(), args)
        sendOptions.functionCode = 6
        sendOptions.exceptionCode = 134
        val response = transport2.sendAndReceive(
            commandBytes,
            timeoutMs,
            true,
            sendOptions,
            0
        )
        return if (response == null) {
            Logger2.logTagged("BluetoothService", "writePassword request timeout")
            buildFailureResult()
        } else if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            buildEmptyResult()
        } else {
            ResponseUtil.parseResponse(
                response,
                sendOptions.exceptionCode,
                sendOptions.functionCode
            )
        }
    }

    /**
     * password.toShort() throws NumberFormatException before anything is sent if the text is not a
     * whole number in -32768..32767. For example, "1234" is sent as the short 1234, while "40000"
     * or "12ab" throws.
     */
    suspend fun writePasswordShort(password: String): ParsedResponse {
        val commandBytes: ArrayList<Byte> = DeviceDataHelper.buildWriteRequest(45.toShort(), password.toShort())
        sendOptions.functionCode = 6
        sendOptions.exceptionCode = 134
        val response = transport2.sendAndReceive(commandBytes, 10_000L, true, sendOptions, 0)
        return if (response == null) {
            Logger2.logTagged("BluetoothService", "writePassword request timeout")
            buildFailureResult()
        } else if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            buildEmptyResult()
        } else {
            ResponseUtil.parseResponse(response, sendOptions.exceptionCode, sendOptions.functionCode)
        }
    }

    /**
     * transactionId copies the current sendOptions.exceptionCode, so it shows the codes of the
     * most recent request: 134 after a write, 131 after a read.
     */
    fun buildEmptyResult(): ParsedResponse {
        val result = ParsedResponse()
        result.transactionId = sendOptions.exceptionCode
        result.data = ProtocolConstants.FAILED_RESULT
        return result
    }

    /**
     * Same result as buildEmptyResult, but it first posts TIMEOUT_ERROR to the callback when one
     * is set.
     */
    fun buildFailureResult(): ParsedResponse {
        callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
        val result = ParsedResponse()
        result.transactionId = sendOptions.exceptionCode
        result.data = ProtocolConstants.FAILED_RESULT
        return result
    }

    /**
     * Reads one value from register 46 as a function-3 request. Its result drives isSuccess and
     * checkStatus.
     */
    suspend fun queryStatus(): ParsedResponse {
        val byteArray: ArrayList<Byte> = DeviceDataHelper.buildReadRequest(46.toShort(), 1.toShort())

        sendOptions.exceptionCode = 131
        sendOptions.functionCode = 3

        val response = transport2.sendAndReceive(
            byteArray,
            timeoutMs,
            true,
            sendOptions,
            0
        )

        return if (response == null) {
            buildFailureResult()
        } else if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            buildEmptyResult()
        } else {
            ResponseUtil.parseResponse(response, sendOptions.exceptionCode, sendOptions.functionCode)
        }
    }

    /**
     * Frame layout: 2, 16, the two bytes of 7136, the two bytes of 14, one length byte, then data.
     * The reply from sendAndReceive is not read, and a new ParsedResponse is returned whatever
     * happens. sendOptions is passed as the last request left it.
     */
    suspend fun transferData(data: ArrayList<Byte>): ParsedResponse {
        val commandBytes: ArrayList<Byte> = ArrayList()
        commandBytes.add(2)
        commandBytes.add(16)
        val modelBytes = BinaryUtils.shortToBytes(7136.toShort(), false)
        commandBytes.add(modelBytes[0])
        commandBytes.add(modelBytes[1])
        val lengthBytes = BinaryUtils.shortToBytes(14.toShort(), false)
        commandBytes.add(lengthBytes[0])
        commandBytes.add(lengthBytes[1])
        // The length is kept to its low 8 bits: 100 items give 100, 200 give -56 as a signed byte,
        // and 300 give 44.
        commandBytes.add(data.size.toByte())
        commandBytes.addAll(data)
        transport2.sendAndReceive(
            commandBytes,
            timeoutMs,
            true,
            sendOptions,
            0
        )
        return ParsedResponse()
    }

    suspend fun transferDfuData(data: ArrayList<Byte>): DfuResponse {
        // A send that returns false is treated like a timeout. Otherwise the method waits up to 10
        // s for awaitResponse.
        val bytePacket = if (!transport2.send(data)) null else {
            withTimeoutOrNull(10_000L) {
                transport2.awaitResponse()
            }
        }

        val dfuResponse: DfuResponse = DfuResponse()
        val mutableList: ArrayList<Byte> = ArrayList()
        // payload and mutableList are the same list, so the addAll below fills the payload of the
        // returned object.
        dfuResponse.payload = mutableList
        val packetResult = dfuResponse

        if (bytePacket != null) {
            retryCount = 0
            val mutableList2 = BinaryUtils.toByteList(bytePacket)
            // For a reply of four bytes or more, data holds the whole reply and payload holds
            // everything from index 4 on, and status stays at its default. A shorter reply sets
            // status 0 and leaves payload empty.
            if (mutableList2.size >= 4) {
                packetResult.data = mutableList2
                // Byte 3 is only logged, and as a signed value: 0xC8 appears as -56.
                val len: Int = mutableList2[3].toInt()
                Logger2.log(
                    "transferDFUData response data length----------" + len
                )
                mutableList.addAll(mutableList2.subList(4, mutableList2.size))
            } else {
                packetResult.data = mutableList2
                packetResult.status = 0
            }
        } else if (retryCount < 3) {
            retryCount++
            return transferDfuData(data)
        } else {
            retryCount = 0
            packetResult.data = ProtocolConstants.FAILED_RESULT
            packetResult.status = 1
        }

        return packetResult
    }

    /**
     * Writes 1 to register 49 as a function-6 request, with the fixed 10 s timeout.
     */
    suspend fun forgotPassword(): ParsedResponse {
        val parseResult = DeviceDataHelper.buildWriteRequest(49.toShort(), 1.toShort())
        sendOptions.functionCode = 6
        sendOptions.exceptionCode = 134
        val response = transport2.sendAndReceive(parseResult, 10_000L, true, sendOptions, 0)
        return if (response == null) {
            Logger2.logTagged("BluetoothService", "drcForgotPassword request timeout")
            buildFailureResult()
        } else if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            buildEmptyResult()
        } else {
            ResponseUtil.parseResponse(response, sendOptions.exceptionCode, sendOptions.functionCode)
        }
    }

    /**
     * Reads every block of register 28688 without a block callback and passes the bytes to
     * processBuffer7000Range. Any result other than DM_FAILED stores the trimmed majorVersion[0]
     * name in BleConnection.lastVersion, and the return value becomes DM_SUCCESS.
     */
    suspend fun activateDevice(): ResultCode {
        var result: ResultCode
        val address: Short = 28688
        val response: ArrayList<Byte> = readRegisterBlocks(ShortValue(address), null)

        result = DataManager.processBuffer7000Range(address, response)
        if (result != ResultCode.DM_FAILED) {
            BleConnection.lastVersion = DataManager.majorVersion[0].name.trim()

            result = ResultCode.DM_SUCCESS
        }
        return result
    }

    /**
     * Builds a 10-byte frame of 0x80, 20, 7, 16, then the register, dataType and control as byte
     * pairs. It does not touch sendOptions, so it sends with the codes of the previous request.
     * Unlike the ParsedResponse methods, a corrupted reply posts CORRUPTED_RESPONSE rather than
     * staying silent.
     */
    suspend fun readRegister(
        data: Short,
        dataType: Short = 1,
        control: Short = 8
    ): ArrayList<Byte> {
        val byteArray: ArrayList<Byte> = ArrayList()
        byteArray.add(0x80.toByte())
        byteArray.add(20)
        byteArray.add(7)
        byteArray.add(16)
        val register: ByteArray = BinaryUtils.shortToBytes(data, false)
        byteArray.add(register[0])
        byteArray.add(register[1])
        val size: ByteArray = BinaryUtils.shortToBytes(dataType, false)
        byteArray.add(size[0])
        byteArray.add(size[1])
        val contentNumber: ByteArray = BinaryUtils.shortToBytes(control, false)
        byteArray.add(contentNumber[0])
        byteArray.add(contentNumber[1])
        val bytePacket = transport2.sendAndReceive(byteArray, timeoutMs, true, sendOptions, 0)
        if (bytePacket == null) {
            Logger2.logTagged(
                "BluetoothService",
                "readRegisterAddress ${data} request timeout"
            )
            callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
            return ProtocolConstants.FAILED_RESULT
        } else if (bytePacket.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
            return ProtocolConstants.FAILED_RESULT
        } else {
            return ResponseUtil.parsePayload(bytePacket)
        }
    }

    suspend fun readRegisterBlocks(
        register: ShortValue,
        onBlocks: ((ArrayList<ListContainer>) -> Unit)?
    ): ArrayList<Byte> {
        // blocks holds a copy of each page's full payload, header bytes included, for onBlocks.
        // result collects the bytes that are returned.
        val blocks: ArrayList<ListContainer> = ArrayList()
        val header = RequestHeader(1, 20, register.value)
        val firstPacket = transport2.sendAndReceive(buildRequest(header), timeoutMs, true, sendOptions, 0)
        if (firstPacket == null) {
            Logger2.logTagged("BluetoothService", "readRegisterAddress ${header.fileNumber} request timeout")
            callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
            return ProtocolConstants.FAILED_RESULT
        } else if (firstPacket.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
            return ProtocolConstants.FAILED_RESULT
        }
        val result = ResponseUtil.parsePayload(firstPacket)
        val firstBlock = ListContainer()
        // clone() makes a shallow copy, so the addAll calls on result below don't change the block
        // handed to onBlocks.
        firstBlock.itemGroupList = result.clone() as ArrayList<Byte>
        blocks.add(firstBlock)
        // A first payload of four bytes or fewer returns an empty list rather than FAILED_RESULT,
        // and onBlocks gets an empty list instead of the first block.
        if (result.size <= 4) {
            onBlocks?.invoke(ArrayList())
            return ArrayList()
        }
        // Byte 3 of each reply holds the number of blocks still to read
        var remaining = result[3]
        var page = 1
        // Pages are numbered from 2 upward. The first payload stays in result with its 4 header
        // bytes, and later pages add only the bytes after index 3.
        while (remaining > 0) {
            page++
            val pageIndex = page.toShort()
            header.packetNumber = pageIndex
            val packet = transport2.sendAndReceive(buildRequest(header), timeoutMs, true, sendOptions, 0)
            if (packet == null) {
                Logger2.logTagged("BluetoothService", "readRegisterAddress ${header.fileNumber} request timeout")
                callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
                return ProtocolConstants.FAILED_RESULT
            } else if (packet.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
                callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
                return ProtocolConstants.FAILED_RESULT
            }
            val block = ResponseUtil.parsePayload(packet)
            // The count each page reports must be lower than the one before it, which makes the
            // loop end. With remaining 3, a reply reporting 2 continues, while a reply reporting 3
            // or more fails the whole read.
            if (block.size < 4 || block[3] >= remaining) {
                callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
                return ProtocolConstants.FAILED_RESULT
            }
            page = pageIndex.toInt()
            result.addAll(BinaryUtils.copyRange(block, 4, block.size))
            remaining = block[3]
            val container = ListContainer()
            container.itemGroupList = block.clone() as ArrayList<Byte>
            blocks.add(container)
        }
        onBlocks?.invoke(blocks)
        return result
    }

    /**
     * Passes needEmptyCheck and the current sendOptions through unchanged and returns only the
     * parsed payload.
     */
    suspend fun sendRequest(list: ArrayList<Byte>, needEmptyCheck: Boolean): ArrayList<Byte> {
        val byteArray = transport2.sendAndReceive(list, timeoutMs, needEmptyCheck, sendOptions, 0)
        if (byteArray == null) {
            callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
            return ProtocolConstants.FAILED_RESULT
        } else if (byteArray.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
            return ProtocolConstants.FAILED_RESULT
        } else {
            return ResponseUtil.parsePayload(byteArray)
        }
    }

    /**
     * Reads one value from register 50 as a function-3 request, with the same error mapping as
     * queryStatus.
     */
    suspend fun queryInfo(): ParsedResponse {
        val parseResult: ArrayList<Byte> = DeviceDataHelper.buildReadRequest(50.toShort(), 1.toShort())
        sendOptions.exceptionCode = 131
        sendOptions.functionCode = 3
        val bytePacket = transport2.sendAndReceive(parseResult, timeoutMs, true, sendOptions, 0)
        return if (bytePacket == null) {
            buildFailureResult()
        } else if (bytePacket.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
            buildEmptyResult()
        } else {
            ResponseUtil.parseResponse(bytePacket, sendOptions.exceptionCode, sendOptions.functionCode)
        }
    }

    /**
     * Makes one attempt with no retry. On a reply it still clears retryCount. A reply that does
     * not begin with 0xDC leaves the ParsedResponse at its defaults. No reply, or a failed send,
     * gives NO_RESPONSE with transactionId 32.
     */
    suspend fun sendCommandAck(list: ArrayList<Byte>): ParsedResponse {
        val result = if (!transport2.send(list)) null else {
            withTimeoutOrNull(10_000L) {
                transport2.awaitResponse()
            }
        }

        val packetResult = ParsedResponse()
        if (result != null) {
            retryCount = 0
            val packetData = BinaryUtils.toByteList(result)
            if (packetData.isNotEmpty() && packetData[0] == 0xDC.toByte()) {
                packetResult.data = packetData
                packetResult.transactionId = 2
            }
        } else {
            packetResult.data = ProtocolConstants.NO_RESPONSE
            packetResult.transactionId = 32
        }
        return packetResult
    }

    /**
     * For a reply of five bytes or more that starts with 0xCC, a zero at index 4 gives
     * transactionId 32 and anything else gives 1. For example, CC xx xx xx 00 gives 32. Every
     * other reply gives 1.
     */
    suspend fun sendPacket(list: ArrayList<Byte>): ParsedResponse {
        val result = if (!transport2.send(list)) null else {
            withTimeoutOrNull(10_000L) {
                transport2.awaitResponse()
            }
        }

        val packetResult = ParsedResponse()
        if (result != null) {
            retryCount = 0
            val packetData = BinaryUtils.toByteList(result)
            if (packetData.size >= 5 && packetData[0] == 0xCC.toByte()) {
                packetResult.data = packetData
                packetResult.transactionId =
                    if (packetData[4] == 0x00.toByte()) 32 else 1
            } else {
                packetResult.data = packetData
                packetResult.transactionId = 1
            }
        } else if (retryCount < 3) {
            retryCount++
            return sendPacket(list)
        } else {
            retryCount = 0
            packetResult.data = ProtocolConstants.FAILED_RESULT
            packetResult.transactionId = 1
        }
        return packetResult
    }

    /**
     * Works like sendPacket but checks for 0xDF, and the test on index 4 is reversed: a non-zero
     * byte gives 32 and zero gives 0. Other replies give 0, and exhausted retries give 1.
     */
    suspend fun sendFramedData(data: ArrayList<Byte>): ParsedResponse {
        val result = if (!transport2.send(data)) null else {
            withTimeoutOrNull(10_000L) {
                transport2.awaitResponse()
            }
        }

        val packetResult = ParsedResponse()
        if (result != null) {
            retryCount = 0
            val packetData = BinaryUtils.toByteList(result)
            if (packetData.size >= 5 && packetData[0] == 0xDF.toByte()) {
                packetResult.data = packetData
                packetResult.transactionId =
                    if (packetData[4] != 0x00.toByte()) 32 else 0
            } else {
                packetResult.data = packetData
                packetResult.transactionId = 0
            }
        } else if (retryCount < 3) {
            retryCount++
            return sendFramedData(data)
        } else {
            retryCount = 0
            packetResult.data = ProtocolConstants.FAILED_RESULT
            packetResult.transactionId = 1
        }
        return packetResult
    }

    /**
     * Checks for 0xDE and gives 32 only when index 4 is 0xDD. Every other reply gives 0, and four
     * missing replies give FAILED_RESULT with 1.
     */
    suspend fun sendWithRetry(data: ArrayList<Byte>): ParsedResponse {
        val result = if (!transport2.send(data)) null else {
            withTimeoutOrNull(10_000L) {
                transport2.awaitResponse()
            }
        }

        val packetResult = ParsedResponse()
        if (result != null) {
            retryCount = 0
            val packetData = BinaryUtils.toByteList(result)
            if (packetData.size >= 5 && packetData[0] == 0xDE.toByte()) {
                packetResult.data = packetData
                packetResult.transactionId =
                    if (packetData[4] == 0xDD.toByte()) 32 else 0
            } else {
                packetResult.data = packetData
                packetResult.transactionId = 0
            }
        } else if (retryCount < 3) {
            retryCount++
            return sendWithRetry(data)
        } else {
            retryCount = 0
            packetResult.data = ProtocolConstants.FAILED_RESULT
            packetResult.transactionId = 1
        }
        return packetResult
    }

    /**
     * Reads dataType from any register as a function-3 request. A timeout logs the address before
     * the failure result is built.
     */
    suspend fun readRegisterValue(
        address: Short,
        dataType: Short
    ): ParsedResponse {
        val parseResult = DeviceDataHelper.buildReadRequest(address, dataType)
        sendOptions.exceptionCode = 131
        sendOptions.functionCode = 3

        val response = transport2.sendAndReceive(
            parseResult,
            timeoutMs,
            true,
            sendOptions,
            0
        )

        return if (response == null) {
            Logger2.log("readRegisterAddress $address request timeout")
            buildFailureResult()
        } else {
            if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
                buildEmptyResult()
            } else {
                ResponseUtil.parseResponse(response, sendOptions.exceptionCode, sendOptions.functionCode)
            }
        }
    }

    /**
     * Sends a three-byte frame of 2, 0x80 and the low byte of data, so 300 is sent as 44. A
     * timeout or corrupted reply notifies the callback and returns FAILED_RESULT.
     */
    suspend fun readDeviceLogs(data: Short): ArrayList<Byte> {
        val request = arrayListOf<Byte>()
        request.add(2)
        request.add(128.toByte())
        request.add(data.toByte())
        val response = transport2.sendAndReceive(
            request,
            timeoutMs,
            true,
            sendOptions,
            0
        )
        if (response == null) {
            Logger2.logTagged("BluetoothService", "timeout to fetch device logs")
            callback?.postTimeout(ProtocolConstants.TIMEOUT_ERROR)
            return ProtocolConstants.FAILED_RESULT
        } else {
            if (response.toList() == ProtocolConstants.CORRUPTED_RESPONSE) {
                Logger2.logTagged("BluetoothService", "corrupted response to fetch device logs")
                callback?.postTimeout(ProtocolConstants.CORRUPTED_RESPONSE)
                return ProtocolConstants.FAILED_RESULT
            } else {
                // An IndexOutOfBoundsException raised while parsing is logged and turned into
                // FAILED_RESULT rather than passed on to the caller.
                return try {
                    ResponseUtil.parsePayload(response)
                } catch (e: IndexOutOfBoundsException) {
                    Logger2.logTagged("BluetoothService", "readDeviceLogs exception " + e.cause)
                    ProtocolConstants.FAILED_RESULT
                }
            }
        }
    }

    companion object {
        /**
         * Static entry point that calls the instance readRegister with its defaults of dataType 1
         * and control 8.
         */
        @JvmStatic
        suspend fun readRegister(service: BluetoothService, register: Short): ArrayList<Byte> = service.readRegister(register)

        @JvmStatic
        fun disconnectAll() {
            BleConnection.disconnect()
        }
    }
}
