package app.model

/**
 * The failsafe bytes the DRC dashboard shows, named by their position in block 31744: 4/5 output 1
 * type and invert, 8/9 output 2 type and invert, 10 offset latch, 11 partial start set point.
 */
class StatusInfo {
    @JvmField var value4: Byte = 0
    @JvmField var value5: Byte = 0
    @JvmField var value8: Byte = 0
    @JvmField var value9: Byte = 0
    @JvmField var value10: Byte = 0
    @JvmField var value11: Byte = 0
}
