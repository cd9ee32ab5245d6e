/*
 * Contract for loading all accounts, or one account's details by IBAN, with results passed to a
 * callback instead of returned.
 */
package de.prirovik.ihb.bankingapp.feature.konto

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import app.finance.Iban

interface KontoService {

    fun loadKonten(callback: ResultCallback2<Konten>)

    fun loadKontoDetails(iban: Iban, callback: ResultCallback2<KontenKontoDetails>)

}
