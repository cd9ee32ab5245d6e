/*
 * Regular fragment navigation to KontoListenFragment that carries one account's id, label,
 * optional balance and currency as data-class values.
 */
package de.prirovik.ihb.bankingapp.konto.listen

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.konto.model.Konto
import de.prirovik.ihb.bankingapp.betrag.Betrag

data class FremdKontoListenNavigation(val kontoId: String, val kontoBezeichnung: String, val kontoSaldo: Betrag?, val kontoWaehrung: String)
    : FragmentNavigation(KontoListenFragment::class.java) {

    /**
     * Takes the id from identifikation() and the other three from Konto fields.
     */
    constructor(konto: Konto)
            : this(konto.identifikation().id, konto.bezeichnung, konto.saldo, konto.waehrung)
}
