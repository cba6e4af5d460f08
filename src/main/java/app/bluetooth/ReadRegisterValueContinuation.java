/*
 * Holds the suspended state of BluetoothService.readRegisterValue; on resume the value goes into
 * result and readRegisterValue runs again with this object.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadRegisterValueContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;
    public short shortValue;

    public ReadRegisterValueContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, keeping its lower bits, before re-entering.
        this.labelBits |= Integer.MIN_VALUE;
        return host.readRegisterValue((short) 0, (short) 0, this);
    }
}
