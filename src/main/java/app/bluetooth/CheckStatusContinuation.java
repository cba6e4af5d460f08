/*
 * Holds the suspended state of BluetoothService.checkStatus, and on resume runs checkStatus again
 * with this object as its continuation.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckStatusContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public int labelBits;
    public Object result;

    public CheckStatusContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of labelBits before re-entering, keeping its low bits.
        this.labelBits |= Integer.MIN_VALUE;
        return host.checkStatus(this);
    }
}
