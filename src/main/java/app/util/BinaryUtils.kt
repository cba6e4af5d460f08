package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.datamanager.ParamCodeTables
import app.device.model.ItemList
import app.io.files.FileUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Conversions between the controller's bytes and the app's values. Register data is big-endian
 * (high byte first) unless a caller passes another byte order.
 */
object BinaryUtils {

    /** A short from its high and low byte. */
    @JvmStatic
    fun shortFromBytes(high: Byte, low: Byte): Short? =
        ((high.toInt() and 0xFF shl 8) or (low.toInt() and 0xFF)).toShort()

    /** A short from the first two bytes, high byte first. */
    @JvmStatic
    fun shortFromBytesBigEndian(bytes: List<Byte>): Short = shortFromBytes(bytes[0], bytes[1])!!

    @JvmStatic
    fun toShortBigEndian(bytes: List<Byte>): Short = shortFromBytesBigEndian(bytes)

    /** An int from the first four bytes, high byte first. */
    @JvmStatic
    fun toIntBigEndian(bytes: List<Byte>): Int {
        var value = 0
        for (i in 0 until 4) {
            value = (value shl 8) or (bytes[i].toInt() and 0xFF)
        }
        return value
    }

    /** The two bytes of [value]: high byte first, or low byte first when [littleEndian]. */
    @JvmStatic
    fun shortToBytes(value: Short, littleEndian: Boolean): ByteArray {
        val high = (value.toInt() shr 8).toByte()
        val low = value.toByte()
        return if (littleEndian) byteArrayOf(low, high) else byteArrayOf(high, low)
    }

    /** The two bytes of [value], high byte first, as a list. */
    @JvmStatic
    fun shortToList(value: Short): ArrayList<Byte> = shortToBytes(value, false).toCollection(ArrayList())

    @JvmStatic
    fun bytesToByteList(bytes: ByteArray): ArrayList<Byte> = bytes.toCollection(ArrayList())

    @JvmStatic
    fun toByteList(bytes: ByteArray): ArrayList<Byte> = bytes.toCollection(ArrayList())

    @JvmStatic
    fun listOf(value: Byte): ArrayList<Byte> = arrayListOf(value)

    @JvmStatic
    fun toByteArray(bytes: Collection<Byte>): ByteArray = bytes.toByteArray()

    @JvmStatic
    fun listToBytes(bytes: Collection<Byte>): ByteArray = bytes.toByteArray()

    @JvmStatic
    fun toByteArrayValue(bytes: Collection<Byte>): ByteArray = bytes.toByteArray()

    /** The bytes from index [from] up to, not including, [to]. */
    @JvmStatic
    fun subBytes(bytes: List<Byte>, from: Int, to: Int): ArrayList<Byte> = ArrayList(bytes.subList(from, to))

    /** [length] bytes from [offset]. */
    @JvmStatic
    fun subBytes(offset: Int, length: Int, bytes: List<Byte>): ArrayList<Byte> =
        ArrayList(bytes.subList(offset, offset + length))

    /** [length] bytes from [offset]. */
    @JvmStatic
    fun subBytes(offset: Int, length: Int, bytes: ByteArray): ArrayList<Byte> =
        (offset until offset + length).mapTo(ArrayList()) { bytes[it] }

    @JvmStatic
    fun copyRange(bytes: List<Byte>, from: Int, to: Int): ArrayList<Byte> = subBytes(bytes, from, to)

    /** A float from four bytes, high byte first. */
    @JvmStatic
    fun toFloatBigEndian(bytes: List<Byte>): Float = Float.fromBits(toIntBigEndian(bytes))

    @JvmStatic
    fun bytesToFloat(bytes: List<Byte>): Float = toFloatBigEndian(bytes)

    @JvmStatic
    fun floatFromBytes(bytes: List<Byte>): Float = toFloatBigEndian(bytes)

