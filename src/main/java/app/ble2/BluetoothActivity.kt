/*
 * Base activity for Bluetooth screens. onCreate fixes portrait orientation and fetches the
 * BluetoothManager. While resumed, the activity listens for adapter on/off changes through a
 * system receiver and for GATT connect and disconnect actions through a LocalBroadcastManager
 * receiver, and onPause removes both. The companion lets Java screens ask whether a BLE session
 * exists and show dialogs, turning a bit mask into Kotlin's default arguments before calling
 * showAlertDialog.
 */
package app.ble2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.bluetooth.BleConnection
import app.util.BinaryUtils
import app.dialog.AlertDialogBuilder
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication

abstract class BluetoothActivity : g.i() {

    /**
     * Assigned only in onResume, and only when the device has an adapter. On a device without one,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * onResume and onPause both read this, so a subclass must call super.onCreate before either
     * runs.
     */
    lateinit var bluetoothManager: BluetoothManager
    companion object {
        /** Returns true if the app currently has connected to a BLE device. */
        val isBleConnected: Boolean
            get() = BleConnection.session != null

        /**
         * [showAlertDialog] for the Java callers, with Kotlin's default arguments as [mask] asks
         * for them: bit 4 the "OK" text, 8 no positive action, 16 no negative button.
         */
        @JvmStatic
        fun `showAlertDialogForActivity$default`(
            activity: BluetoothActivity, msg: String, title: String, positiveBtnStr: String?,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, mask: Int
        ) {
            // Wraps the Java Function0 in a Unit-returning lambda and discards its result.
            // Example: with mask 12, bit 8 drops the positive action and bit 4 puts in the OK
            // text, while the negative text is passed through.
            val onPositive = if (mask and 8 != 0 || positiveBtnClick == null) null else { -> positiveBtnClick.invoke(); Unit }
            // The negative click is always null here, so a negative button shown from Java has no
            // action of its own.
            activity.showAlertDialog(
                msg, title,
                if (mask and 4 != 0 || positiveBtnStr == null) activity.resources.getString(R.string.ok) else positiveBtnStr,
                onPositive, if (mask and 16 != 0) null else negativeBtnStr, null
            )
        }

        /** Whether a controller is connected (isBleConnected), as the Java screens ask it. */
        @JvmStatic
        fun isConnected(): Boolean = isBleConnected

        /**
         * Gives the same answer as isConnected. showDialog and showAlert below just forward to the
         * mask wrapper unchanged.
         */
        @JvmStatic
        fun canProceed(): Boolean = isBleConnected

        @JvmStatic
        fun showDialog(
            activity: BluetoothActivity, msg: String, title: String, positiveBtnStr: String?,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, mask: Int
        ) = `showAlertDialogForActivity$default`(activity, msg, title, positiveBtnStr, positiveBtnClick, negativeBtnStr, mask)

        @JvmStatic
        fun showAlert(
            activity: BluetoothActivity, msg: String, title: String, positiveBtnStr: String?,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, mask: Int
        ) = `showAlertDialogForActivity$default`(activity, msg, title, positiveBtnStr, positiveBtnClick, negativeBtnStr, mask)
    }

    /** BroadcastReceiver for ACTION_STATE_CHANGED. */
    val stateReceiver = BleConnectionReceiver(this, 1)
    /**
     * Built with 0 where stateReceiver uses 1. It is registered with LocalBroadcastManager, so
     * only in-process broadcasts reach it.
     */
    val gattReceiver = BleConnectionReceiver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        bluetoothManager = (this).getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    override fun onResume() {
        super.onResume()

        // Registers the receivers only when the device has a Bluetooth adapter.
        bluetoothManager.adapter?.let {
            bluetoothAdapter = it
            val gattIntentFilter = IntentFilter().apply {
                addAction("com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED")
                addAction("com.honeywell.easyset.bluetooth.le.ACTION_GATT_CONNECTED")
            }
            // Unlike the GATT actions, ACTION_STATE_CHANGED is a system broadcast, so it needs the
            // activity-level registration below.
            val stateIntentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

            LocalBroadcastManager.getInstance(context.application as UDCApplication)
                .registerReceiver(gattReceiver, gattIntentFilter)

            registerReceiver(stateReceiver, stateIntentFilter)

        }
    }

    abstract fun onBluetoothReady()

    override fun onPause() {
        super.onPause()
        // Uses the same adapter check as onResume, so a receiver is unregistered only when it was
        // registered.
        if (bluetoothManager.adapter != null) {
            LocalBroadcastManager.getInstance(context.application as UDCApplication)
                .unregisterReceiver(gattReceiver)

            unregisterReceiver(stateReceiver)
        }
    }

    fun showAlertDialog(
        msg: String, title: String, positiveBtnStr: String = resources.getString(R.string.ok),
        positiveBtnClick: (() -> Unit)? = null, negativeBtnStr: String? = null,
        negativeBtnClick: (() -> Unit)? = null
    ): Unit {
        AlertDialogBuilder(10, false).
        show(
            this, title, msg, positiveBtnStr, positiveBtnClick, negativeBtnStr, negativeBtnClick
        )
        // Runs after the dialog is shown, so any open soft keyboard is closed behind it.
        BinaryUtils.hideKeyboard(this)
    }
}
