/*
 * Two payload-free end states of a search: cancelled or completed.
 */
package app.atm.map

sealed class SearchOutcome {
    object Cancelled: SearchOutcome()
    object Completed: SearchOutcome()
}
