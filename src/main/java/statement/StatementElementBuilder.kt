package statement

import de.prirovik.ihb.bankingapp.json.interfaces.GetUmsatzOrderDate
import app.date.ModernDate
import app.transactions.list.DateItem
import app.transactions.list.ListItem

/**
 * Abstract base class for layout builders. It converts a given {@link List} of {@link Umsatz} into
 * a new {@link List} with elements allowing for the UI to properly render date headers and such
 */
abstract class StatementElementBuilder<T : GetUmsatzOrderDate> {
    /**
     * Creates the UI elements for the given dataset. This will return an [AbstractList] containing
     * headers, the buchungstext entries and such. If the dataset is empty, the list will be empty.
     *
     * @param umsatze the dataset
     * @return [AbstractList] with elements
     */
    fun buildElements(umsatze: List<T>): List<ListItem> {
        val elements: MutableList<ListItem> = mutableListOf()
        // Nothing is added for an empty dataset, so an empty list yields no headers or footers
        // either.
        if (umsatze.isNotEmpty()) {
            // Headers, dated entries and footers are appended in this order, so headers always sit
            // above the first date header.
            addHeaders(elements, umsatze)
            addDatedEntries(elements, umsatze)
            addFooters(elements, umsatze)
        }
        return elements
    }

    /**
     * Adds the headers to the given [AbstractList] of statement elements. By default it will just
     * be empty.
     *
     * @param elements    the statement elements to add the headers to
     * @param umsatze     the dataset
     */
    protected open fun addHeaders(elements: MutableList<ListItem>, umsatze: List<T>) {}

    /**
     * Adds the date headers and entries, according to the specific layout.
     *
     * @param elements    the statement elements to add the dated entries into
     * @param umsatze     the dataset
     */
    protected fun addDatedEntries(elements: MutableList<ListItem>, umsatze: List<T>) {
        // Starts as null so the first entry always gets a date header.
        var headerDate: ModernDate? = null
        for (umsatz in umsatze) {
            val date = umsatz.umsatzOrderDate
            // A header is only added when the date changes from the previous entry, so entries
            // must arrive grouped by date; for dates A, A, B, A the list gets three headers.
            if (date != headerDate) {
                elements.add(DateItem(date))
                headerDate = date
            }
            // Every entry produces exactly one element, placed after its date header.
            elements.add(createElement(umsatz))
        }
    }

    /**
     * Creates the list element for a single entry of the dataset.
     *
     * @param umsatz      the entry to create the element for
     */
    protected abstract fun createElement(umsatz: T): ListItem

    /**
     * Adds footers to the bottom of the layout. This adds nothing.
     *
     * @param elements    the [List] to add the footers to
     * @param umsatze     the dataset
     */
    protected fun addFooters(elements: List<ListItem>, umsatze: List<T>) {}
}