    /**
     * The bytes of a value in the controller's byte order, high byte first: 0 big-endian (ABCD), 1
     * big-endian with the bytes of each word swapped (BADC), 2 little-endian (DCBA), 3
     * little-endian word order with big-endian words (CDAB).
     */
    private fun inOrder(byteOrder: Int, bytes: List<Byte>, size: Int): List<Byte> {
        val value = bytes.subList(0, size)
        return when (byteOrder) {
            1 -> value.chunked(2).flatMap { it.reversed() }
            2 -> value.reversed()
            3 -> value.chunked(2).reversed().flatten()
            else -> value
        }
    }

    /** A float from four bytes in the controller's byte order (see [inOrder]). */
    @JvmStatic
    fun toFloatFromBytes(byteOrder: Int, bytes: List<Byte>): Float = toFloatBigEndian(inOrder(byteOrder, bytes, 4))

    /** A double from eight bytes in the controller's byte order (see [inOrder]). */
    @JvmStatic
    fun toDoubleFromBytes(byteOrder: Int, bytes: List<Byte>): Double {
        var bits = 0L
        for (b in inOrder(byteOrder, bytes, 8)) {
            bits = (bits shl 8) or (b.toLong() and 0xFF)
        }
        return Double.fromBits(bits)
    }

    /** [value] with [decimals] digits after the point. */
    @JvmStatic
    fun formatFloat(decimals: Byte, value: Float): String =
        String.format(Locale.ENGLISH, "%." + decimals.toInt().coerceAtLeast(0) + "f", value)

    /** [value] with [decimalPoint] digits after the point (2.3 gives "2.30"); with [isPositive], without its sign. */
    @JvmStatic
    fun formatFloatOptional(decimalPoint: Byte, value: Float, isPositive: Boolean): String =
        formatFloat(decimalPoint, if (isPositive) Math.abs(value) else value)

    /** The number in [value] cut, not rounded, to [decimals] digits after the point. */
    @JvmStatic
    fun truncateDecimals(decimals: Number, value: String): String =
        BigDecimal(value).setScale(decimals.toInt().coerceAtLeast(0), RoundingMode.DOWN).toPlainString()

    /** The digits of [text] read as one number, e.g. "V1.2.3" gives 123. */
    @JvmStatic
    fun parseDigitsToInt(text: String): Int =
        FileUtils.digitPattern.findAll(text).joinToString("") { it.value }.toInt()

    /**
     * The time-sync payload: 14 registers (28 bytes), the phone's year, month, day, hour, minute
     * and second as one big-endian register each, the remaining registers zero.
     */
    @JvmStatic
    fun currentTimestampBytes(): ArrayList<Byte> {
        val now = Calendar.getInstance()
        val fields = intArrayOf(
            now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)
        )
        val payload = ArrayList<Byte>(28)
        for (field in fields) {
            payload.addAll(shortToList(field.toShort()))
        }
        while (payload.size < 28) {
            payload.add(0)
        }
        return payload
    }

    /** Rethrows the exception a coroutine step's result holds, if it holds one. */
    @JvmStatic
    fun throwIfFailure(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic
    fun checkResult(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)

    /** The two coroutine contexts combined, the second's elements over the first's. */
    @JvmStatic
    fun addContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first.plus(second)

    @JvmStatic
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first.plus(second)

    /** Hides the soft keyboard from the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view: View = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether a configuration's option for the second analog output (OUALG2) works in the connected controller: as [isFieldEnabled]. */
    @JvmStatic
    fun isFieldSupported(code: String?, config: ItemList): Boolean = isFieldEnabled(code, config)

    /** Whether a configuration's selected option is on in the connected controller: a loop-2 option (ParamCodeTables.lmodCodes) needs one that runs two loops. */
    @JvmStatic
    fun isFieldEnabled(code: String?, config: ItemList): Boolean =
        !ParamCodeTables.lmodCodes.contains(code) || config.deviceInfo?.isDualLoop == true
}
