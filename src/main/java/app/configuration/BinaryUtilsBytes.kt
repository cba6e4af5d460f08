package app.configuration

import app.util.BinaryUtils

/** [BinaryUtils.subBytes] for the imported .cvt, which arrives as a ByteArray. */
fun BinaryUtils.subBytes(offset: Int, length: Int, bytes: ByteArray): ArrayList<Byte> =
    subBytes(offset, length, bytes.toList())
