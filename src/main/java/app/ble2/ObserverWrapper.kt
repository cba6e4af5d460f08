package app.ble2

import androidx.lifecycle.Observer

/**
 * Observes [ActionResult]s and hands each one's data on to [onResult] once; any other value is
 * handed on as it is.
 */
class ObserverWrapper(@JvmField val kind: Int, @JvmField val onResult: Function1<Any?, *>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val data = if (value is ActionResult) value.getContentIfNotHandled() else value
        if (data != null) {
            onResult.invoke(data)
        }
    }
}
