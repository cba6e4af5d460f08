/*
 * Handles clicks on the config-editing screen, choosing its action from the number given at
 * construction. Choice 0 is the refresh action that EditConfigRunnable installs on the header
 * icon: it hides the icon, shows progress and refetches functions. Choice 1 closes the screen, 2
 * saves to the file named in the launching intent, and any other value opens a save-file dialog.
 */
package app.config.listeners

import android.view.View
import android.widget.ImageView

import app.savefile.SaveFileDialogFragment
import app.io.files.Logger

import com.honeywell.easyset.R
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity

class EditConfigClickListener(private val activity: EditConfigParamActivity,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                Logger.i("Configurations", "Refresh clicked on functions")
                (activity.binding.header.refreshIcon as ImageView).visibility = View.GONE
                val progress = activity.getString(R.string.string_status_refreshing_configuration)
                activity.progressController.showProgress(activity, progress)

                // With saveRequested raised, a later EditConfigRunnable with choice 0 skips its
                // setup and does not reread the intent extras.
                activity.saveRequested = true
                activity.hasPendingSave = true
                activity.getFunctionViewModel().fetchFunctions(false)
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                val progress = activity.getString(R.string.string_status_saving_configuration)
                activity.progressController.showProgress(activity, progress)

                activity.saveRequested = true
                Logger.i("Configurations", "Save function clicked")
                val configType = activity.configTypeEnum
                // As in EditConfigActionCallable, a missing file-name extra makes the non-null
                // assertion throw.
                val fileName = activity.intent.getStringExtra("SELECTED_FILE_NAME")!!
                activity.saveConfiguration(configType, fileName, true)
            }
            else -> {
                // The dialog receives the already saved file names and is stored in
                // activity.helper, through which it is then shown under the fragment tag "dialog".
                activity.helper = SaveFileDialogFragment(activity.getConfigViewModel().savedFileNames,
                    ConfigListDialogCallback(1, activity),
                    ConfigObserver(activity, 7), null)
                activity.helper!!.show(activity.supportFragmentManager, "dialog")
            }
        }
    }
}
