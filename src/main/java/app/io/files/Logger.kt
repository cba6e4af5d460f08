package app.io.files

/** The app log under the name some Kotlin files use. */
typealias Logger = Logger2
