package app.protocol

import app.constants.ProtocolConstants

/**
 * The reply ResponseHandler puts in place of a response whose CRC does not check; retryCommand
 * sends the request again when it gets it.
 */
object ResponseConstants {
    @JvmField
    val invalidResponse: ArrayList<Byte> = ProtocolConstants.ERROR_CODE_PATTERN_C
}
