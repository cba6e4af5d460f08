/*
 * Holds the suspended state of BluetoothService.sendCommandAck, re-entered with this object each
 * time the awaited call resumes.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendCommandAckContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;

    public SendCommandAckContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The resumed value is stored first, then the sign bit of labelBits is set.
        this.labelBits |= Integer.MIN_VALUE;
        return host.sendCommandAck(null, this);
    }
}
