/*
 * Reacts to Bluetooth loss for a BluetoothFragment by dropping the BleConnection session and then
 * calling the fragment's onBluetoothReady. Mode 0 handles the app's GATT-disconnected broadcast.
 * Any other mode handles adapter state changes: it logs each reported state and acts only when
 * that state is 10.
 */
package app.ble2;

import app.bluetooth.BleConnection;

import app.io.files.Logger2;
import app.kotlin.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BleStateReceiver extends BroadcastReceiver {
    public final int mode;
    public final BluetoothFragment owner;

    public BleStateReceiver(BluetoothFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BluetoothFragment bluetoothFragment;
        switch (this.mode) {
            case 0:
                // A null intent yields a null action, which fails the comparison, so the receiver
                // does nothing instead of crashing.
                if (Intrinsics.a(intent != null ? intent.getAction() : null, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED")) {
                    BleConnection.INSTANCE.getClass();
                    BleConnection.setSession(null);
                    this.owner.onBluetoothReady();
                    return;
                }
                // Any other action leaves the switch and returns with no change.
                break;
            default:
                if (Intrinsics.a(intent != null ? intent.getAction() : null, "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    bluetoothFragment = this.owner;
                    Logger2 logger = Logger2.INSTANCE;
                    // The adapter field is read again before each use; if it is null at any of the
                    // three reads, the code ends in throw null, which raises a
                    // NullPointerException.
                    BluetoothAdapter bluetoothAdapter = bluetoothFragment.bluetoothAdapter;
                    if (bluetoothAdapter != null) {
                        Logger2.log("on ble connection changed: " + bluetoothAdapter.getState());
                        BluetoothAdapter bluetoothAdapter2 = bluetoothFragment.bluetoothAdapter;
                        if (bluetoothAdapter2 != null) {
                            // Only state 10, logged as OFF below, triggers the teardown; other
                            // states are only logged.
                            if (bluetoothAdapter2.getState() == 10) {
                                BleConnection.INSTANCE.getClass();
                                BleConnection.setSession(null);
                                BluetoothAdapter bluetoothAdapter3 = bluetoothFragment.bluetoothAdapter;
                                if (bluetoothAdapter3 != null) {
                                    Logger2.log("on ble connection OFF : " + bluetoothAdapter3.getState());
                                    bluetoothFragment.onBluetoothReady();
                                    return;
                                }
                                Intrinsics.h("bluetoothAdapter");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.h("bluetoothAdapter");
                        throw null;
                    }
                    Intrinsics.h("bluetoothAdapter");
                    throw null;
                }
                return;
        }
    }
}
