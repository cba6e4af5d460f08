/*
 * Runs a firmware upgrade as a state machine driven by handleDfuState. Each DfuState either posts
 * UI values through the LiveData fields or launches an action in viewModelScope that receives this
 * ViewModel. checkReadyToReceive and sendTransferPacket talk to the BluetoothService held by
 * connection and turn each reply into the next state. Counters, lastResponse, waitTimeout and
 * header are shared across steps, and resetState puts them back before a new file is read.
 * isValidFirmwareImage checks the image's size and header bytes before any transfer.
 */
package app.dfu

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.bluetooth.BluetoothService
import app.bluetooth.ParsedResponse
import app.connection.ConnectionHolder
import app.constants.DfuState
import app.constants.ProtocolConstants
import app.hamburger.ui.PenViewModel
import app.io.files.Logger2
import app.model.DfuPacket
import app.wrapper.DfuResponse
import app.util.BinaryUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

class FirmwareUpgradeViewModel : PenViewModel() {
    @JvmField val tag = "FirmwareUpgradeViewModel"
    /**
     * Starting value for chunkSize; resetState restores it, so every run begins at 178.
     */
    private val defaultVersion : Int = 178
    /**
     * Holds a percentage from 0 to maxProgress; postValue is used throughout so it can be set from
     * coroutine or handler threads.
     */
    @JvmField val progressLiveData: MutableLiveData<Int?> =
        MutableLiveData()
    val connection: ConnectionHolder = ConnectionHolder()
    @JvmField val maxProgress: Int = 100
    @JvmField val crcLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val readyLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val flagLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val errorMessageLiveData: MutableLiveData<String?> =
        MutableLiveData<String?>()
    @JvmField val uiEventLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val stateLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val resultLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val finishLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField val busyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val completeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField var dataBuffer = ArrayList<Byte>()
    @JvmField var response: ParsedResponse? = null
    @JvmField var offset: Int = 0
    @JvmField var maxChunkSize = 32768
    @JvmField var chunkSize = defaultVersion
    var version: String = ""
    @JvmField var sentCount: Int = 0
    @JvmField var errorCount = 0
    var retryCount: Int = 0
    @JvmField var packetCount: Int = 0
    @JvmField var skippedCount: Int = 0
    var lastResponse: DfuResponse? = null
    var waitTimeout: Long = 0
    var header = DfuPacket()
    @JvmField var pendingChunks: List<Byte> = ArrayList()
    /**
     * Grows by chunkSize, not by the real payload size, on each accepted packet; DFU_TRANSFER_WAIT
     * sets it back to 0.
     */
    var bytesTransferred = 0
    @JvmField var pendingCount = 0
    /**
     * Counts DFU_TRANSFER_SUCCESS events and is the numerator of the progress percentage.
     */
    private var progressCounter = 0
    /**
     * Divisor of the progress percentage, so it must be above zero before the first
     * DFU_TRANSFER_SUCCESS; resetState leaves it unchanged.
     */
    @JvmField var totalCount = 0
    @JvmField var buffer : ByteArray? = null
    companion object {
        /**
         * Accepts an image only if its size is within bounds, byte 12 equals revision and bytes 36
         * to 51 contain productNumber.
         */
        @JvmStatic fun isValidFirmwareImage(
            data: ArrayList<Byte>,
            productNumber: String,
            revision: Byte
        ): Boolean {
            val dataLength = data.size
            // Returning early here also guarantees that indexes 12 through 51 exist before the
            // subList calls below.
            if (dataLength < 409600L) {
                return false
            }
            // Only element 0 of this slice, which is data[12], is used, and it is compared with
            // revision.
            val requiredProductNameBytes = data.subList(12, 16).toByteArray()
            val textBytes = data.subList(36, 52).toByteArray()
            // The 16 bytes are decoded as UTF-8, so productNumber may match at any position inside
            // them.
            val text = String(textBytes, StandardCharsets.UTF_8)
            val foundProductNumber = text.contains(productNumber)
            val foundRevisionNumber = requiredProductNameBytes[0] == revision
            // The upper bound is inclusive: a 972800-byte image passes and one byte more fails.
            return foundProductNumber && foundRevisionNumber && dataLength <= 972800L
        }
    }
    /**
     * Sends a fixed five-byte packet and starts the transfer only when the reply carries
     * transactionId 32; any other value goes to DFU_TRANSFER_FAILED.
     */
    suspend fun checkReadyToReceive() {
        val readyPacket = ArrayList<Byte>()
        readyPacket.add(0, (-34).toByte())
        readyPacket.add(1, (-52).toByte())
        readyPacket.add(2, 0.toByte())
        readyPacket.add(3, 1.toByte())
        readyPacket.add(4, (-51).toByte())
        Logger2.log("checkForReadyToReceive data " + BinaryUtils.toByteArrayValue(readyPacket))
        // The cast throws ClassCastException if connection.service is not a BluetoothService.
        val readyResponse = (connection.service as BluetoothService).sendWithRetry(readyPacket)

        if (readyResponse.transactionId == 32){
            handleDfuState(DfuState.DFU_TRANSFER_START)
        }else{
            handleDfuState(DfuState.DFU_TRANSFER_FAILED)
        }
    }
    suspend fun sendTransferPacket(packet: DfuPacket) {
        val payload = packet.payload!!
        val requestType = packet.requestType
        val sequenceNumber = packet.sequenceNumber
        Logger2.log("makeDFUDataTransferRequest requestType:$requestType, sequenceNumber:$sequenceNumber")
        // Header: command byte, request type, sequence number, payload length, then the payload
        val preparePacketData = ArrayList<Byte>()
        preparePacketData.add(0, (-81).toByte())
        preparePacketData.add(1, requestType.toByte())
        preparePacketData.add(2, sequenceNumber.toByte())
        // toByte keeps only the low eight bits, so a 178-byte payload is written as -78 (0xB2).
        preparePacketData.add(3, payload.size.toByte())
        preparePacketData.addAll(4, payload)
        val bytes: ByteArray = BinaryUtils.toByteArrayValue(preparePacketData)
        val hexString = StringBuilder(2 * bytes.size)
            for (b in bytes) {
                hexString.append(String.format("%02x ", b).uppercase())
            }

        // Stored in a field because the DFU_TRANSFER_SUCCESS branch reads it again to detect a
        // wait request or a CRC reply.
        lastResponse =  (connection.service as BluetoothService).transferDfuData(preparePacketData)

        // A null reply or a status of exactly 1 falls to the else branch and becomes a timeout;
        // every other status is sorted by its data below.
        if (lastResponse != null && lastResponse!!.status != 1) {
            if (lastResponse!!.data.isEmpty()) {
                handleDfuState(DfuState.DFU_TRANSFER_RETRY)
                return
            }
            // This case only posts a message and returns without changing state, so no retry or
            // failure state follows.
            if ((-38).toByte() ==  lastResponse!!.data[0]) {
                errorMessageLiveData.postValue("Upgrade failed. \n Update firmware version should be higher than the Device version.")
                return
            }
            // A first byte found in ERROR_CODE_PATTERN_H triggers a retry, the same as an empty
            // reply.
            if (ProtocolConstants.ERROR_CODE_PATTERN_H.contains(lastResponse!!.data[0])){
                handleDfuState(DfuState.DFU_TRANSFER_RETRY)
                return
            }
            // Reaching here means the reply has data that matched neither error check; retryCount
            // is cleared so later retries start from zero.
            bytesTransferred += chunkSize
            packetCount++
            retryCount = 0
            handleDfuState(DfuState.DFU_TRANSFER_SUCCESS)
        } else {  handleDfuState(DfuState.DFU_TRANSFER_TIMEOUT)
        }
    }

