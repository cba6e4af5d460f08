package base;

import app.ble2.BluetoothActivity;

/** The home screen's base: the Bluetooth activity, told when the adapter's state changes. */
public abstract class BaseActivity extends BluetoothActivity {
    /** True while a controller is connected. */
    public static boolean isDeviceConnected() {
        return BluetoothActivity.Companion.isBleConnected();
    }

    public abstract void onBluetoothStateChanged();

    @Override
    public void onBluetoothReady() {
        onBluetoothStateChanged();
    }
}
