package app.constants

/**
 * Error patterns are matched against whole responses with list equality, so both byte order and
 * length must match exactly.
 */
object ProtocolConstants {
    /** Byte values 0xEE, 0xEE, 0xEE, 0xEE */
    val ERROR_CODE_PATTERN_A = arrayListOf(0xee.toByte(),
            0xee.toByte(),
            0xee.toByte(),
            0xee.toByte())

    /** Byte values 0xFF, 0xEE, 0xEE, 0xEE */
    val ERROR_CODE_PATTERN_B = arrayListOf(0xff.toByte(),
            0xee.toByte(),
            0xee.toByte(),
            0xee.toByte())

    @JvmField val ERROR_CODE_PATTERN_C = arrayListOf(0xff.toByte(),
            0xee.toByte(),
            0xee.toByte(),
            0xee.toByte())

    /** Byte values 0xFF, 0xFF, 0xFF, 0xFF */
    @JvmField val ERROR_CODE_PATTERN_D = arrayListOf(0xff.toByte(),
        0xff.toByte(),
        0xff.toByte(),
        0xff.toByte()
    )

    /** Byte values 0xFE, 0xFF, 0xFF, 0xFF */
    val ERROR_CODE_PATTERN_E = arrayListOf(0xfe.toByte(),
            0xff.toByte(),
            0xff.toByte(),
            0xff.toByte())

    /** Byte values 0xDF, 0xFF, 0xFF, 0xDF */
    @JvmField val ERROR_CODE_PATTERN_F = arrayListOf(0xdf.toByte(),
            0xff.toByte(),
            0xff.toByte(),
            0xdf.toByte())

    /** Byte values 0xDF, 0xDF, 0xFF, 0xFF */
    @JvmField val ERROR_CODE_PATTERN_G = arrayListOf(0xdf.toByte(),
            0xdf.toByte(),
            0xff.toByte(),
            0xff.toByte())

    /**
     * This pattern has three bytes, so it can only equal a response of exactly three bytes.
     */
    val ERROR_CODE_PATTERN_H = arrayListOf(0xec.toByte(),
            0x11.toByte(),
            0xee.toByte())

    /**
     * This two-byte pattern matches only two-byte responses.
     */
    val ERROR_CODE_PATTERN_I = arrayListOf(0xdc.toByte(),
            0x00.toByte())

    /**
     * This array is index-aligned with inputRangeMessages: index i names the same condition in
     * both, and only this array adds the pen number.
     */
    val burnoutMessages = arrayOf("Pen 1 Burnout", "Pen 2 Burnout", "Pen 1 Input out of range", "Pen 2 Input out of range")

    //This list of strings represents the error message text which should be displayed for the UI for the corresponding
    //bit positions in the error word fetched from the connected device.
    val errorMessages = arrayOf(
        "RAM Error",        // 0
        "EEPROM Error",     // 1
        "Calibration Error",    // 2
        "Config Error",     // 3
        "Input1 Range",     // 4
        "Input1 Fail",      // 5
        "Input2 Range",     // 6
        "Input2 Fail",      // 7
        "PV Limit",         // 8
        "Remote SP Limit",  // 9
        "Segment Error",    // 10
        "Slidewire Calib",  // 11
        "Slidewire Fail",   // 12
        "Sooting",          // 13
        "TC1 Warning",      // 14
        "TC2 Warning",      // 15
        "TC1 Fail",         // 16
        "TC2 Fail",         // 17
        "Output1 Fail",     // 18
        "Output2 Fail",     // 19
        "Config Test Error",  // 20
        "FailSafe"          // 21
    )

