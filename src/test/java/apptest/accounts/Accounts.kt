package apptest.accounts

import android.widget.ListView
import apptest.AppTest
import bankstub.Account
import de.prirovik.ihb.mobile.app.R
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** An amount as the app shows it, e.g. "-54,99 €". */
fun euro(v: BigDecimal): String = String.format(Locale.GERMANY, "%,.2f €", v)

/** A date as the app shows it, e.g. "11.12.2026". */
fun german(d: LocalDate): String = d.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

val AppTest.giro: Account get() = kunde.konten.first { it.typ == "GiroKonto" }
val AppTest.spar: Account get() = kunde.konten.first { it.typ == "SparKonto" }

/** Taps the account on home and waits until its transactions tab has loaded. */
fun AppTest.openAccount(konto: Account) {
    app.clickText(konto.bezeichnung)
    app.waitUntil("the transactions of ${konto.bezeichnung}") { app.texts().any { it.endsWith(" €") } && app.shows(R.id.list_view) &&
        app.view<ListView>(R.id.list_view).adapter.count > 0 }
}

/** The payees of the rows the shown transaction list holds, in their order. */
fun AppTest.listedPayees(konto: Account): List<String> {
    val payees = (konto.umsaetze.map { it.empfaenger } + konto.transfers.map { it.empfaenger }).toSet()
    return app.texts(R.id.list_view).filter { it in payees }
}

/** Taps the button of the transaction list's last row (load earlier transactions, or search). */
fun AppTest.clickListButton() {
    app.view<ListView>(R.id.list_view).findViewById<android.view.View>(R.id.button).performClick()
    app.settle()
}
