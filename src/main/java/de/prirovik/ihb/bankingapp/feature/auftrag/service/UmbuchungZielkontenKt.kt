/*
 * Replaces the bezeichnung of each UmbuchungZielkonto with the label the app keeps for the same
 * Iban, and keeps the server's bezeichnung where no label matches.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.finance.Iban
import app.konto.display.AccountChange
import app.konto.display.BankAccountGroup
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto

fun List<UmbuchungZielkonto>.applyKontoNames(appKonten: AccountChange): List<UmbuchungZielkonto> {
    // If one Iban appears twice, toMap keeps the later label.
    val mapping = appKonten.collectIbanNames().toMap()
    return map {
        val bezeichnung = mapping[it.iban] ?: it.bezeichnung
        it.copy(bezeichnung = bezeichnung)
    }
}

private fun AccountChange.collectIbanNames(): List<Pair<Iban, String>> {
    // Only the first BankAccountGroup is read, and accounts without a label are skipped. If no
    // such group exists, the list is empty and no name changes.
    return groups.filterIsInstance<BankAccountGroup>().firstOrNull()
        ?.let { group ->
            group.accounts.mapNotNull { account ->
                account.label?.let { label ->
                    account.iban to label
                }
            }
        }
        ?: emptyList()
}
