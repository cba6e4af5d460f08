/*
 * A no-argument action that acts on the value in a captured Kotlin Ref, chosen by kind.
 */
package app.dashboard

import android.os.Handler
import android.os.Looper
import app.ble.RunnableTask
import com.honeywell.easyset.dashboard.DashBoardContainerActivity
import com.honeywell.easyset.downloads.DownloadsActivity
import kotlin.jvm.internal.Ref
import maintenance.MaintenanceFragment
import java.io.File

class ViewAction(
    private val target: Ref.ObjectRef<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 expects a MaintenanceFragment and posts RunnableTask 12 to run 300 ms later
            // on the main looper. Any other kind expects a File and deletes it; a value of the
            // wrong type throws ClassCastException.
            0 -> {
                val pendingKey = DashBoardContainerActivity.defaultIndex
                val frag = target.element as MaintenanceFragment
               Handler(Looper.getMainLooper()).postDelayed(RunnableTask( 12, frag), 300L)
            }
            else -> {
                val pendingKey = DownloadsActivity.DEFAULT_FLAG
                (target.element as File).delete()
            }
        }
    }
}
