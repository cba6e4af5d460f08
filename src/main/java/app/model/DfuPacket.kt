package app.model

/** One firmware data packet: request type (11 first, 14 last, 0 otherwise), index in the block, bytes. */
class DfuPacket {
    var requestType: Int = 0
    var sequenceNumber: Int = 0
    var payload: List<Byte> = ArrayList()
}
