/*
 * Maps an AccountChange into display objects: either a filtered summary view with a Euro total, or
 * the first bank group, which can be narrowed to giro or transferable accounts. Each narrowing
 * goes through withKonten, so the balance is always recomputed by selectPrimaryKonto from the
 * accounts that remain.
 */
package account.summary

import app.konto.display.AccountChange
import app.konto.display.AccountGroup
import app.konto.display.AccountGroupDisplay
import app.konto.display.AppAccountsView
import app.konto.display.BankAccount
import app.konto.display.BankAccountDisplay
import app.konto.display.BankAccountGroup
import app.konto.display.BankAccountGroupDisplay
import de.prirovik.ihb.bankingapp.json.Konto

private fun List<AccountGroupDisplay>.withoutEmptyGroups() = filter {
    val noAccounts = it.accounts.isEmpty()
    when {
        // Only a BankAccountGroupDisplay exists here, so every empty group is dropped.
        noAccounts -> when (it) {
            is BankAccountGroupDisplay -> false
        }
        else -> true
    }
}

/**
 * Hidden accounts are filtered out and empty groups are dropped before the institute total is
 * computed, so the total covers only the Euro accounts that are displayed.
 */
fun AccountChange.toAccountSummary(): AppAccountsView {
    val kontoGroups = this.groups.map { it.toGroupItem(true) }
        .withoutEmptyGroups()
    return AppAccountsView(
        kontoGroups,
        institutEntity = kontoGroups.toInstitutEntity(),
    )
}

fun BankAccount.toKontoItem(): BankAccountDisplay {
    // The label wins; description is used only when label is null.
    val kontoBezeichnung = this.label ?: this.description
    return BankAccountDisplay(konto = this.konto, accountTitle = kontoBezeichnung)
}

fun BankAccountGroup.toGroup(filterVersteckt: Boolean): BankAccountGroupDisplay {
    val konten = this
        .accounts
        .filter {
            // An account whose selected flag is true counts as hidden here.
            val hidden = it.selected
            when {
                // Hidden accounts are dropped only when filtering is requested.
                hidden && filterVersteckt -> false
                else -> true
            }
        }
        .map { it.toKontoItem() }

    // The balance is computed from the kept accounts only, so hidden accounts never count in it.
    return BankAccountGroupDisplay(
        id = this.id,
        groupTitle = this.name ?: this.originalName,
        accounts = konten,
        balance = selectPrimaryKonto(konten),
    )
}

private fun AccountGroup.toGroupItem(filterVersteckt: Boolean): BankAccountGroupDisplay {
    return when (this) {
        is BankAccountGroup -> this.toGroup(filterVersteckt = filterVersteckt)
    }
}

/**
 * returns the first group as [BankAccountGroupDisplay]
 */
fun AccountChange.firstGroup(): BankAccountGroupDisplay {
    val appAccountGroups = this
        .groups
        .filterIsInstance<BankAccountGroup>()
        .map { it.toGroup(filterVersteckt = false) }

    // Throws IndexOutOfBoundsException when there is no BankAccountGroup; unlike toAccountSummary,
    // nothing hidden is filtered out.
    val selectedGroup = appAccountGroups[0]
    return selectedGroup
}

fun AccountChange.giroGroup(): BankAccountGroupDisplay {
    val firstGroup = this.firstGroup()
    return firstGroup.withKonten(
        firstGroup
            .accounts
            .filter { it.konto.typ == Konto.Typ.GiroKonto }
    )
}

fun AccountChange.umbuchungGroup(): BankAccountGroupDisplay {
    val firstGroup = this.firstGroup()
    return firstGroup.withKonten(
        firstGroup
            .accounts
            .filter { it.konto.umbuchungMoeglich }
    )
}

fun kontoList(accountChange: AccountChange): List<Konto> {
    val appGroups = accountChange
        .groups
        .filterIsInstance<BankAccountGroup>()

    // Unlike firstGroup, this yields an empty list when there is no bank group.
    val accountsForSelectedGroup = appGroups
        .firstOrNull()
        ?.accounts
        ?.map { it.konto } ?: emptyList()

    return accountsForSelectedGroup
}

fun BankAccountGroupDisplay.withKonten(konten: List<BankAccountDisplay>): BankAccountGroupDisplay {
    // Copying keeps the id and title, while the balance is rebuilt so that it matches the new
    // account list.
    return this.copy(
        balance = selectPrimaryKonto(konten),
        accounts = konten,
    )
}

fun AccountChange.copyOf(): AccountChange {
    // Passes the same groups list on; no group is rebuilt.
    return AccountChange(
        groups = groups
    )
}
