package app.bytes

import java.nio.ByteBuffer

/** Reads the 4-byte big-endian length fields of an exchange .cvt file. */
object ByteArrayUtil {
    @JvmStatic
    fun toInt(bytes: ByteArray): Int = ByteBuffer.wrap(bytes, 0, 4).int
}
