package app.error

/** A request that could not be put on the link; TypedHolder treats it as an unsent write. */
open class CommandException : Exception()
