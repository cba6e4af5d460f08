package app.ble

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** The bond countdown: emits the remaining seconds, one a second, down to 0. */
class CountdownCoroutine(private val seconds: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) {
    suspend fun emitInto(collector: FlowCollector<Any?>) {
        for (remaining in seconds downTo 0) {
            collector.emit(remaining)
            if (remaining > 0) {
                delay(1000)
            }
        }
    }
}
