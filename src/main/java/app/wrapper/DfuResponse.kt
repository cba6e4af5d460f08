package app.wrapper

/**
 * The reply to one firmware-update data packet: data is the whole reply, payload the bytes after
 * its 4-byte header, status 1 when no reply came.
 */
class DfuResponse {
    var data: ArrayList<Byte> = ArrayList()
    var payload: ArrayList<Byte> = ArrayList()
    var status: Int = 0
}
