package app.dashboard

/** Set point source of a UDC loop, by the value of the loop's mode byte; its name labels the SP. */
enum class ControlMode {
    LSP1, LSP2, LSP3, LSP4, RSP;

    companion object {
        fun fromByte(value: Byte): ControlMode? = entries.getOrNull(value.toInt())
    }
}
