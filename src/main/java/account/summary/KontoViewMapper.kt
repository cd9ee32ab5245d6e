package account.summary

import app.konto.display.AccountChange
import app.konto.display.AccountGroup
import app.konto.display.AccountGroupDisplay
import app.konto.display.AppAccountsView
import app.konto.display.SpardaAccount
import app.konto.display.SpardaAccountDisplay
import app.konto.display.SpardaAccountGroup
import app.konto.display.SpardaAccountGroupDisplay
import de.prirovik.ihb.bankingapp.json.Konto

private fun List<AccountGroupDisplay>.withoutEmptyGroups() = filter {
    val noAccounts = it.accounts.isEmpty()
    when {
        // Only a SpardaAccountGroupDisplay exists here, so every empty group is dropped.
        noAccounts -> when (it) {
            is SpardaAccountGroupDisplay -> false
        }
        else -> true
    }
}

fun AccountChange.toAccountSummary(): AppAccountsView {
    // Hidden accounts are filtered out for the summary, which may leave groups empty for the step
    // below.
    val kontoGroups = this.groups.map { it.toGroupItem(true) }
        .withoutEmptyGroups()
    return AppAccountsView(
        kontoGroups,
        institutEntity = kontoGroups.toInstitutEntity(),
    )
}

fun SpardaAccount.toKontoItem(): SpardaAccountDisplay {
    // A title the user set wins over the account description.
    val kontoBezeichnung = this.title ?: this.description
    return SpardaAccountDisplay(konto = this.konto, accountTitle = kontoBezeichnung)
}

fun SpardaAccountGroup.toGroup(filterVersteckt: Boolean): SpardaAccountGroupDisplay {
    val konten = this
        .accounts
        .filter {
            val hidden = it.isHidden == true
            when {
                // Hidden accounts are dropped only when filtering is requested; a null flag counts
                // as visible.
                hidden && filterVersteckt -> false
                else -> true
            }
        }
        .map { it.toKontoItem() }

    return SpardaAccountGroupDisplay(
        id = this.id,
        groupTitle = this.name ?: this.originalName,
        accounts = konten,
        balance = selectPrimaryKonto(konten),
    )
}

private fun AccountGroup.toGroupItem(filterVersteckt: Boolean): SpardaAccountGroupDisplay {
    return when (this) {
        is SpardaAccountGroup -> this.toGroup(filterVersteckt = filterVersteckt)
    }
}

/**
 * returns the first group as [SpardaAccountGroupDisplay]
 */
fun AccountChange.firstGroup(): SpardaAccountGroupDisplay {
    // Hidden accounts are kept here, unlike in the summary.
    val appAccountGroups = this
        .groups
        .filterIsInstance<SpardaAccountGroup>()
        .map { it.toGroup(filterVersteckt = false) }

    // Throws when there is no group; callers must ensure at least one exists.
    val selectedGroup = appAccountGroups[0]
    return selectedGroup
}

fun AccountChange.giroGroup(): SpardaAccountGroupDisplay {
    val firstGroup = this.firstGroup()
    return firstGroup.withKonten(
        firstGroup
            .accounts
            .filter { it.konto.typ == Konto.Typ.GiroKonto }
    )
}

fun AccountChange.umbuchungGroup(): SpardaAccountGroupDisplay {
    val firstGroup = this.firstGroup()
    return firstGroup.withKonten(
        firstGroup
            .accounts
            .filter { it.konto.umbuchungMoeglich }
    )
}

fun AccountChange.kontoList(): List<Konto> {
    val appGroups = this
        .groups
        .filterIsInstance<SpardaAccountGroup>()

    val accountsForSelectedGroup = appGroups
        .firstOrNull()
        ?.accounts
        ?.map { it.konto } ?: emptyList()

    return accountsForSelectedGroup
}

fun SpardaAccountGroupDisplay.withKonten(konten: List<SpardaAccountDisplay>): SpardaAccountGroupDisplay {
    // The balance is recomputed so it matches the reduced account list.
    return this.copy(
        balance = selectPrimaryKonto(konten),
        accounts = konten,
    )
}

fun AccountChange.copyOf(): AccountChange {
    // Only the outer object is new; the groups list is shared with the original.
    return AccountChange(
        groups = groups
    )
}
