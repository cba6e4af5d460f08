/*
 * TypedHolder pairs an integer type with an untyped value, and each method casts that value to the
 * kind it needs: a byte array, a ContentInfo, a CountdownCoroutine or a CoroutineScope. For BLE
 * traffic, sendAndReceive frames the payload with framePayload, optionally encodes it, and writes
 * it through BleConnection. It then hands the write result, a reply listener started beforehand
 * and its own continuation to retryCommand. send and awaitResponse form a simpler pair that must
 * be called in that order, and they share the pending reply field. framePayload advances the
 * shared BleConnection.counter on every call.
 */
package app.wrapper

import android.os.Bundle
import android.view.ContentInfo
import app.ble.CountdownCoroutine
import app.ble2.AppPrefs
import app.bluetooth.BleConnection
import app.bluetooth.ResponseHandler
import app.bluetooth.ResponseUtil
import app.constants.ProtocolConstants
import app.error.CommandException
import app.bluetooth.retryCommand
import app.bluetooth.callbackSetup
import kotlinx.coroutines.withTimeoutOrNull
import app.options.SendOptions
import app.util.BinaryUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

open class TypedHolder {
    @JvmField
    val type: Int

    @JvmField
    var value: Any? = null

    constructor(type: Int, value: Any?) {
        this.type = type
        this.value = value
    }

    /**
     * The androidX flag is ignored and value stays null.
     */
    constructor(type: Int, androidX: Boolean) {
        this.type = type
    }

    constructor(type: Int) {
        this.type = type
        // Only type 21 gets a preset value, a zeroed 4-byte array; every other type leaves value
        // null.
        when (type) {
            21 -> {
                this.value = ByteArray(4)
            }
        }
    }

    /**
     * value must hold a CountdownCoroutine, or the cast inside the flow block throws when the flow
     * is collected.
     */
    suspend fun suspendInvoke(
        downstream: FlowCollector<Any?>,
    ) {
        // A flow {} collected safely: the block emits through a checked collector.
        flow<Any?> {
            (value as CountdownCoroutine).emitInto(this)
        }.collect(downstream)
    }

    /**
     * The cast fails when value is null or anything other than a ByteArray.
     */
    fun getBytes(): ByteArray {
        return value as ByteArray
    }

    override fun toString(): String {
        // Only type 7 gets the custom form, which casts value to a nullable ContentInfo.
        return if (type == 7) "ContentInfoCompat{" + value as ContentInfo? + "}" else super.toString()
    }

    fun onTransact(a: Int, position: Int, groupId: Bundle?): Boolean {
        return false
    }

    suspend fun sendAndReceive(
        data: ArrayList<Byte>,
        timeoutMs: Long,
        throughCRC: Boolean,
        pattern: SendOptions,
        retryCount: Int
    ): ByteArray? = suspendCancellableCoroutine { continuation ->
        val resultRef = Ref.ObjectRef<ByteArray?>()
        // The reply is listened for before the write: it may come back before retryCommand runs.
        val answer = (value as CoroutineScope).async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(timeoutMs) { callbackSetup(pattern) } }
        // If the write throws a CommandException, written stays false. retryCommand still
        // starts and receives that flag.
        var written = false
        // A CommandException from framing or writing is swallowed, so execution always reaches the
        // retry launch.
        try {
            val framed = framePayload(data)
            @Suppress("UNCHECKED_CAST")
            val bytes = BinaryUtils.listToBytes(framed as List<Byte>)
            // With encoding on, the converted byte array is encoded and written; otherwise the
            // framed list itself is written.
            if (AppPrefs.encodingEnabled) {
                val encoded = ResponseUtil.encode(bytes)
                written = BleConnection.writeData(encoded)
            } else {
                written = BleConnection.writeData(framed)
            }
        } catch (e: CommandException) {
        }
        // Here the continuation is resumed only if launching throws a CommandException, and then
        // with the bytes of ERROR_CODE_PATTERN_B.
        try {
            (value as CoroutineScope).launch {
                retryCommand(
                    written,
                    resultRef,
                    timeoutMs,
                    this@TypedHolder,
                    throughCRC,
                    retryCount,
                    continuation,
                    data,
                    pattern, answer
                )
            }
        } catch (e: CommandException) {
            continuation.resume(ProtocolConstants.ERROR_CODE_PATTERN_B.toByteArray())
        }
    }

    private var reply: Deferred<ByteArray?>? = null

    /** Writes a raw frame (firmware update), listening first: its reply may come before awaitResponse. */
    fun send(data: ArrayList<Byte>): Boolean {
        // Cancelling the earlier pending reply keeps a stale listener from being awaited after a
        // new send.
        reply?.cancel()
        // UNDISPATCHED runs the block at once up to its suspension, so dataListener is in place
        // before the write below.
        reply = (value as CoroutineScope).async(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine { continuation -> BleConnection.dataListener = ResponseHandler(continuation, 1) }
        }
        // The result is whatever BleConnection.writeData reports for the unframed data.
        return isValidData(data)
    }

    /** The next notification after send, without the CRC check (firmware-update frames). */
    suspend fun awaitResponse(): ByteArray? = reply?.await()

    companion object {
        @JvmStatic
        fun framePayload(data: ArrayList<Byte>): ArrayList<Any?> {
            val newData = ArrayList<Any?>(data)
            val framed = ArrayList<Any?>(newData.size + 6)

            // Advance the sequence counter, wrapping back to zero after 255
            val counter = BleConnection.counter
            // The counter advances before use, so 254 gives sequence 255, and 255 wraps to
            // sequence 0.
            if (counter >= 255) {
                BleConnection.counter = 0x0.toShort()
            } else {
                BleConnection.counter = (counter + 1).toShort()
            }
            val sequence = BleConnection.counter

            // Header: 2-byte sequence number, two zero bytes, 2-byte payload length
            val sequenceBytes = ArrayList<Any?>(2)
            val randomBytes = BinaryUtils.shortToBytes(sequence, false)
            sequenceBytes.add(0, randomBytes[0])
            sequenceBytes.add(1, randomBytes[1])
            framed.add(0, sequenceBytes[0])
            framed.add(1, sequenceBytes[1])
            // Bytes 2 and 3 of the header are always zero.
            framed.add(2, 0.toByte())
            framed.add(3, 0.toByte())

            // The length field counts only the payload, so a 10-byte payload gives a 16-byte frame
            // with length 10; toShort truncates sizes above 32767.
            val n = newData.size.toShort()
            val lengthBytes = ArrayList<Any?>(2)
            val endianBytes = BinaryUtils.shortToBytes(n, false)
            lengthBytes.add(0, endianBytes[0])
            lengthBytes.add(1, endianBytes[1])
            framed.add(4, lengthBytes[0])
            framed.add(5, lengthBytes[1])

            // The payload starts at offset 6, right after the 6-byte header.
            framed.addAll(6, newData)
            return framed
        }

        @JvmStatic
        fun isValidData(newData: ArrayList<Byte>): Boolean {
            // No check is made here; the result is just the outcome of writeData.
            return BleConnection.writeData(newData)
        }
    }
}
