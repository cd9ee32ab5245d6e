/*
 * Asks each action in list order and stops at the first returning true; an empty list, or no
 * match, yields false.
 */
package app.errorhandling

import app.errors2.AppError

open class ErrorActionList(private val errorActions: List<ErrorAction>): ErrorAction {

    override fun handle(appError: AppError?): Boolean {
        for (errorAction in errorActions) {
            if (errorAction.handle(appError)) {
                return true
            }
        }
        return false
    }

}
