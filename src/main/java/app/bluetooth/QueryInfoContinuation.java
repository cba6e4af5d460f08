/*
 * Holds the suspended state of BluetoothService.queryInfo; when resumed, the value goes into
 * result and queryInfo runs again with this object.
 */
package app.bluetooth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryInfoContinuation extends ContinuationImpl {
    public final BluetoothService host;
    public BluetoothService owner;
    public int labelBits;
    public Object result;

    public QueryInfoContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        // The continuation passed to super is the caller's, which receives the final result.
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return host.queryInfo(this);
    }
}
