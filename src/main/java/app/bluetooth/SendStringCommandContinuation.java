/*
 * Holds the suspended state of BluetoothService.sendStringCommand; on resume the value is stored
 * and that method is called again with this object.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendStringCommandContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;

    public SendStringCommandContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of labelBits is set before re-entry, the low bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return host.sendStringCommand(null, (short) 0, this);
    }
}
