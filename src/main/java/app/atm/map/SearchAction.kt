/*
 * Search actions: run Query2 with AtmSearchParams, or ClearSearch with no data.
 */
package app.atm.map

import app.atm.mapping.AtmSearchParams

sealed class SearchAction {
    data class Query2(val searchParameter: AtmSearchParams): SearchAction()
    object ClearSearch: SearchAction()
}
