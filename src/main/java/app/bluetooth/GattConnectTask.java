/*
 * Opens a Bluetooth LE GATT connection to the device held by BleConnection, stores the handle in
 * BleConnection.gatt and asks for high connection priority; AppPrefs.context must be set first or
 * run throws.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.honeywell.easyset.UDCApplication;

import app.ble2.AppContext;
import app.ble2.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class GattConnectTask implements Runnable {

    @Override
    public final void run() {
        BluetoothDevice mBluetoothDevice = BleConnection.getDevice();
        AppContext context = AppPrefs.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Transport 2 selects LE, and autoConnect false makes a direct connection attempt.
        BluetoothGatt gatt = mBluetoothDevice.connectGatt(((UDCApplication) context.application), false, BleConnection.gattCallback, 2);
        BleConnection.gatt = gatt;

        if (gatt != null)
            gatt.requestConnectionPriority(1);
    }
}
