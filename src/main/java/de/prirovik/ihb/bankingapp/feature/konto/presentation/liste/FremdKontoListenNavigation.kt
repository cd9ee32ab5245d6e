/*
 * Navigation to FremdKontoListenFragment carrying the account id, label, optional balance and
 * currency.
 */
package de.prirovik.ihb.bankingapp.feature.konto.presentation.liste

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.shared.money.Amount
import de.prirovik.ihb.bankingapp.feature.konto.domain.KontoListenEintrag

internal data class FremdKontoListenNavigation(
    val kontoId: String,
    val kontoBezeichnung: String,
    val kontoSaldo: Amount?,
    val kontoWaehrung: String
) : FragmentNavigation(FremdKontoListenFragment::class.java) {
    /**
     * Fills the four values from one KontoListenEintrag; the id comes from its nested konto()
     * object, the rest from the entry itself.
     */
    constructor(konto: KontoListenEintrag) : this(
        konto.konto().id,
        konto.bezeichnung(),
        konto.saldo(),
        konto.waehrung()
    )
}
