/*
 * Holds address search state: either empty, or a success carrying the returned search result.
 */
package app.atm.map

import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult

sealed class AddressSearchState {
    object Empty : AddressSearchState()
    data class Success(val result: AddressSearchResult) : AddressSearchState()
}
