/*
 * Declares the address suggestion call for the ATM search.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.yellowmap.AutocompleteResult

/**
 * Suggests up to count addresses for the text typed into the ATM search.
 */
interface AutocompleteService {
    /**
     * The result arrives through the callback, never as a return value.
     */
    fun autocomplete(search: String, count: Int, callback: ResultCallback2<AutocompleteResult>)
}