    /**
     * Entries 0 to 21 repeat errorMessages unchanged and 22 to 26 are appended, so the shared
     * indexes must stay in step with errorMessages.
     */
    val errorMessagesLoop2 = arrayOf(
        "RAM Error",        // 0
        "EEPROM Error",     // 1
        "Calibration Error",    // 2
        "Config Error",     // 3
        "Input1 Range",     // 4
        "Input1 Fail",      // 5
        "Input2 Range",     // 6
        "Input2 Fail",      // 7
        "PV Limit",         // 8
        "Remote SP Limit",  // 9
        "Segment Error",    // 10
        "Slidewire Calib",  // 11
        "Slidewire Fail",   // 12
        "Sooting",          // 13
        "TC1 Warning",      // 14
        "TC2 Warning",      // 15
        "TC1 Fail",         // 16
        "TC2 Fail",         // 17
        "Output1 Fail",     // 18
        "Output2 Fail",     // 19
        "Config Test Error",  // 20
        "FailSafe",          // 21

        "Calib Error Loop 2",       //22
        "Config Error Loop 2",      //23
        "PV Limit Loop 2",          //24
        "RSP Limit Loop 2",         //25
        "Failsafe Loop 2"           //26
    )

    /**
     * From index 6 on, this table uses a different numbering. Index 6 is "PV Limit" here but
     * "Input2 Range" in errorMessages, so the two arrays cannot be swapped for each other.
     */
    val errorMessagesLoop1 = arrayOf(
        "RAM Error",        // 0
        "EEPROM Error",     // 1
        "Calibration Error",    // 2
        "Config Error",     // 3
        "Input1 Range",     // 4
        "Input1 Fail",      // 5
        "PV Limit",         // 6
        "TC1 Warning",      // 7
        "TC1 Fail",         // 8
        "Output2 Fail",     // 9
        "Config Test Error", // 10
        "FailSafe",         //11
        "Limit"         //  12
    )

    val inputRangeMessages = arrayOf("Burnout", "Burnout", "Input out of range", "Input out of range")

    /**
     * Only bytes 0x00 to 0x04 have a name, and any other byte gives null. The 8 passed to buildMap
     * is only a capacity hint for the five entries.
     */
    @JvmField val codeNames: Map<Byte, String> = buildMap<Byte, String>(8) {
        put(0x00, "00")
        put(0x01, "01")
        put(0x02, "02")
        put(0x03, "03")
        put (0x04, "04")

    }

    /**
     * The keys are the strings produced by codeNames, so a code resolves in two lookups: 0x03
     * gives "03", which gives "Two Loop".
     */
    @JvmField val loopVersionNames: Map<String, String> = buildMap<String, String>(8) {
        put("00", "One Loop")
        put("02", "FM Version")
        put("01", "Non FM Version")
        put("03", "Two Loop")
        put("04", "DRC901C")
    }



    /**
     * The row index selects the channel. "BIAS1 " and its siblings carry a trailing space that
     * pads them to six characters like the other names.
     */
    val channelTableNames = arrayListOf(
        arrayOf<String>("BIAS1 ", "FILTR1", "IN1HIG", "IN1LOW", "IN1ACT"),
        arrayOf<String>("BIAS2 ", "FILTR2", "IN2HIG", "IN2LOW", "IN2ACT"),
        arrayOf<String>("BIAS3 ", "FILTR3", "IN3HIG", "IN3LOW", "IN3ACT"),
        arrayOf<String>("BIAS4 ", "FILTR4", "IN4HIG", "IN4LOW", "IN4ACT"))

    /** The reply that stands for a failed read or write: the bytes of ERROR_CODE_PATTERN_D. */
    @JvmField val FAILED_RESULT: ArrayList<Byte> = ERROR_CODE_PATTERN_D
    @JvmField val ERROR_RESPONSE: ArrayList<Byte> = ERROR_CODE_PATTERN_D
    @JvmField val ERROR_CODE_PATTERN: ArrayList<Byte> = ERROR_CODE_PATTERN_D
    @JvmField val emptyResponse: ArrayList<Byte> = ERROR_CODE_PATTERN_D

    /** What ResponseHandler delivers for a reply whose CRC does not check: ERROR_CODE_PATTERN_C. */
    @JvmField val CORRUPTED_RESPONSE: ArrayList<Byte> = ERROR_CODE_PATTERN_C

    /** Handed to the view model when no reply came in time: ERROR_CODE_PATTERN_A. */
    @JvmField val TIMEOUT_ERROR: ArrayList<Byte> = ERROR_CODE_PATTERN_A

    /** The data of a firmware step that got no reply: ERROR_CODE_PATTERN_A. */
    @JvmField val NO_RESPONSE: ArrayList<Byte> = ERROR_CODE_PATTERN_A
}
