/*
 * Declares the calls for withdrawal reservations. Each result or error arrives through
 * ResultCallback2 and is never returned.
 */
package de.prirovik.ihb.bankingapp.feature.appheber

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.AppHeberPin
import de.prirovik.ihb.bankingapp.json.AppHeberPinInput
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungCreate
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungen
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent

/**
 * Cash withdrawal reservations per account and the PIN generated for them.
 */
internal interface AppHeberService {
    /**
     * Removes the reservation of the account given by iban. Success carries no content.
     */
    fun deleteVormerkung(iban: Iban, callback: ResultCallback2<NoContent>)

    /**
     * Loads the reservations of all accounts at once, since it takes no iban.
     */
    fun loadVormerkungen(callback: ResultCallback2<AppHeberVormerkungen>)

    /**
     * Requests a PIN for the account from the given input.
     */
    fun generatePin(iban: Iban, input: AppHeberPinInput, callback: ResultCallback2<AppHeberPin>)

    /**
     * Answers with a FreigabeVerfahren, not with the reservation that was created.
     */
    fun createVormerkung(iban: Iban, create: AppHeberVormerkungCreate, callback: ResultCallback2<FreigabeVerfahren>)
}
