package app.exception

import app.error.CommandException

/** Thrown by ResponseUtil.encode when the CRC cannot be added to a request. */
class ProtocolException : CommandException()
