package app.model

/**
 * DRC dashboard status of one refresh: battery band, hardware lockout, calibration lockout and
 * the two pens' operating states (-1 until read, 4 on a failed read).
 */
class ChartData {
    @JvmField var batteryStatus: Int = -1
    @JvmField var lockoutStatus: Int = -1
    @JvmField var calibrationStatus: Int = -1
    @JvmField var pen1Status: Int = -1
    @JvmField var pen2Status: Int = -1
}
