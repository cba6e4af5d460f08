/*
 * Holds the suspended state of BluetoothService.readRegister; on resume it stores the value and
 * calls readRegister again with this object as continuation.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadRegisterAddressContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public int labelBits;
    public BluetoothService owner;
    public Object result;
    public short shortValue;

    public ReadRegisterAddressContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The three short arguments here are constants, not shortValue, which invokeSuspend never
        // reads.
        return host.readRegister((short) 0, (short) 0, (short) 0, this);
    }
}
