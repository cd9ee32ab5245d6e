package app.konto.display

/**
 * Every formatted value goes through app.util.sha256, so the result depends only on the input
 * string.
 */
fun String.formatText(): String = app.util.sha256(this)

fun AppKontoItem.formatAccount(): String = ibanText().formatText()

fun AppKontoGroup.formatGroup(): String = id().formatText()

fun AppKontoGroupAnzeige.formatGroupDisplay(): String = when (this) {
    is BankAppKontoGroupAnzeige -> id.formatText()
}
