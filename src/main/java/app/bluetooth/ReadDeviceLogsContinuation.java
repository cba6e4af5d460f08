/*
 * Holds the suspended state of BluetoothService.readDeviceLogs, which invokeSuspend re-enters with
 * this object after storing the resumed value.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadDeviceLogsContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;

    public ReadDeviceLogsContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The short argument comes from this call, not from any field of this object.
        return host.readDeviceLogs((short) 0, this);
    }
}
