/*
 * Picks between a nearby search and a manual search.
 */
package app.atm.map

sealed class SearchMode {
    object Nearby : SearchMode()
    object Manual : SearchMode()
}
