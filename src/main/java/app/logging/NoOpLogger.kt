/*
 * Implements the logger with methods that ignore the message and all arguments.
 */
package app.logging

class NoOpLogger : Logger {
    override fun debug(msg: String, vararg args: Any?) {

    }

    override fun info(msg: String, vararg args: Any?) {

    }
}
