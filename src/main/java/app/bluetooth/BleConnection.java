/*
 * Keeps the app's single Bluetooth LE link in static fields and provides the write path,
 * notification setup and session helpers around it. BleGattCallback fills writeCharacteristic and
 * mtu as the link comes up, and clears gatt, writeCharacteristic, mtu, session and dataListener
 * when it drops. writeData reads those fields to send bytes and, when they are missing, runs the
 * same session teardown itself. gatt and device must be assigned before writes or callbacks reach
 * getDevice, and AppPrefs.context must be set before any broadcast; INSTANCE doubles as a
 * coroutine scope on Dispatchers.IO.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.net.Uri;

import com.honeywell.easyset.UDCApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.ble2.AppContext;
import app.ble.ScanDeviceViewModel;
import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.io.files.Logger2;
import app.io.files.ResultMapper;
import app.datamanager.DataManager;
import app.util.BinaryUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class BleConnection implements CoroutineScope {
    /**
     * Non-null while a device session is active; isConfigured reports exactly this, and each
     * teardown path sets it back to null through setSession.
     */
    public static BleDevice session;

    public static short counter;
    public static String lastReceived;
    public static String lastSent;
    /**
     * Active GATT handle; writeData treats null as no link, and BleGattCallback closes it and sets
     * it to null when the device disconnects.
     */
    public static BluetoothGatt gatt;
    public static String lastVersion = "";
    public static String lastName = "";
    public static final int mtuSize;
    /**
     * MTU from the first onMtuChanged after a reset; 0 means none recorded yet, and
     * BleGattCallback puts it back to 0 on disconnect so the next link's report is accepted.
     */
    public static int mtu;
    public static String lastError;
    /**
     * Gets every notification payload, and null when the link drops or writeData finds no link;
     * BleGattCallback sets it to null after a disconnect, so each new session must assign a
     * handler again.
     */
    public static ResponseHandler dataListener;
    /**
     * Chosen by UUID during service discovery; null before discovery and after a disconnect, which
     * sends writeData into its teardown branch.
     */
    public static BluetoothGattCharacteristic writeCharacteristic;
    public static ScanDeviceViewModel connectionListener;
    public static BluetoothDevice device;
    public static final BleGattCallback gattCallback;
    public static final BondStateReceiver bondReceiver;
    /**
     * While true, a connected event is handled as not bonded; BleGattCallback resets it to false
     * on a bonded connect and on a disconnect.
     */
    public static boolean bondPending;


    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * Built before the static block below runs, since Java runs static initialisers in textual
     * order, so the constructor must not rely on bondReceiver, gattCallback or mtuSize.
     */
    public static final BleConnection INSTANCE = new BleConnection();

    static {
        lastSent = "";
        lastReceived = "";
        lastError = "";
        mtuSize = 512;

        bondReceiver = new BondStateReceiver();
        gattCallback = new BleGattCallback();
    }

    // Sends the intent through the local broadcast manager, dispatching it to every matching registered receiver
    public static final void broadcastUpdate(BleConnection connection, final String actionA) {
        Logger2.log("broadcastUpdate ---------- start ".concat(actionA));

        final Intent intent = new Intent(actionA);

        // A null AppPrefs.context throws UninitializedPropertyAccessException naming context, and
        // no broadcast is sent.
        AppContext context = AppPrefs.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        LocalBroadcastManager.getInstance((UDCApplication) context.application).sendBroadcast(intent);
    }

    /**
     * Only asks the stack to disconnect, and does nothing when gatt is null; the handle is closed
     * and cleared by BleGattCallback once the disconnected state arrives.
     */
    public static void disconnect() {
        Logger2.logTagged("UDCBluetoothGATT", "Disconnect called");
        BluetoothGatt bluetoothGatt = gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * Returns device, or throws UninitializedPropertyAccessException naming bleDevice when it was
     * never assigned.
     */
    public static BluetoothDevice getDevice() {
        BluetoothDevice device2 = device;
        if (device2 != null) {
            return device2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bleDevice");
        throw null;
    }

    public static boolean isConfigured() { return session != null; }

    /**
     * Returns true only when the stack accepts the write. A non-empty ArrayList is converted with
     * BinaryUtils.toByteArray and a non-empty byte[] is sent as is; an empty list, an empty array
     * or any other type returns false with no state change. For example, new byte[0] returns false
     * at once, while a three-item ArrayList is converted first.
     */
    public static boolean writeData(Object data) {
        // A null data throws here, before the link is checked.
        Intrinsics.checkNotNullParameter(data, "data");
        BluetoothGattCharacteristic writeCharacteristic2 = writeCharacteristic;
        Boolean written = null;
        // Both the characteristic and the handle must exist; otherwise the else branch tears the
        // session down as if the link had dropped.
        if (writeCharacteristic2 != null && gatt != null) {
            if (data instanceof ArrayList && !((Collection) data).isEmpty()) {
                data = BinaryUtils.toByteArray((ArrayList) data);
            } else if (!(data instanceof byte[]) || ((byte[]) data).length == 0) {
                return false;
            }
            BluetoothGattCharacteristic bluetoothGattCharacteristic = writeCharacteristic;
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue((byte[]) data);
                BluetoothGattCharacteristic bluetoothGattCharacteristic2 = writeCharacteristic;
                if (bluetoothGattCharacteristic2 != null) {
                    //noinspection deprecation
                    bluetoothGattCharacteristic2.setWriteType(1);
                }
                BluetoothGatt bluetoothGatt = gatt;
                if (bluetoothGatt != null) {
                    written = bluetoothGatt.writeCharacteristic(writeCharacteristic);
                }
                // written stays null when gatt became null, and comparing against TRUE counts that
                // as a failure.
                if (Intrinsics.areEqual(written, Boolean.TRUE)) {
                    Logger2.logTagged("UDCBluetoothGATT", "Request Sent");
                    byte[] bytes = (byte[]) data;
                    Integer valueOf = bytes.length;
                    String valueOf2 = ArraysKt.joinToString(bytes, "  ", "", "", -1, "...", new ResultMapper(1));
                    Logger2.log("Request sent is " + valueOf + " ,Data is " + valueOf2);
                    return written;
                }
                Logger2.logTagged("UDCBluetoothGATT", "Request not Sent");
                byte[] bytes = (byte[]) data;
                Logger2.log("Request not sent Data is ".concat(ArraysKt.joinToString(bytes, "  ", "", "", -1, "...", new ResultMapper(1))));
                return false;
            }
        } else {
            // Clears the session, reports status 0 and hands null to dataListener, the same
            // signals BleGattCallback sends on a disconnect.
            setSession(null);
            ScanDeviceViewModel connectionListener2 = connectionListener;
            if (connectionListener2 != null) {
                // getDevice throws here if device was never assigned, before dataListener is told.
                connectionListener2.updateConnectionStatus(0, getDevice());
            }
            ResponseHandler responseHandler = dataListener;
            if (responseHandler != null) {
                responseHandler.handleData(null);
            }
        }
        return false;
    }



    /**
     * Does nothing unless gatt is non-null and setCharacteristicNotification succeeds; then, if
     * the characteristic has descriptors and its UUID matches one of the two listed,
     * ENABLE_NOTIFICATION_VALUE is written to its 0x2902 descriptor.
     */
    public static void enableNotifications(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Logger2.log("setCharacteristicNotification ---------- start, mBluetoothGatt:" + gatt + ", gattCharacteristic:" + characteristic + ", isEnabled:true");
        Boolean valueOf = gatt != null ? Boolean.valueOf(gatt.setCharacteristicNotification(characteristic, true)) : null;
        if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            if (descriptors != null && descriptors.size() > 0) {
                for (BluetoothGattDescriptor bluetoothGattDescriptor : descriptors) {
                    if ("0783B03E-8535-B5A0-7140-A304D2495CB8".equalsIgnoreCase(characteristic.getUuid().toString())) {
                        // 0x2902 is the standard client characteristic configuration descriptor;
                        // setCharacteristicNotification only enables local delivery, and this
                        // write asks the remote device to start sending.
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                    if ("49535343-1E4D-4BD9-BA61-23C647249616".equalsIgnoreCase(characteristic.getUuid().toString())) {
                        BluetoothGattDescriptor descriptor2 = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor2);
                    }
                }
            }
        }
    }


    /**
     * Clearing the session with null also wipes the stored version, the name and the saved device
     * name. A non-null device only replaces session.
     */
    public static void setSession(BleDevice device) {
        if (device == null) {
            lastVersion = "";
            lastName = "";
            DataManager.deviceSettings.deviceName = "";
        }
        session = device;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
