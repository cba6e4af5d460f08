/*
 * Callbacks for the password dialog: cancel, forgotten password, and login with a password.
 */
package app.ble.connect;

import android.bluetooth.BluetoothDevice;

public interface ConnectCallbacks {
   void cancel();

   void forgotPassword(BluetoothDevice device);

   void login(BluetoothDevice device, String password);
}
