/*
 * Filters the adapter's full item list through the matcher, and returns the whole list unchanged
 * when the constraint text is empty.
 */
package app.filter

import app.constraint.Constraint

open class DefaultMatchAdapterFilter<T>(adapter: FilterableAdapter<T>, matcher: Constraint<T>)
    : MatchAdapterFilter<T>(adapter, matcher) {

    override fun filterItems(constraint: String): List<T>
    {
        val items = adapterFilterable.getItems()

        return if (constraint.isEmpty()) items else matchHelper.filter(constraint, items)
    }
}
