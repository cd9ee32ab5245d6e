/*
 * One asynchronous load; the contact data or the error arrives in the callback.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Kontaktdaten

/**
 * Loads the contact data the bank holds for the user.
 */
interface ContactDataApi {
    fun loadKontaktdaten(callback: ResultCallback2<Kontaktdaten>)
}
