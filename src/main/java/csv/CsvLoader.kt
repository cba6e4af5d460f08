package csv

import app.ble2.AppPrefs
import java.io.BufferedReader
import java.io.InputStreamReader

/** Reads a two-column lookup table (key,value; first row is the header) from the app's assets. */
object CsvLoader {
    /** Keys are upper-cased, as callers look them up in upper case. */
    @JvmStatic
    fun loadMap(assetName: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        BufferedReader(InputStreamReader(AppPrefs.context.application.assets.open(assetName))).use { reader ->
            reader.readLine()
            var line = reader.readLine()
            while (line != null) {
                val columns = line.split(",")
                if (columns.size >= 2 && columns[0].isNotBlank()) {
                    map[columns[0].trim().uppercase()] = columns[1].trim()
                }
                line = reader.readLine()
            }
        }
        return map
    }
}
