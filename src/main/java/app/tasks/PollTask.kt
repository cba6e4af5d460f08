package app.tasks

import app.ble2.ActionResult
import com.honeywell.easyset.downloads.DownloadsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Posted to the UI thread by TemplateCheck once the device is active and its template is present
 * (kind 6): asks the downloads screen to parse and save the selected CSV file.
 */
class PollTask(
    private val activity: DownloadsActivity,
    private val kind: Int,
    private val scope: CoroutineScope
) : Runnable {
    override fun run() {
        activity.viewModel.resultData.value = ActionResult(true)
    }
}
