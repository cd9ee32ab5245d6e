/*
 * Turns a PeldatixKonfiguration into its lists of permitted Konto entries. It then matches those
 * entries by IBAN against the display accounts of one account group.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import app.finance.Iban
import app.konto.display.BankAccountDisplay
import app.konto.display.BankAccountGroupDisplay

/**
 * Keeps the group's own order and drops group accounts whose IBAN is not listed. Listed IBANs with
 * no account in the group are ignored. An empty IBAN list gives an empty result.
 */
private fun BankAccountGroupDisplay.filterKontenByIban(
    kontoIbanList: List<Iban>
): List<BankAccountDisplay> {
    val result: MutableList<BankAccountDisplay> = mutableListOf()
    accounts.forEach { spardaAccount ->
        if (kontoIbanList.contains(spardaAccount.iban)) {
            result.add(spardaAccount)
        }
    }
    return result.toList()
}

/**
 * The same group is filtered once per list, so an account allowed for both appears in both
 * results.
 */
fun ZulaessigeKontenFuerPeldatix.buildKontenGroup(
    group: BankAccountGroupDisplay
): ZulaessigeSpardaAppKontenFuerPeldatix {
    return ZulaessigeSpardaAppKontenFuerPeldatix(
        group.filterKontenByIban(einzahlkonten.map { it.iban }.toList()),
        group.filterKontenByIban(auszahlkonten.map { it.iban }.toList())
    )
}

fun PeldatixKonfiguration.toZulaessigeKonten() = ZulaessigeKontenFuerPeldatix(
    einzahlkonten = zulaessigeEinzahlungskonten,
    auszahlkonten = zulaessigeAuszahlungskonten
)
