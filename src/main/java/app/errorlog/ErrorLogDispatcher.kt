/*
 * Sends one ErrorLog to up to two loggers: the gini logger only when isGiniLoggingOn is true, the
 * custom logger whenever present; null loggers are skipped.
 */
package app.errorlog

import net.melviren.android.capture.a_2

class ErrorLogDispatcher(
    private val isGiniLoggingOn: Boolean,

    private val giniErrorLogger: ErrorLogger?,
    private val customErrorLogger: ErrorLogger?
) : ErrorLogger {

    override fun log(errorLog: ErrorLog) {
        if (isGiniLoggingOn)
            giniErrorLogger?.log(errorLog)
        customErrorLogger?.log(errorLog)
    }

    companion object {

        /**
         * JvmStatic lets Java callers call logError on the class directly, without going through
         * Companion.
         */
        @JvmStatic
        fun logError(errorLog: ErrorLog) {
            // Only forwards the log when the capture SDK has been set up
            if (a_2.r()) {
                a_2.o()
                    .s()
                    .b()
                    .log(errorLog)
            }
        }
    }
}
