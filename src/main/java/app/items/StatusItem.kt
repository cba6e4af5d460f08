package app.items

/** One row of the status/communication screens: what is reported (title) and its state text. */
class StatusItem(val title: Any?, var value: Any?)
