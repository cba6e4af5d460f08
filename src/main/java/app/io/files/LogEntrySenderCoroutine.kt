/*
 * Puts one log entry of level, tag and message on Logger2's promptAction channel, suspending until
 * the channel accepts it.
 */
package app.io.files

import app.device.logs.LogsDataModel

class LogEntrySenderCoroutine(
    private val logLevel: String,
    private val logTag: String,
    private val logMessage: String
) {

    suspend fun run() {
        Logger2.promptAction.send(LogsDataModel(logLevel, logTag, logMessage))
    }
}
