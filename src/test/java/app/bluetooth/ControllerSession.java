package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import controller.SimulatedController;
import controller.SimulatedControllerLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: puts a SimulatedController on the air, finds it with an LE scan, connects it with
 * the app's GattConnectTask (the app's BleGattCallback and BondStateReceiver then bond, set the MTU,
 * discover the service and enable notifications) and logs in with the app's BluetoothService.
 */
public final class ControllerSession {
    private ControllerSession() {
    }

    /**
     * Connects the controller; returns when the app has its write characteristic. The app writes a
     * request before it starts listening for the reply, as with a real link, so replyDelayMs
     * should stay well above a thread switch (50 ms here; a few ms lets replies get lost under load).
     */
    public static SimulatedControllerLink connect(SimulatedController controller, long replyDelayMs) {
        SimulatedControllerLink link = new SimulatedControllerLink(RuntimeEnvironment.getApplication(), controller, replyDelayMs);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        List<BluetoothDevice> found = new ArrayList<>();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (result.getDevice().getName().startsWith(controller.model.text)) {
                    found.add(result.getDevice());
                }
            }
        };
        adapter.getBluetoothLeScanner().startScan(callback);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.getBluetoothLeScanner().stopScan(callback);
        assertEquals(1, found.size());
        BleConnection.device = found.get(0);
        new GattConnectTask().run();
        for (int i = 0; i < 50 && BleConnection.writeCharacteristic == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("connected, bonded and discovered", BleConnection.writeCharacteristic);
        return link;
    }

    /** Connects and logs in (PIN for the UDC models, password for the DRC); returns the service. */
    public static BluetoothService login(SimulatedController controller, String password) throws InterruptedException {
        return login(controller, password, 50);
    }

    /** The same with another reply delay (a long exchange such as a firmware update wants a short one). */
    public static BluetoothService login(SimulatedController controller, String password, long replyDelayMs) throws InterruptedException {
        connect(controller, replyDelayMs);
        BluetoothService service = new BluetoothService();
        ParsedResponse login = controller.model == SimulatedController.Model.DRC900C
                ? run((scope, c) -> service.writePassword(password, c))
                : run((scope, c) -> service.writePasswordShort(password, c));
        assertEquals(6, login.transactionId);
        assertEquals(Boolean.TRUE, run((scope, c) -> service.isSuccess(c)));
        return service;
    }

    /** Runs one of the service's suspending calls to its end. */
    public static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
