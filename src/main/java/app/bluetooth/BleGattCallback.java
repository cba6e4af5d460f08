/*
 * Turns Android GATT events for the single BleConnection link into a fixed setup sequence and a
 * shared teardown. A connected event for a bonded device requests an MTU of BleConnection.mtuSize;
 * the first MTU report starts service discovery; discovery picks the write characteristic, enables
 * notifications on the matching notify characteristic, broadcasts a connected action and reports
 * status 2 to connectionListener. Payloads from the two notify UUIDs go to
 * BleConnection.dataListener. A disconnected state, one of several listed state codes, or a
 * disconnect-response payload clears the shared BleConnection fields and notifies the listeners.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.IntentFilter;

import com.honeywell.easyset.UDCApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ble2.AppContext;
import app.ble.ScanDeviceViewModel;
import app.ble2.AppPrefs;
import app.constants.BleUuids;
import app.constants.Constants;
import app.io.files.ErrorCodes;
import app.io.files.Logger2;
import app.io.files.ResultMapper;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BleGattCallback extends BluetoothGattCallback {

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, byte[] bytes) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(gattCharacteristic, "characteristic");
        Intrinsics.checkNotNullParameter(bytes, "value");
        super.onCharacteristicChanged(gatt, gattCharacteristic, bytes);
        Logger2.log("Response data is".concat(ArraysKt.joinToString(bytes, "  ", "", "", -1, "...", new ResultMapper(1))));
        // Only the two notify UUIDs, compared case-insensitively, are acted on; payloads from any
        // other characteristic are logged and dropped.
        if ("0783B03E-8535-B5A0-7140-A304D2495CB8".equalsIgnoreCase(gattCharacteristic.getUuid().toString()) || "49535343-1E4D-4BD9-BA61-23C647249616".equalsIgnoreCase(gattCharacteristic.getUuid().toString())) {
            // A payload equal byte for byte to Constants.disconnectResponse broadcasts
            // disconnected, clears the session and reports status 0, but leaves gatt open and mtu
            // set.
            if (Arrays.equals(bytes, Constants.disconnectResponse)) {
                Logger2.logTagged("UDCBluetoothGATT", "ble disconnect Response received");
                Logger2.log("Response data disabled".concat(ArraysKt.joinToString(bytes, "  ", "", "", -1, "...", new ResultMapper(1))));
                BleConnection.broadcastUpdate(BleConnection.INSTANCE, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED");
                BleConnection.setSession(null);
                ScanDeviceViewModel scanDeviceViewModel = BleConnection.connectionListener;
                if (scanDeviceViewModel != null) {
                    // getDevice throws if BleConnection.device was never assigned.
                    scanDeviceViewModel.updateConnectionStatus(0, BleConnection.getDevice());
                }
            }
            Logger2.logTagged("UDCBluetoothGATT", "Response received");
            // Every payload from those UUIDs is passed on, the disconnect response included, so
            // the handler sees it after the teardown above.
            ResponseHandler responseHandler = BleConnection.dataListener;
            if (responseHandler != null) {
                responseHandler.handleData(bytes);
            }
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        String string;
        super.onConnectionStateChange(bluetoothGatt, status, newState);
        if (newState != 0) {
            if (newState != 2) {
                if (newState != 8) {
                    // The empty branch lets these codes fall through; for example newState 133
                    // skips the return and runs the address check and teardown below.
                    if (newState == 19 || newState == 22 || newState == 34 || newState == 133) {
                    } else {
                        return;
                    }
                }
                BluetoothDevice device = bluetoothGatt != null ? bluetoothGatt.getDevice() : null;
                string = device != null ? device.getAddress() : null;
                // Only the device held in BleConnection is acted on, and another address is just
                // logged; getDevice throws when no device is set.
                if (Intrinsics.areEqual(string, BleConnection.getDevice().getAddress())) {
                    Logger2.logTagged("UDCBluetoothGATT", (device != null ? device.getName() : null) + " device disconnected with newState " + newState);
                    // Order matters here: the handle is closed before the field is nulled, mtu
                    // returns to 0 so onMtuChanged accepts the next link's report, and
                    // dataListener receives null before it is cleared, so the current handler
                    // hears of the drop while later payloads find no handler.
                    BleConnection.bondPending = false;
                    BluetoothGatt bluetoothGatt2 = BleConnection.gatt;
                    if (bluetoothGatt2 != null) {
                        bluetoothGatt2.close();
                    }
                    BleConnection.gatt = null;
                    BleConnection.writeCharacteristic = null;
                    BleConnection.mtu = 0;
                    BleConnection bleConnection = BleConnection.INSTANCE;
                    BleConnection.broadcastUpdate(bleConnection, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED");
                    BleConnection.setSession(null);
                    // Emptied here and set again only by service discovery.
                    ErrorCodes.lastError = "";
                    ScanDeviceViewModel scanDeviceViewModel = BleConnection.connectionListener;
                    if (scanDeviceViewModel != null) {
                        scanDeviceViewModel.updateConnectionStatus(0, BleConnection.getDevice());
                    }
                    ResponseHandler responseHandler = BleConnection.dataListener;
                    if (responseHandler != null) {
                        responseHandler.handleData(null);
                    }
                    BleConnection.dataListener = null;
                    return;
                }
                Logger2.logTagged("UDCBluetoothGATT", (device != null ? device.getName() : null) + " unmatched device disconnected----------");
                return;
            }
            BluetoothDevice device2 = bluetoothGatt != null ? bluetoothGatt.getDevice() : null;
            string = device2 != null ? device2.getAddress() : null;
            if (Intrinsics.areEqual(string, BleConnection.getDevice().getAddress())) {
                // Bond state 12 is BOND_BONDED. When a bond is pending, the handle or device is
                // null, or the device is not bonded, bondReceiver is registered for
                // BOND_STATE_CHANGED and the method returns without requesting an MTU.
                if (BleConnection.bondPending || bluetoothGatt == null || bluetoothGatt.getDevice() == null || bluetoothGatt.getDevice().getBondState() != 12) {
                    Logger2.logTagged("UDCBluetoothGATT", (device2 != null ? device2.getName() : null) + " not bonded, registered for Bond state");
                    IntentFilter bondFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
                    AppContext context = AppPrefs.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ((UDCApplication) context.application).registerReceiver(BleConnection.bondReceiver, bondFilter);
                    return;
                } else {
                    Logger2.logTagged("UDCBluetoothGATT", (device2 != null ? device2.getName() : null) + " connected");
                    BluetoothGatt bluetoothGatt4 = BleConnection.gatt;
                    if (bluetoothGatt4 != null) {
                        // The request goes through BleConnection.gatt rather than the argument, so
                        // nothing is requested when that field is null; bondPending is cleared
                        // either way.
                        bluetoothGatt4.requestMtu(BleConnection.mtuSize);
                    }
                    BleConnection.bondPending = false;
                    return;
                }
            }
            // A connected event for a different device is ignored without logging.
            return;
        }
        // Same teardown as the block above, reached for newState 0.
        BluetoothDevice device3 = bluetoothGatt != null ? bluetoothGatt.getDevice() : null;
        string = device3 != null ? device3.getAddress() : null;
        if (Intrinsics.areEqual(string, BleConnection.getDevice().getAddress())) {
            Logger2.logTagged("UDCBluetoothGATT", (device3 != null ? device3.getName() : null) + " device disconnected with newState " + newState);
            BleConnection.bondPending = false;
            BluetoothGatt bluetoothGatt2 = BleConnection.gatt;
            if (bluetoothGatt2 != null) {
                bluetoothGatt2.close();
            }
            BleConnection.gatt = null;
            BleConnection.writeCharacteristic = null;
            BleConnection.mtu = 0;
            BleConnection bleConnection = BleConnection.INSTANCE;
            BleConnection.broadcastUpdate(bleConnection, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_DISCONNECTED");
            BleConnection.setSession(null);
            ErrorCodes.lastError = "";
            ScanDeviceViewModel scanDeviceViewModel = BleConnection.connectionListener;
            if (scanDeviceViewModel != null) {
                scanDeviceViewModel.updateConnectionStatus(0, BleConnection.getDevice());
            }
            ResponseHandler responseHandler = BleConnection.dataListener;
            if (responseHandler != null) {
                responseHandler.handleData(null);
            }
            BleConnection.dataListener = null;
            return;
        }
        Logger2.logTagged("UDCBluetoothGATT", (device3 != null ? device3.getName() : null) + " unmatched device disconnected----------");
    }

    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        super.onMtuChanged(bluetoothGatt, i, i2);
        Logger2.logTagged("UDCBluetoothGATT", "onMtuChanged ---------- start, device:" + (bluetoothGatt != null ? bluetoothGatt.getDevice() : null) + ", mtu:" + i + ", status:" + i2);
        if (BleConnection.mtu == 0) {
            BleConnection.mtu = i;
            if (bluetoothGatt != null) {
                bluetoothGatt.discoverServices();
            }
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        List<BluetoothGattService> services;
        super.onServicesDiscovered(bluetoothGatt, i);
        Logger2.logTagged("UDCBluetoothGATT", "onServicesDiscovered ---------- start, gatt:" + bluetoothGatt + ", status:" + i);
        BluetoothGatt bluetoothGatt2 = BleConnection.gatt;
        if (bluetoothGatt2 == null || (services = bluetoothGatt2.getServices()) == null) {
            services = new ArrayList<>();
        }
        for (BluetoothGattService bluetoothGattService : services) {
            String uuid = bluetoothGattService.getUuid().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            Logger2.log(" \uff1a" + uuid);
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                Logger2.log(" \uff1a" + bluetoothGattCharacteristic.getUuid());
                // Either write UUID, matched case-insensitively, becomes writeCharacteristic, so
                // on a device exposing both, the one later in iteration order is kept.
                if (StringsKt.equals(BleUuids.primaryWriteUuid.toString(), bluetoothGattCharacteristic.getUuid().toString(), true)) {
                    BleConnection.writeCharacteristic = bluetoothGattCharacteristic;
                    String.valueOf(bluetoothGattCharacteristic.getUuid());
                }
                if (StringsKt.equals(BleUuids.secondaryWriteUuid.toString(), bluetoothGattCharacteristic.getUuid().toString(), true)) {
                    BleConnection.writeCharacteristic = bluetoothGattCharacteristic;
                    String.valueOf(bluetoothGattCharacteristic.getUuid());
                }
                // Local notification is enabled on the callback's handle, then enableNotifications
                // repeats it on BleConnection.gatt and writes the descriptor; only after that are
                // the connected broadcast and status 2 sent.
                if ("0783B03E-8535-B5A0-7140-A304D2495CB8".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())) {
                    if (bluetoothGatt != null) {
                        bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                    }
                    BleConnection bleConnection = BleConnection.INSTANCE;
                    BleConnection.enableNotifications(BleConnection.gatt, bluetoothGattCharacteristic);
                    BleConnection.broadcastUpdate(bleConnection, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_CONNECTED");
                    ScanDeviceViewModel scanDeviceViewModel = BleConnection.connectionListener;
                    if (scanDeviceViewModel != null) {
                        scanDeviceViewModel.updateConnectionStatus(2, BleConnection.getDevice());
                    }
                    // The two branches differ only in the code stored in ErrorCodes.lastError and
                    // the value of AppPrefs.drcMode, which record which notify UUID the device
                    // exposes; if both appear, the later one decides.
                    ErrorCodes.lastError = "UDC2800";
                    AppPrefs.drcMode = false;
                }
                if ("49535343-1E4D-4BD9-BA61-23C647249616".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())) {
                    if (bluetoothGatt != null) {
                        bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                    }
                    BleConnection bleConnection2 = BleConnection.INSTANCE;
                    BleConnection.enableNotifications(BleConnection.gatt, bluetoothGattCharacteristic);
                    BleConnection.broadcastUpdate(bleConnection2, "com.honeywell.easyset.bluetooth.le.ACTION_GATT_CONNECTED");
                    ScanDeviceViewModel scanDeviceViewModel2 = BleConnection.connectionListener;
                    if (scanDeviceViewModel2 != null) {
                        scanDeviceViewModel2.updateConnectionStatus(2, BleConnection.getDevice());
                    }
                    AppPrefs.drcMode = true;
                    ErrorCodes.lastError = "DRC900C";
                }
            }
        }
    }
}
