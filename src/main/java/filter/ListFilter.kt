/*
 * Filters a list by writing the constraint string into the shared Constraint strategy, then
 * keeping only the items its test accepts.
 */
package filter

import app.constraint.Constraint

class ListFilter<T>(
    private val matchStrategy: Constraint<T>
) {
    fun filter(constraint: String, list: List<T>): List<T> {
        setConstraint(constraint)
        return filterItems(list)
    }

    open fun filterItems(list: List<T>): List<T> {
        return list.filter(matchStrategy::test)
    }

    fun setConstraint(constraint: String) {
        this.matchStrategy.constraint = constraint;
    }
}
