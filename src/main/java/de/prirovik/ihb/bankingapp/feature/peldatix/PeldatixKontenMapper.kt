package de.prirovik.ihb.bankingapp.feature.peldatix

import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import app.finance.Iban
import app.konto.display.SpardaAccountDisplay
import app.konto.display.SpardaAccountGroupDisplay

/**
 * Keeps the group's order and drops IBANs absent from the group. For example, group [A, B, C] with
 * list [C, A, X] gives [A, C].
 */
private fun SpardaAccountGroupDisplay.filterKontenByIban(
    kontoIbanList: List<Iban>
): List<SpardaAccountDisplay> {
    val result: MutableList<SpardaAccountDisplay> = mutableListOf()
    accounts.forEach { spardaAccount ->
        if (kontoIbanList.contains(spardaAccount.iban)) {
            result.add(spardaAccount)
        }
    }
    return result.toList()
}

fun ZulaessigeKontenFuerPeldatix.buildKontenGroup(
    group: SpardaAccountGroupDisplay
): ZulaessigeSpardaAppKontenFuerPeldatix {
    return ZulaessigeSpardaAppKontenFuerPeldatix(
        group.filterKontenByIban(einzahlkonten.map { it.iban }.toList()),
        group.filterKontenByIban(auszahlkonten.map { it.iban }.toList())
    )
}

/**
 * Only renames the fields. The server lists are passed through unchanged.
 */
fun PeldatixKonfiguration.toZulaessigeKonten() = ZulaessigeKontenFuerPeldatix(
    einzahlkonten = zulaessigeEinzahlungskonten,
    auszahlkonten = zulaessigeAuszahlungskonten
)
