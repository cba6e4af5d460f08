package app.ble2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The application's settings: its shared preferences, the supplier of the application context,
 * the protocol switches, and the CRC the frames and the app's files carry.
 */
object AppPrefs {

    @JvmField
    var preferences: SharedPreferences? = null

    /** Supplies the application; the application sets it before [init]. */
    @JvmField
    var callback: Function0<*>? = null

    /** The application, as [callback] supplies it (or the context [init] was given). */
    lateinit var context: AppContext

    /** Responses carry a 2-byte CRC, checked and stripped on arrival. */
    @JvmField
    var crcEnabled: Boolean = true

    /** Requests go through ResponseUtil.encode before they are written. */
    @JvmField
    var encodingEnabled: Boolean = false

    /** The connected module is a DRC900C (set from the notify characteristic). */
    @JvmField
    var drcMode: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        this.context = AppContext((callback?.invoke() ?: context.applicationContext) as Application)
    }

    /**
     * The Modbus CRC-16 (polynomial 0xA001 reflected, start 0xFFFF) of the first [length] bytes,
     * low byte first, as the frames carry it.
     */
    @JvmStatic
    fun computeCrc(data: ByteArray, length: Int): ArrayList<Byte> {
        var crc = 0xFFFF
        for (i in 0 until length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            for (bit in 0 until 8) {
                crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return arrayListOf((crc and 0xFF).toByte(), (crc ushr 8 and 0xFF).toByte())
    }

    /** The 2-byte checksum the app's own data files end with: the same CRC. */
    @JvmStatic
    fun checksum(data: ByteArray, length: Int): ArrayList<Byte> = computeCrc(data, length)
}
