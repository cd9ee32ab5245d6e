package app.transactions.list

import app.errors2.AppError

/** A failure item with an optional [AppError]. */
class FailureItem(private val error: AppError? = null) : ListItem(TYPE_FAILURE) {
    /**
     * Returns null when the item was created without an error.
     */
    fun getError(): AppError? {
        return error
    }
}
