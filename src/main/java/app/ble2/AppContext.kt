package app.ble2

import android.app.Application

/** The application the app's classes reach through [AppPrefs.context]. */
class AppContext(@JvmField val application: Application) {

    operator fun invoke(): Application = application
}

/** The application's [AppContext], as the app's Kotlin files reach it (`app.ble2.context`). */
val context: AppContext
    get() = AppPrefs.context
