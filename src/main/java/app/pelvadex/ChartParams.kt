package app.pelvadex

/** The status register ChartOperationStatusCollector reads (6157 step test, 6457 chart rotation). */
class ChartParams(val registerAddress: Short)
