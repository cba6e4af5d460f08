/*
 * Handles bond-state broadcasts for the device held in BleConnection and updates BleConnection's
 * shared state to match. Intents missing any needed extra, and intents about other devices, are
 * ignored. Losing a bond clears bondPending, disconnects and reports BOND_NONE. Bonding reports
 * STATE_CONNECTING and sets bondPending. A finished bond asks the GATT for BleConnection.mtuSize
 * and disconnects if three requests all fail.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.io.files.Logger2

class BondStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // All three extras must be present before any of them is read.
        if (intent == null || intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED || intent.extras == null || !intent.hasExtra(
                BluetoothDevice.EXTRA_DEVICE
            ) || !intent.hasExtra(BluetoothDevice.EXTRA_BOND_STATE) || !intent.hasExtra(
                BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE
            )
        ) {
            return
        }
        val bondState =
            intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val previousBondState =
            intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        val deviceBond = intent.extras?.get(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
        // Only the device held in BleConnection matters here.
        if (BleConnection.device.address != deviceBond.address) {
            return
        }
        var i = 0
        when (bondState) {
            BluetoothDevice.BOND_NONE -> {
                Logger2.log(deviceBond.name + " BOND_NONE")
                // A BOND_NONE that follows BONDING or BONDED counts as losing the bond, while NONE
                // followed by NONE changes nothing.
                if (previousBondState != BluetoothDevice.BOND_NONE) {
                    BleConnection.bondPending = false
                    BleConnection.disconnect()
                    BleConnection.connectionListener?.updateConnectionStatus(
                        BluetoothDevice.BOND_NONE,
                        BleConnection.device
                    )
                }
            }
            BluetoothDevice.BOND_BONDING -> {
                Logger2.log(deviceBond.name + " BOND_BONDING")
                BleConnection.connectionListener?.updateConnectionStatus(
                    BluetoothAdapter.STATE_CONNECTING,
                    BleConnection.device
                )
                BleConnection.bondPending = true
            }
            BluetoothDevice.BOND_BONDED -> {
                Logger2.log(" " + deviceBond.name + " BOND_BONDED")
                // The result is null when gatt is null and false when the request is refused, so i
                // reaches 3 only if all three attempts fail.
                while (i < 3) {
                    val result = BleConnection.gatt?.requestMtu(BleConnection.mtuSize)
                    if (result == true) {
                        break
                    }
                    i++
                }
                if (i == 3) {
                    BleConnection.disconnect()
                }
                BleConnection.bondPending = false
            }
        }
    }
}
