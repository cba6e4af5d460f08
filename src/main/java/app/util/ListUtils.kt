package app.util

/** Lists as the app's logs show them. */
object ListUtils {

    /** The items in order, e.g. "[1, 2, 3]". */
    @JvmStatic
    fun toDisplayString(list: List<*>?): String = list?.joinToString(", ", "[", "]") ?: "null"
}
