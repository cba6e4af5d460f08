/*
 * Decides what resumes a sent command's continuation. When isRetry is set and retryCount is below
 * 3, the command is re-sent through TypedHolder.sendAndReceive with retryCount + 1 and that result
 * is used. If shouldRetry is false, the pending reply is cancelled at once. Otherwise the reply is
 * awaited for up to delayRetryMillis. A reply of four bytes or fewer is accepted as it is. A
 * longer reply is accepted only when its second byte, read unsigned, equals BleConnection.counter.
 */
package app.bluetooth

import app.io.files.Logger2
import app.options.SendOptions
import app.protocol.ResponseConstants
import app.wrapper.TypedHolder
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

suspend fun retryCommand(
    shouldRetry: Boolean,
    dataReceived: Ref.ObjectRef<ByteArray?>,
    delayRetryMillis: Long,
    command: TypedHolder,
    isRetry: Boolean,
    retryCount: Int,
    continuation: CancellableContinuation<ByteArray?>,
    sendMessageToPacket: ArrayList<Byte>,
    listener: SendOptions, reply: Deferred<ByteArray?>
) {
    if (!shouldRetry) {
        reply.cancel()
        // No reply is awaited on this path, so dataReceived keeps whatever value the caller stored
        // in it.
        if (isRetry && retryCount < 3) {
            Logger2.log("Command retried and retryCount is $retryCount")
            val innerResult = command.sendAndReceive(
                sendMessageToPacket, delayRetryMillis, isRetry, listener, retryCount + 1
            )
            continuation.resume(innerResult)
        } else {
            continuation.resume(dataReceived.element)
        }
    } else {
        // On timeout withTimeoutOrNull gives null, which takes the same retry path below as a
        // reply equal to invalidResponse.
        dataReceived.element =
        withTimeoutOrNull(
            delayRetryMillis
        ) {
            reply.await()
        }
        if (dataReceived.element != null && dataReceived.element!!.toList() != ResponseConstants.invalidResponse) {
            val size = dataReceived.element!!.size
            if (size <= 4) {
                continuation.resume(dataReceived.element)
            } else {
                // The counter byte is signed; turn it into its unsigned value
                var responseCounterAsShort = (dataReceived.element!![1] as Byte).toShort()
                if (responseCounterAsShort < 0) {
                    // For example, byte 0xF0 becomes -16 as a Short, and adding 256 gives 240.
                    responseCounterAsShort = (responseCounterAsShort + 256).toShort()
                }

                val responseCounter = responseCounterAsShort.toInt()
                val currentCounter = BleConnection.counter.toInt()
                if (responseCounter == currentCounter) {
                    continuation.resume(dataReceived.element)
                } else {
                    // A counter mismatch is handled like a failed reply, except that the
                    // mismatched bytes are returned once retries are off or used up.
                    if (!isRetry || retryCount >= 3) {
                        continuation.resume(dataReceived.element)
                    } else {
                        Logger2.log("Command retried and retryCount is $retryCount")
                        val retriedResult = command.sendAndReceive(
                            sendMessageToPacket, delayRetryMillis, isRetry, listener, retryCount + 1
                        )
                        continuation.resume(retriedResult)
                    }
                }
            }
        } else if (!isRetry || retryCount >= 3) {
            continuation.resume(dataReceived.element)
        } else {
            Logger2.log("Command retried and retryCount is $retryCount")
            val retriedResult = command.sendAndReceive(
                sendMessageToPacket, delayRetryMillis, isRetry, listener, retryCount + 1
            )
            continuation.resume(retriedResult)
        }
    }
}
