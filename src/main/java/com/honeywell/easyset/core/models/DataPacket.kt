package com.honeywell.easyset.core.models

/** One request PDU as DataManager.buildPacket lays it out. */
class DataPacket(val bytes: ArrayList<Byte> = ArrayList())
