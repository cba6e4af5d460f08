// A stand-in for the controller's Bluetooth LE module, on Robolectric's Bluetooth shadows: it puts
// a SimulatedController on the air so that the app's own scan finds it, bonds when the app
// connects, offers the serial service (the notify characteristic the app looks for, with its
// CCCD, and the write characteristic app.constants.BleUuids names) and answers each write with
// one notification. Used by tests only.
package controller;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class SimulatedControllerLink {
    /** The UDC module's serial port service and characteristics (notify ...CB8, write ...CBA). */
    static final UUID UDC_SERVICE = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB7");
    static final UUID UDC_NOTIFY = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CB8");
    static final UUID UDC_WRITE = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CBA");
    /** The DRC module's transparent UART service and characteristics. */
    static final UUID DRC_SERVICE = UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    static final UUID DRC_NOTIFY = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    static final UUID DRC_WRITE = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final SimulatedController controller;
    public final BluetoothDevice device;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "simulated-controller");
        t.setDaemon(true);
        return t;
    });
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic notify;
    private final long replyDelayMs;

    /**
     * Advertises the controller: from now on an LE scan started by the app reports it. Its address
     * is random, and its name is the model's followed by the last digits of that address.
     */
    public SimulatedControllerLink(Context context, SimulatedController controller) {
        this(context, controller, 30);
    }

    public SimulatedControllerLink(Context context, SimulatedController controller, long replyDelayMs) {
        this.context = context;
        this.controller = controller;
        this.replyDelayMs = replyDelayMs;
        Random random = new Random();
        StringBuilder address = new StringBuilder("C0");
        for (int i = 0; i < 5; i++) {
            address.append(String.format(Locale.ROOT, ":%02X", random.nextInt(256)));
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address.toString());
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(controller.model.text + "-" + address.substring(12).replace(":", ""));
        shadowDevice.setBondState(BluetoothDevice.BOND_NONE);
        shadowDevice.setGattConnectionInterceptor(this::onConnect);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, System.nanoTime()));
    }

    /** The app called connectGatt: serve the GATT database and come up as connected. */
    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        boolean drc = controller.model == SimulatedController.Model.DRC900C;
        BluetoothGattService service = new BluetoothGattService(drc ? DRC_SERVICE : UDC_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(drc ? DRC_NOTIFY : UDC_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(drc ? DRC_WRITE : UDC_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Forwarder(appCallback));
        main.post(() -> {
            newGatt.connect();
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                main.post(() -> bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE));
                main.post(() -> bond(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING));
            }
        });
    }

    private void bond(int state, int previous) {
        shadowOf(device).setBondState(state);
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, state);
        intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous);
        context.sendBroadcast(intent);
    }

    /** The controller drops the link (as when it restarts). */
    public void dropLink() {
        BluetoothGatt g = gatt;
        if (g != null) {
            main.post(g::disconnect);
        }
    }

    /** Sends bytes the controller chose to send on its own (e.g. a control frame). */
    public void notifyApp(byte[] value) {
        air.schedule(() -> deliver(value), replyDelayMs, TimeUnit.MILLISECONDS);
    }

    private void deliver(byte[] value) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback cb = appCallback;
        if (g == null || cb == null) {
            return;
        }
        notify.setValue(value);
        cb.onCharacteristicChanged(g, notify, value);
    }

    /** Hands each callback to the app's; a characteristic write goes to the controller too. */
    private final class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Forwarder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(g, characteristic, status);
            byte[] request = characteristic.getValue();
            if (request == null) {
                return;
            }
            byte[] copy = request.clone();
            air.schedule(() -> {
                byte[] reply = controller.handle(copy);
                if (reply != null) {
                    deliver(reply);
                }
            }, replyDelayMs, TimeUnit.MILLISECONDS);
        }
    }
}
