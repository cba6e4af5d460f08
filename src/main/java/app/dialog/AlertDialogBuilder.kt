package app.dialog

import android.app.ProgressDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.honeywell.easyset.R

/**
 * Shows the app's alerts (a title, a message, one or two buttons) and its progress dialog. One
 * builder holds at most one of each; showing a new one closes the old one.
 */
class AlertDialogBuilder(@JvmField val id: Int, @JvmField val cancelable: Boolean) {

    @JvmField
    var dialog: AlertDialog? = null

    @JvmField
    @Suppress("DEPRECATION")
    var progressDialog: ProgressDialog? = null

    /**
     * Shows an alert. A button runs its action, if any, and closes the alert; without
     * [negativeText] there is no second button.
     */
    fun show(
        context: Context, title: String?, message: String?, positiveText: String?,
        onPositive: Function0<*>?, negativeText: String?, onNegative: Function0<*>?
    ): AlertDialog {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        }
        val shown = builder.show()
        dialog = shown
        return shown
    }

    /** Shows the progress dialog with [message]; it can't be cancelled by the user. */
    @Suppress("DEPRECATION")
    fun showProgress(context: Context, message: String?) {
        dismissProgress()
        val progress = ProgressDialog(context)
        progress.setMessage(message)
        progress.setCancelable(false)
        progress.show()
        progressDialog = progress
    }

    fun show(context: Context, message: String?) = showProgress(context, message)

    fun showLoading(context: Context, message: String?) = showProgress(context, message)

    fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun dismissProgressDialog() = dismissProgress()

    fun hide() = dismissProgress()

    fun getProgressDialog(): ProgressDialog? = progressDialog

    /** Closes the progress dialog and the alert. */
    fun dismiss() {
        dismissProgress()
        dialog?.dismiss()
        dialog = null
    }

    companion object {

        /**
         * [show] with the defaults [mask] asks for, as Kotlin's default arguments do: bit 8 the
         * positive text ("OK"), 16 no positive action, 32 no negative button, 64 no negative
         * action.
         */
        @JvmStatic
        fun showAlert(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = builder.show(
            context, title, message,
            if (mask and 8 != 0) context.getString(R.string.ok) else positiveText,
            if (mask and 16 != 0) null else onPositive,
            if (mask and 32 != 0) null else negativeText,
            null
        )

        @JvmStatic
        fun show(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = showAlert(builder, context, title, message, positiveText, onPositive, negativeText, mask)

        @JvmStatic
        fun showDialog(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = showAlert(builder, context, title, message, positiveText, onPositive, negativeText, mask)

        @JvmStatic
        fun `show$default`(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = showAlert(builder, context, title, message, positiveText, onPositive, negativeText, mask)

        @JvmStatic
        fun `showDialog$default`(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = showAlert(builder, context, title, message, positiveText, onPositive, negativeText, mask)

        @JvmStatic
        fun showWithDefaults(
            builder: AlertDialogBuilder, context: Context, title: String?, message: String?,
            positiveText: String?, onPositive: Function0<*>?, negativeText: String?, mask: Int
        ): AlertDialog = showAlert(builder, context, title, message, positiveText, onPositive, negativeText, mask)
    }
}
