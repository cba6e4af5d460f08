/*
 * Tears down the shared BleConnection state when Bluetooth goes away, in one of two modes chosen
 * at construction. Mode 0 handles the app's GATT-disconnected broadcast: it calls the owner's
 * onBluetoothReady first, then closes and clears the GATT link and calls BinaryUtils.hideKeyboard
 * on the activity. Any other mode handles adapter state changes and acts only when the adapter
 * reports state 10: it clears the session, does the same link teardown, and then calls
 * onBluetoothReady.
 */
package app.ble2;

import app.bluetooth.BleConnection;
import app.bluetooth.ResponseHandler;
import app.kotlin.Intrinsics;
import app.util.BinaryUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BleConnectionReceiver extends BroadcastReceiver {
    /**
     * Selects the broadcast that onReceive handles: 0 for GATT disconnect, and any other value for
     * adapter state changes.
     */
    public final int mode;
    public final BluetoothActivity owner;

    public BleConnectionReceiver(BluetoothActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Intrinsics.e(context, "context");
                Intrinsics.e(intent, "intent");
                String action = intent.getAction();
                // The hash comparison is a quick pre-check and equals still decides; any other
                // action returns without touching the connection.
                if (action != null && action.hashCode() == -2103501588 && action.equals("com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED")) {
                    this.owner.onBluetoothReady();
                    BleConnection.INSTANCE.getClass();
                    BluetoothGatt bluetoothGatt = BleConnection.gatt;
                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                    }
                    // Nulling gatt after close stops later code from reusing a closed handle, and
                    // clearing writeCharacteristic and setting mtu to 0 resets the link
                    // parameters.
                    BleConnection.gatt = null;
                    BleConnection.writeCharacteristic = null;
                    BleConnection.mtu = 0;
                    ResponseHandler responseHandler = BleConnection.dataListener;
                    if (responseHandler != null) {
                        // The listener is handed null before it is dropped, so whatever waits on a
                        // reply learns that no data will come; clearing it afterwards stops later
                        // data from reaching it.
                        responseHandler.handleData(null);
                    }
                    BleConnection.dataListener = null;
                    BluetoothActivity bluetoothActivity = this.owner;
                    BinaryUtils.hideKeyboard(bluetoothActivity);
                    return;
                }
                return;
            default:
                Intrinsics.e(context, "context");
                Intrinsics.e(intent, "intent");
                String action2 = intent.getAction();
                if (action2 != null && action2.hashCode() == -1530327060 && action2.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    BluetoothActivity bluetoothActivity2 = this.owner;
                    BluetoothAdapter bluetoothAdapter = bluetoothActivity2.bluetoothAdapter;
                    if (bluetoothAdapter == null) {
                        Intrinsics.h("bluetoothAdapter");
                        throw null;
                    } else if (bluetoothAdapter.getState() == 10) {
                        // Unlike mode 0, this path also clears the session, calls onBluetoothReady
                        // only after the teardown, and does not hide the keyboard.
                        BleConnection.INSTANCE.getClass();
                        BleConnection.setSession(null);
                        BluetoothGatt bluetoothGatt2 = BleConnection.gatt;
                        if (bluetoothGatt2 != null) {
                            bluetoothGatt2.close();
                        }
                        BleConnection.gatt = null;
                        BleConnection.writeCharacteristic = null;
                        BleConnection.mtu = 0;
                        ResponseHandler responseHandler2 = BleConnection.dataListener;
                        if (responseHandler2 != null) {
                            responseHandler2.handleData(null);
                        }
                        BleConnection.dataListener = null;
                        bluetoothActivity2.onBluetoothReady();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
