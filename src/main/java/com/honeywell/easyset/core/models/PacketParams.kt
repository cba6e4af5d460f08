package com.honeywell.easyset.core.models

/** Header fields of a prepared FC21 request (DataManager.readPacketParams fills them). */
class PacketParams {
    var command: Byte = 0
    var subCommand: Byte = 0
    var address: Short = 0
    var length: Short = 0
    var count: Short = 0
    var flags: Byte = 0
    var data: ArrayList<Byte> = ArrayList()
}
