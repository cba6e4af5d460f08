package app.transfer

import android.app.Activity
import app.ble2.AppPrefs

/**
 * The closing frame of a firmware update, and the screen that runs the update (for its strings).
 */
object PacketUtils {
    lateinit var context: Activity

    /**
     * The frame that tells the controller the image is complete: 0xCC, command 1, a 2-byte
     * length (6), the image size as 4 bytes big-endian and the image's CRC. The controller
     * answers CC 01 00 01 00 when its copy matches.
     */
    fun buildPackets(image: ByteArray, size: Int): ArrayList<Byte> {
        val packet = arrayListOf(0xCC.toByte(), 0x01, 0x00, 0x06)
        packet.add((size shr 24).toByte())
        packet.add((size shr 16).toByte())
        packet.add((size shr 8).toByte())
        packet.add(size.toByte())
        packet.addAll(AppPrefs.computeCrc(image, size))
        return packet
    }
}
