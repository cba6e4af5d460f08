package app.exception

/** The controller refused a configuration write (reply 0x95) without a lockout. */
class InvalidResponseException : Exception()
