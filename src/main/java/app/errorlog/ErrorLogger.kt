/*
 * Single-method interface, so a lambda can serve as an ErrorLogger.
 */
package app.errorlog

fun interface ErrorLogger {

    fun log(errorLog: ErrorLog)
}
