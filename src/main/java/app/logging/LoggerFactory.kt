/*
 * Hands out a new logger that discards everything, whatever class is passed.
 */
package app.logging

object LoggerFactory {
    @JvmStatic
    fun getLogger(clazz: Class<*>): Logger {
        return NoOpLogger()
    }
}
