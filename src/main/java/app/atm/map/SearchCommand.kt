/*
 * Search commands: Query2 carrying AtmSearchParams, or Reset with no parameters.
 */
package app.atm.map

import app.atm.mapping.AtmSearchParams

sealed class SearchCommand {
    data class Query2(val searchParameter: AtmSearchParams) : SearchCommand()
    object Reset : SearchCommand()
}
