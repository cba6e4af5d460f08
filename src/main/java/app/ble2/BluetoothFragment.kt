package app.ble2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.calibration.UnitResult
import app.dialog.AlertDialogBuilder
import app.util.BinaryUtils
import com.honeywell.easyset.R
import com.honeywell.easyset.UDCApplication
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BluetoothFragment(val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : b0.x_2() {

    @JvmField var binding: v0.a_2? = null

    /**
     * The device's Bluetooth adapter, set when the fragment is resumed.
     */
    lateinit var bluetoothAdapter: BluetoothAdapter
    lateinit var bluetoothManager: BluetoothManager

    /** BroadcastReceiver for ACTION_STATE_CHANGED when Bluetooth on/off is changed. */
    val stateReceiver = BleStateReceiver(this, 1)

    /** BroadcastReceiver for GATT disconnection. */
    val gattReceiver = BleStateReceiver(this, 0)

    /**
     * One builder is shared by every dialog this fragment shows.
     */
    val dialogBuilder = AlertDialogBuilder(10, false)

    /**
     * Gets the BluetoothManager from the hosting activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bluetoothManager =
            requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * Inflates and returns the layout associated with the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false) as v0.a_2
        // binding was just assigned, so the non-null assertion holds here. Between onDestroyView
        // and the next onCreateView, binding is null.
        return binding!!.root
    }

    /**
     * Releases the binding and cancels the activity-scoped view model's coroutine scope if it is still active.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding keeps the fragment from holding views after its view is destroyed.
        binding = null
        // This view model is scoped to the activity, so cancelling its scope stops coroutines for
        // every fragment in that activity that shares it. New launches in a cancelled scope do not
        // run.
        val viewModel = ViewModelProvider(requireActivity())[BleViewModel::class.java]
        if (viewModel.scope.isActive) {
            viewModel.scope.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering uses the same adapter check as onResume, so it only happens after a
        // matching registration.
        if (bluetoothManager.adapter != null) {
            (app.ble2.context.application as UDCApplication).unregisterReceiver(stateReceiver)
            LocalBroadcastManager.getInstance(app.ble2.context.application as UDCApplication)
                .unregisterReceiver(gattReceiver)
        }
    }

    /**
     * Registers BluetoothAdapter and intent filters when the fragment is resumed.
     *
     * Does nothing when the device has no Bluetooth adapter.
     */
    override fun onResume() {
        super.onResume()
        bluetoothManager.adapter?.let {
            // Without an adapter this property is never set, and reading it throws
            // UninitializedPropertyAccessException.
            bluetoothAdapter = it

            //Adds an IntentFilter to BroadcastReceivers aka stateReceiver and gattReceiver, so the listener can intercept the message sent.
            val stateIntentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            (app.ble2.context.application as UDCApplication).registerReceiver(stateReceiver, stateIntentFilter)
            // Here gattReceiver listens only for disconnection.
            val gattIntentFilter = IntentFilter("com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED")
            // stateReceiver is registered on the application context rather than the fragment's,
            // so only the explicit call in onPause removes it.
            LocalBroadcastManager.getInstance(app.ble2.context.application as UDCApplication)
                .registerReceiver(gattReceiver, gattIntentFilter)
        }
    }

    abstract fun onBluetoothReady()

    /**
     * Convenience function to build and show an alert dialog.
     * @param positiveBtnStr title of ok/positive button
     * @param positiveBtnClick Function to execute when ok btn is pressed
     * @param negativeBtnStr title of cancel/negative button
     * @param negativeBtnClick Function to execute when cancel btn is pressed
     * @param cancellable boolean true if dialog can be cancelled
     */
    fun showAlertDialog(
        msg: String, title: String?,
        cancellable: Boolean, positiveBtnClick: (() -> Unit)? = null,
        negativeBtnStr: String? = null, negativeBtnClick: UnitResult? = null,
        positiveBtnStr: String = resources.getString(R.string.ok)
    ) {
        // show takes its arguments in a different order from this method's parameters. cancellable
        // is applied to the value show returns rather than passed to it.
        dialogBuilder.show(
            requireContext(),
            title,
            msg,
            positiveBtnStr,
            positiveBtnClick,
            negativeBtnStr,
            negativeBtnClick
        )
            .setCancelable(cancellable)
        // When the fragment is detached, activity is null and the keyboard is left as it is.
        activity?.let { BinaryUtils.hideKeyboard(it) }
    }

    companion object {

        /**
         * [showAlertDialog] for the Java callers, with Kotlin's default arguments as [mask] asks
         * for them: bit 8 no positive action, 16 no negative button, 64 the "OK" text.
         */
        @JvmStatic
        fun `showAlertDialog$default`(
            fragment: BluetoothFragment, msg: String, title: String?, cancellable: Boolean,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, positiveBtnStr: String?, mask: Int
        ) {
            val onPositive = if (mask and 8 != 0 || positiveBtnClick == null) null else { -> positiveBtnClick.invoke(); Unit }
            fragment.showAlertDialog(
                msg, title, cancellable, onPositive, if (mask and 16 != 0) null else negativeBtnStr, null,
                if (mask and 64 != 0 || positiveBtnStr == null) fragment.resources.getString(R.string.ok) else positiveBtnStr
            )
        }

        @JvmStatic
        fun showDialog(
            fragment: BluetoothFragment, msg: String, title: String?, cancellable: Boolean,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, positiveBtnStr: String?, mask: Int
        ) = `showAlertDialog$default`(fragment, msg, title, cancellable, positiveBtnClick, negativeBtnStr, positiveBtnStr, mask)

        @JvmStatic
        fun `showDialog$default`(
            fragment: BluetoothFragment, msg: String, title: String?, cancellable: Boolean,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, positiveBtnStr: String?, mask: Int
        ) = `showAlertDialog$default`(fragment, msg, title, cancellable, positiveBtnClick, negativeBtnStr, positiveBtnStr, mask)

        @JvmStatic
        fun `showAlert$default`(
            fragment: BluetoothFragment, msg: String, title: String?, cancellable: Boolean,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, positiveBtnStr: String?, mask: Int
        ) = `showAlertDialog$default`(fragment, msg, title, cancellable, positiveBtnClick, negativeBtnStr, positiveBtnStr, mask)

        @JvmStatic
        fun `showMessage$default`(
            fragment: BluetoothFragment, msg: String, title: String?, cancellable: Boolean,
            positiveBtnClick: Function0<*>?, negativeBtnStr: String?, positiveBtnStr: String?, mask: Int
        ) = `showAlertDialog$default`(fragment, msg, title, cancellable, positiveBtnClick, negativeBtnStr, positiveBtnStr, mask)
    }
}
