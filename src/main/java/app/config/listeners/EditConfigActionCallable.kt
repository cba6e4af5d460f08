/*
 * Turns a numeric choice into one action on the config-editing screen, run when the object is
 * invoked as a no-argument function. Choices 0 and 3 close the screen, 1 starts a save over
 * Bluetooth, and 2 or any other value reloads function data.
 */
package app.config.listeners

import app.ble2.BluetoothActivity

import com.honeywell.easyset.R
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity

class EditConfigActionCallable(private val activity: EditConfigParamActivity,
    private val which: Int
) : () -> Unit {
    override fun invoke() {
        when (which) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // A save needs a live Bluetooth link. Without one, the screen's own
                // Bluetooth-ready handler runs instead, and no save flag is set.
                if (BluetoothActivity.isBleConnected) {
                    // This is set before the save starts, so a later EditConfigRunnable with
                    // choice 0 sees a save in flight and skips reinitialising the screen.
                    activity.saveRequested = true
                    activity.progressController.showProgress(activity,
                        activity.getString(R.string.string_status_saving_configuration))

                    val configType = activity.configTypeEnum
                    // The launching intent must carry this extra; if it is absent, the non-null
                    // assertion throws before any save begins.
                    val fileName = activity.intent.getStringExtra("SELECTED_FILE_NAME")!!
                    activity.saveConfiguration(configType, fileName, true)
                } else {
                    activity.onBluetoothReady()
                }
            }
            2 -> {
                activity.loadFunctionData()
            }
            3 -> {
                activity.finish()
            }
            else -> {
                activity.loadFunctionData()
            }
        }
    }
}
