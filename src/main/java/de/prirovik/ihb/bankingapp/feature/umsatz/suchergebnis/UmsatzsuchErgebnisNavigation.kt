/*
 * Account navigation target for UmsatzSearchResultFragment that passes the account up to
 * KontoNavigation and keeps a public TransactionSearchParams value.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz.suchergebnis

import de.prirovik.ihb.bankingapp.feature.konto.KontoNavigation
import app.transactionsearch.TransactionSearchParams
import welredex.ergebnis.UmsatzSearchResultFragment
import app.konto.display.AccountDisplay

class UmsatzsuchErgebnisNavigation(konto: AccountDisplay,
                                   val welredexParams: TransactionSearchParams)
    : KontoNavigation(UmsatzSearchResultFragment::class.java, konto)
