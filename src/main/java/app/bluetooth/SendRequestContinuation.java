/*
 * Holds the suspended state of BluetoothService.sendRequest; on resume the value is stored and
 * sendRequest runs again with this object as continuation.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;

    public SendRequestContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, keeping the lower bits, before calling back.
        this.labelBits |= Integer.MIN_VALUE;
        return host.sendRequest(null, false, this);
    }
}
