/*
 * Holds the suspended state of BluetoothService.readRegisterBlocks, with fields for its byte
 * array, callback, index, lists and RequestHeader; invokeSuspend stores the resumed value and
 * re-enters that method with this object.
 */
package app.bluetooth;

import app.device.model.RequestHeader;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadRegisterBlocksContinuation extends ContinuationImpl {
    public byte[] bytes;
    public kotlin.jvm.functions.Function1 callback;
    public final BluetoothService host;
    public int index;
    public ArrayList items;
    public ArrayList list;
    public int labelBits;
    public BluetoothService owner;
    public Object result;
    public RequestHeader store;

    public ReadRegisterBlocksContinuation(final BluetoothService bluetoothService, final Continuation continuation) {
        // super links this frame to the caller's continuation, which receives the final result.
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Only result and labelBits are written before re-entry; the other fields keep whatever
        // they held.
        return host.readRegisterBlocks(null, null, this);
    }
}
