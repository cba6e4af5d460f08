/*
 * Runs one of two setup steps for the config-editing screen, chosen by the number given at
 * construction. Choice 0 initialises the screen from its launching intent unless a save is already
 * in progress: it reads the config type and selected group, then loads function data. Only for an
 * online config with a configured connection does it also show the refresh icon wired to
 * EditConfigClickListener choice 0. Any other choice just refetches functions.
 */
package app.config.listeners

import app.bluetooth.BleConnection
import app.io.files.Logger

import android.view.View
import android.widget.ImageView

import app.device.model.NamedEntry as GroupDataForConfig

import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity

import app.enums.ConfigTypeEnum

class EditConfigRunnable(
    private val activity: EditConfigParamActivity,
    private val which: Int
) : Runnable {
    override fun run() {
        if (which == 0) {
            if (!activity.saveRequested) {
                // Intent extras are cast without checks, so a missing or differently typed extra
                // makes the cast throw.
                val type = activity.intent.getSerializableExtra("CONFIG_TYPE") as ConfigTypeEnum
                activity.configTypeEnum = type

                Logger.log("configTypeEnum: ${activity.configTypeEnum}")

                activity.selectedConfig =
                    activity.intent.getSerializableExtra("SELECT_GROUP") as GroupDataForConfig
                activity.loadFunctionData()

                // Enum constants are single instances, so the identity check with === matches
                // ONLINE exactly as == would.
                if (activity.configTypeEnum === ConfigTypeEnum.ONLINE && BleConnection.isConfigured()) {
                    (activity.binding.header.refreshIcon as ImageView).visibility = View.VISIBLE
                    (activity.binding.header.refreshIcon as ImageView).setOnClickListener(
                        EditConfigClickListener(activity,  0)
                    )
                    // The HARDWARE_STATUS extra must be present as an Int here; otherwise the cast
                    // throws.
                    activity.viewMode =
                        activity.intent.extras?.get("HARDWARE_STATUS") as Int
                    activity.updateProgressVisibility()
                } else {
                    (activity.binding.header.refreshIcon as ImageView).visibility = View.GONE
                }
            }
        } else {
            activity.getFunctionViewModel().fetchFunctions(false)
        }
    }
}
