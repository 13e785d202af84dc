/*
 * Singleton that defines log severity levels and entry points for debug, warning and HTTP request
 * messages, callable from Kotlin and Java.
 */
package app.log

object Logger {
    enum class LogLevel {
        ERROR, WARN, INFO, DEBUG
    }

    private val level = LogLevel.DEBUG

    @JvmStatic
    fun logDebug(msg: String) {
    }

    @JvmStatic
    fun logWarn(msg: String) {
    }

    fun logRequest(url: String, method: String, heads: String, bodyJson: String?, response: String) {
    }
}
