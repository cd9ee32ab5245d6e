package app.errorhandling

import app.errors2.AppError

/**
 * Implementations should return false for errors they do not recognise, including null.
 */
fun interface ErrorAction {

    /**
     * Using the `appError` try to perform some actions to fix it.
     *
     * @param appError The error to be handled
     * @return true if it was possible to fix it, false otherwise.
     */
    fun handle(appError: AppError?): Boolean
}
