package tasks

import com.honeywell.easyset.R
import com.honeywell.easyset.downloads.DownloadsActivity

/** Kind 5: closes the progress dialog and shows the CSV check's message (e.g. a loop-count mismatch). */
class ResultRunnable(
    private val activity: DownloadsActivity,
    private val kind: Int,
    private val result: Pair<String, Int>
) : Runnable {
    override fun run() {
        activity.dialogHelper.dismiss()
        activity.showAlertDialog(result.first, activity.getString(R.string.error))
    }
}
