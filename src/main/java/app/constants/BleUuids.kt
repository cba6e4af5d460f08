package app.constants

import java.util.UUID

/**
 * The write characteristics of the two BLE serial modules the controllers carry. Each pairs with
 * the notify characteristic BleGattCallback looks for: the UDC module's serial port service
 * (notify ...5CB8, write ...5CBA) and the DRC module's transparent UART (notify 49535343-1E4D-...,
 * write 49535343-8841-...).
 */
object BleUuids {
    @JvmField
    val primaryWriteUuid: UUID = UUID.fromString("0783B03E-8535-B5A0-7140-A304D2495CBA")

    @JvmField
    val secondaryWriteUuid: UUID = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3")
}
