package app.ble2

import androidx.lifecycle.Observer

/** Observes [ActionResult]s and hands each one's data on to [onResult] once. */
class ObserverWrapper(@JvmField val kind: Int, @JvmField val onResult: Function1<Any?, *>) : Observer<ActionResult?> {

    override fun onChanged(value: ActionResult?) {
        val data = value?.getContentIfNotHandled() ?: return
        onResult.invoke(data)
    }
}
