/*
 * Derives a string for an account or group by applying sha256() to the account's IBAN text or the
 * group's id.
 */
package app.konto.display

import app.util.sha256

fun String.formatText(): String = sha256()

fun formatAccount(account: AccountItem): String = account.ibanText().formatText()

fun formatGroup(group: AccountGroup): String = group.id.formatText()

/**
 * This when has no else branch, so adding another AccountGroupDisplay subclass stops compilation
 * until a branch is added here.
 */
fun formatGroupDisplay(group: AccountGroupDisplay): String = when (group) {
    is BankAccountGroupDisplay -> group.id.formatText()
}
