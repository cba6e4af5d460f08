package app.ble2

/**
 * A one-time result a view model posts to its screen: [data] is handed on once, by
 * [ObserverWrapper], however often the LiveData is observed again.
 */
class ActionResult(@JvmField val data: Any?) {

    @JvmField
    var handled: Boolean = false

    /** The data the first time, null after that. */
    fun getContentIfNotHandled(): Any? {
        if (handled) {
            return null
        }
        handled = true
        return data
    }
}
