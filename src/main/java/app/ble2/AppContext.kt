package app.ble2

import android.app.Application

/** The application the app's classes reach through [AppPrefs.context]. */
class AppContext(@JvmField val application: Application) {

    operator fun invoke(): Application = application
}
