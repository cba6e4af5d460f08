package app.listitem

/** One loop data row: the value's name and its text. */
data class KeyValue(val key: String, val value: String)