    /**
     * The framework calls this once when the owner is finished; viewModelScope is cancelled by the
     * lifecycle library on its own.
     */
    override fun onCleared() {
        job.cancel(null)
    }
    /**
     * Called from FILE_READ before a new import; totalCount, buffer and version are not reset
     * here.
     */
    fun resetState() {
        dataBuffer = ArrayList()
        response = null
        offset = 0
        maxChunkSize = 32768
        chunkSize = defaultVersion
        sentCount = 0
        errorCount = 0
        retryCount = 0
        packetCount = 0
        skippedCount = 0
        lastResponse = null
        waitTimeout = 0
        header = DfuPacket()
        pendingChunks = ArrayList()
        bytesTransferred = 0
        pendingCount = 0
        progressLiveData.postValue(0)
        progressCounter = 0
    }

    /**
     * The only dispatcher between steps; actions launched here and the send methods re-enter it,
     * so each call can start the next stage.
     */
    fun handleDfuState(dfuState: DfuState) {

        when (dfuState) {
            DfuState.START -> {
                Logger2.logWithTag(tag,"START")
                viewModelScope.launch { DfuEnableMode(this@FirmwareUpgradeViewModel)() }
            }

            DfuState.FILE_READ -> {
                Logger2.logWithTag(tag,"FILE_READ")
                resetState()
                busyLiveData.postValue(true)
                viewModelScope.launch { ImportFirmwareFileAction(this@FirmwareUpgradeViewModel, null).invokeSuspend(Unit) }

            }
            DfuState.DFU_ENABLED -> {
                Logger2.logWithTag(tag,"DFU_ENABLED")
                viewModelScope.launch { StartTransferAction(this@FirmwareUpgradeViewModel, null).invokeSuspend(Unit) }
            }

            DfuState.DFU_TRANSFER_START -> {
                Logger2.logWithTag(tag,"DFU_TRANFER_START")
                viewModelScope.launch { SendNextChunkAction(this@FirmwareUpgradeViewModel, null).invokeSuspend(Unit) }
            }

            DfuState.DFU_TRANSFER_WAIT -> {
                Logger2.logWithTag(tag,"DFU_TRANSFER_WAIT")
                packetCount = 0
                bytesTransferred = 0
                // The retry runs on the main looper after waitTimeout milliseconds; the counters
                // are zeroed before the delay starts.
                Handler(Looper.getMainLooper()).postDelayed(
                {
                    handleDfuState(DfuState.DFU_TRANSFER_RETRY)
                }, waitTimeout)

            }

            DfuState.DFU_TRANSFER_RETRY -> {
                Logger2.logWithTag(tag,"DFU_TRANSFER_RETRY")
                viewModelScope.launch { DfuRetryChunk(this@FirmwareUpgradeViewModel)() }
            }

            DfuState.DFU_TRANSFER_TIMEOUT -> {
                Logger2.logWithTag(tag,"DFU_TRANSFER_TIMEOUT")
                errorMessageLiveData.postValue("Transfer timeout")
                progressLiveData.postValue(0)
                // Unlike DFU_TRANSFER_FAILED, this state does not post to completeLiveData.
                busyLiveData.postValue(true)
            }

            DfuState.DFU_TRANSFER_FAILED -> {
                Logger2.logWithTag(tag,"DFU_TRANSFER_FAILED")
                errorMessageLiveData.postValue("Transfer failed")
                progressLiveData.postValue(0)
                busyLiveData.postValue(true)
                completeLiveData.postValue(false)
            }


            DfuState.DFU_TRANSFER_SUCCESS -> {
                // Integer division: with totalCount 50 and progressCounter 10 the result is 20;
                // the counter rises only after the value is posted, so the first success posts 0.
                var progress = (progressCounter * 100) / totalCount
                // progressCounter can pass totalCount, and values above maxProgress are then not
                // posted.
                if(progress <= maxProgress)
                    progressLiveData.postValue(progress)
                progressCounter++
                // A two-byte response asks to wait; byte 1 is the delay in seconds
                if (lastResponse != null && lastResponse?.data != null && lastResponse?.data!!.size == 2) {
                    // The byte is read as unsigned, so 0x05 gives 5000 ms and 0xFF gives 255000 ms
                    // rather than a negative delay.
                    waitTimeout = 1000L * (lastResponse?.data!![1].toUByte().toLong())
                    handleDfuState(DfuState.DFU_TRANSFER_WAIT)
                } else {
                    Logger2.logWithTag(tag,"DFU_TRANSFER_SUCCESS")

                    // With request type 14, a first reply byte of 0xDC launches DfuSendResult and
                    // anything else launches DfuSendData; other request types go on to
                    // DFU_MTU_TRANSFER.
                    if (header.requestType == 14) {

                        if (lastResponse != null && lastResponse!!.data.isNotEmpty() && lastResponse!!.data[0] == 0xDC.toByte()) {
                            Logger2.logWithTag(tag,"CRC")

                            viewModelScope.launch { DfuSendResult(this@FirmwareUpgradeViewModel)() }
                            return
                        }
                        Logger2.logWithTag(tag,"calling CRC before FW 12")
                        viewModelScope.launch { DfuSendData(this@FirmwareUpgradeViewModel)() }
                        return

                    }
                    handleDfuState(DfuState.DFU_MTU_TRANSFER)
                }
            }

            DfuState.DFU_MTU_TRANSFER -> {
                Logger2.logWithTag(tag,"DFU_MTU_TRANSFER")
                viewModelScope.launch { DfuTransferChunks(this@FirmwareUpgradeViewModel)() }
            }
            // Posts full progress but sets completeLiveData to false and busyLiveData to true, the
            // same values the failure states post.
            DfuState.DFU_TRANSFER_COMPLETE -> {
                Logger2.logWithTag(tag,"DFU_TRANSFER_COMPLETE")
                progressLiveData.postValue(maxProgress)
                busyLiveData.postValue(true)
                completeLiveData.postValue(false)
            }
            DfuState.DFU_SEND_COMPLETE_COMM -> {
                Logger2.logWithTag(tag,"DFU_SEND_COMPLETE_COMM")
                viewModelScope.launch { DfuCrcCheck(this@FirmwareUpgradeViewModel)() }
            }

            // Posts the same progress, busy and complete values as DFU_TRANSFER_FAILED and differs
            // only in its message.
            DfuState.DFU_EFLASH_ERROR -> {
                Logger2.logWithTag(tag,"DFU_EFLASH_ERROR")
                errorMessageLiveData.postValue("Firmware Upgrade failed. Please restart the Controller and try again")
                progressLiveData.postValue(0)
                busyLiveData.postValue(true)
                completeLiveData.postValue(false)
            }
        }

    }
}
