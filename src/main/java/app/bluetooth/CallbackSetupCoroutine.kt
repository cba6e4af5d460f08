/*
 * Passes the continuation to a ResponseHandler set as BleConnection.dataListener, staying
 * suspended until that continuation is resumed or cancelled.
 */
package app.bluetooth

import app.options.SendOptions
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun callbackSetup(owner: SendOptions): ByteArray? {
    return suspendCancellableCoroutine<ByteArray?> { continuation ->
        BleConnection.dataListener = ResponseHandler(
            continuation, 0
        )
    }
}
