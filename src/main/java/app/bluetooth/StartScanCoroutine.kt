/*
 * Suspends until connection.sendOptions completes, then returns its value.
 */
package app.bluetooth

suspend fun startScan(connection: BluetoothService) =

    connection.sendOptions.await()
