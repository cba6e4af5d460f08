/*
 * Suspends until connection.sendOptions completes, then returns its value.
 */
package app.bluetooth

suspend fun stopScan(connection: BluetoothService) =

    connection.sendOptions.await()
