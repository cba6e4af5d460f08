package app.connection

import app.bluetooth.BluetoothService

/** Holds the service the firmware upgrade talks through. */
class ConnectionHolder {
    val service: Any = BluetoothService()
}
