package app.constants

/**
 * Values the transport and the configuration screens share.
 */
object Constants {
    /**
     * A notification with these bytes ends the session (ERROR_CODE_PATTERN_E: the controller has
     * refused or dropped the login).
     */
    @JvmField
    val disconnectResponse: ByteArray = byteArrayOf(0xFE.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte())

    /** The set-point program groups (ParameterTables' SP Program 1..8 sections). */
    @JvmField
    val RAMP_GROUPS: Array<String> = arrayOf("SPPOG1", "SPPOG2", "SPPOG3", "SPPOG4", "SPPOG5", "SPPOG6", "SPPOG7", "SPPOG8")

    /** The ramp segments of a program, whose value is a time (hours.minutes) when the ramp unit is time. */
    @JvmField
    val ANALOG_GROUPS: Array<String> = arrayOf("SG1RMP", "SG3RMP", "SG5RMP", "SG7RMP")
}
