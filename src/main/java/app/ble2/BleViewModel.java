/*
 * Holds the BLE connection state for a screen. It combines a BluetoothService that has this view
 * model as its callback, two state holders fed with ActionResult values, and a coroutine scope on
 * the IO dispatcher tied to one Job. refreshConnectionState reads BleConnection.isConfigured, and
 * isReady delegates to it, while postTimeout records a timeout.
 */
package app.ble2;

import app.bluetooth.BleConnection;
import app.bluetooth.BluetoothService;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import app.kotlin.Intrinsics;
import app.util.BinaryUtils;

import androidx.lifecycle.z_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class BleViewModel extends ViewModel {
    public CompletableJob job;
    public final z_2 connectedState;
    public final z_2 timeoutState;
    public final BluetoothService bleManager;
    public CoroutineScope scope;

    public BleViewModel() {
        CompletableJob job = this.job = kotlinx.coroutines.JobKt.Job(null);

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher context = Dispatchers.getIO();
        context.getClass();

        // Adding job to the IO dispatcher makes it the parent of coroutines started in scope, so
        // cancelling job cancels all of them.
        this.scope = CoroutineScopeKt.CoroutineScope(context.plus(job));
        this.connectedState = new z_2();
        this.timeoutState = new z_2();
        final BluetoothService bleManager = new BluetoothService();
        this.bleManager = bleManager;
        // The service gets a reference to this view model before the constructor returns.
        bleManager.callback = this;
    }

    public final BluetoothService getBleManager() {
        return this.bleManager;
    }

    public final boolean refreshConnectionState() {
        BleConnection.INSTANCE.getClass();
        boolean configured = BleConnection.isConfigured();
        // Each call passes a fresh ActionResult, even when the configured flag has not changed.
        this.connectedState.f(new ActionResult(configured));
        return configured;
    }

    /** Whether the connection is configured (see refreshConnectionState). */
    public final boolean isReady() {
        return refreshConnectionState();
    }

    public final void postTimeout(ArrayList timeoutRespone) {
        Intrinsics.e(timeoutRespone, "timeoutRespone");
        // The list is only checked by the call above; its contents never reach timeoutState, which
        // always receives TRUE.
        this.timeoutState.f(new ActionResult(Boolean.TRUE));
    }
}
