package app.transactions.list

import app.errors2.AppError

/** An error item with an optional [AppError]. */
class ErrorItem(private val error: AppError? = null) : ListItem(TYPE_ERROR) {
    /**
     * Returns null when the item was created without an error.
     */
    fun getError(): AppError? {
        return error
    }
}
