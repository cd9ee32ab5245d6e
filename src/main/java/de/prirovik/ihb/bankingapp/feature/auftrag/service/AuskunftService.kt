/*
 * Declares two callback-based lookups that each deliver an AuskunftInstitut, one keyed by IBAN and
 * one by BIC.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut

interface AuskunftService {

    fun getAuskunftByIban(iban: String, callback: ResultCallback2<AuskunftInstitut>)

    fun getAuskunftByBic(bic: String, callback: ResultCallback2<AuskunftInstitut>)

}
