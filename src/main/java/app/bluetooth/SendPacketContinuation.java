/*
 * Holds the suspended state of BluetoothService.sendPacket, with an items list; invokeSuspend
 * stores the resumed value and calls sendPacket again with this object.
 */
package app.bluetooth;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendPacketContinuation extends ContinuationImpl {
    public ArrayList items;
    public final BluetoothService host;
    public int labelBits;
    public BluetoothService owner;
    public Object result;

    public SendPacketContinuation(final BluetoothService bluetoothService, final ContinuationImpl continuation) {
        super(continuation);
        this.host = bluetoothService;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The list argument comes from this call; items is not passed.
        return host.sendPacket(null, this);
    }
}
