package app.items

/** One digital input row: number, input name, output name, Closed/Open; single marks the UDC2800L layout. */
data class StatusRow(val index: Int, val input: Any?, val output: Any?, val state: String, val single: Boolean)
