package app.util

/** Maps as the app's logs show them. */
object MapFactory {

    /** The entries in iteration order, e.g. "{1=[..], 2=[..]}". */
    @JvmStatic
    fun toDisplayString(map: Map<*, *>?): String =
        map?.entries?.joinToString(", ", "{", "}") { "${it.key}=${it.value}" } ?: "null"
}
