/*
 * Suspends until connection.sendOptions completes, then returns its value.
 */
package app.bluetooth

suspend fun readRssi(connection: BluetoothService) =

    connection.sendOptions.await()
