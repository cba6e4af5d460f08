package app.options

/**
 * The function code a request is sent with and the exception code its failure reply carries
 * (function code + 128); BluetoothService sets both before each register read or write and reads
 * them back to parse the reply.
 */
class SendOptions {
    @JvmField
    var functionCode: Int = 0

    @JvmField
    var exceptionCode: Int = 0
}
