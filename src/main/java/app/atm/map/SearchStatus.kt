/*
 * Whether a search is running (Busy) or not (Idle), with no data.
 */
package app.atm.map

sealed class SearchStatus {
    object Busy: SearchStatus()
    object Idle: SearchStatus()
}
