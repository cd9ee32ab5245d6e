package app.transactions.list

/** Base class for all items in the transaction list. */
open class ListItem(val type: Int) {

    /**
     * Item types are distinct, so each can be told apart by its type value.
     */
    companion object {
        const val TYPE_DATE = 1
        const val TYPE_HEADER = 2
        const val TYPE_TRANSACTION = 10
        const val TYPE_SEARCH = 20
        const val TYPE_FAILURE = 31
        const val TYPE_ERROR = 32
        const val TYPE_PLACEHOLDER = 30
    }
}
