package account.summary

import app.konto.display.AccountDisplay
import app.konto.display.AccountGroupDisplay
import app.konto.display.AmountCurrency
import app.konto.display.isEuroAccount
import app.finance.Money
import app.finance.sum

/**
 * Für alle Konten, die auf Euro lauten, wird die Summe gebildet oder falls nur ein Konto vorhanden ist, das Konto ausgewählt.
 * Damit erhält der Benutzer die Summe auf allen Konten oder auf einem enthaltenen Konto angezeigt
 *
 */
fun List<AccountGroupDisplay>.toInstitutEntity(): Money {
    val allKonto = mutableListOf<AccountDisplay>()
    for (group in this) {
        val konten = group.accounts
        allKonto.addAll(konten)
    }

    val euroKonto = mutableListOf<AccountDisplay>()
    for (konto in allKonto) {
        if (konto.isEuroAccount()) {
            euroKonto.add(konto)
        }
    }

    // If no euro account remains, the institute total is zero rather than null.
    return selectPrimaryKonto(euroKonto)?.amount ?: Money.zero()
}

/**
 * Haben alle Konten dieselbe Währung, wird die Summe über alle Konten gebildet, sonst die Summe über die Euro-Konten.
 * Gibt es kein passendes Konto, wird null geliefert.
 *
 */
fun selectPrimaryKonto(euroKonto: List<AccountDisplay>): AmountCurrency? {
    val foundCurrencies = HashSet<String>()
    val currencies = euroKonto.map {
            it.currency
        }.filter {
            // HashSet.add returns false for a currency already seen, so this keeps each currency
            // once; with accounts in EUR, EUR, USD it leaves two entries.
            foundCurrencies.add(it)
        }

    // An empty list gives size 0, so neither this nor the euro branch applies and the result is
    // null.
    val onlyOneCurrency = currencies.size == 1

    val firstEuroKonto = euroKonto.firstOrNull { it.isEuroAccount() }

    val rightCurrency = when {
        // Safe to index here because exactly one distinct currency implies at least one account.
        onlyOneCurrency -> euroKonto[0].currency
        firstEuroKonto != null -> firstEuroKonto.currency
        else -> null
    }

    val accounts = when {
        onlyOneCurrency -> euroKonto
        firstEuroKonto != null -> euroKonto.filter { it.isEuroAccount() }
        else -> null
    }

    return when {
        // Accounts without a balance are skipped in the sum instead of making the whole result
        // null.
        rightCurrency != null && accounts != null -> AmountCurrency(accounts.mapNotNull { it.balance }.sum(), rightCurrency)
        else -> null
    }
}
