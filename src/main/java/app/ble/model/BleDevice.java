package app.ble.model;

import android.bluetooth.BluetoothDevice;

import app.ble.UiUpdateHandler;

/** One row of the scan list: the device, its state and the handler a tap on the row runs. */
public final class BleDevice {
    public final BluetoothDevice device;
    public final UiUpdateHandler handler;
    /** 0 disconnected, 1 connected, 3 bonding, 1000 logged in. */
    public int state;

    public BleDevice(BluetoothDevice device, UiUpdateHandler handler) {
        this.device = device;
        this.handler = handler;
    }

    /** The names the view model reads: the device and its state. */
    public BluetoothDevice getAddress() {
        return device;
    }

    public int getBondState() {
        return state;
    }

    public void setBondState(int bondState) {
        state = bondState;
    }

    @Override
    public String toString() {
        return "BleDevice(device=" + device + ", state=" + state + ")";
    }
}
