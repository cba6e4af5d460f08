package app.bytes

/** Shows bytes as space-separated hex pairs when logged. */
class ByteDump(private val bytes: ByteArray) {
    override fun toString(): String = bytes.joinToString(" ") { String.format("%02X", it) }
}
