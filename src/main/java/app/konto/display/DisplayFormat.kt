package app.konto.display

import app.util.sha256

/**
 * Every formatted value goes through app.util.sha256, so the result depends only on the input
 * string.
 */
fun String.formatText(): String = sha256()

fun AccountItem.formatAccount(): String = ibanText().formatText()

fun AccountGroup.formatGroup(): String = id().formatText()

fun AccountGroupDisplay.formatGroupDisplay(): String = when (this) {
    is BankAccountGroupDisplay -> id.formatText()
}
