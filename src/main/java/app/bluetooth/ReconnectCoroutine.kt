/*
 * Suspends until connection.sendOptions completes, then returns its value.
 */
package app.bluetooth

suspend fun reconnect(connection: BluetoothService) =

    connection.sendOptions.await()
