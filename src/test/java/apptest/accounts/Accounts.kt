/*
 * Shared helpers for the account tests. euro and german reproduce the app's amount and date texts,
 * so expectations built from the stub's data compare equal to what the screens show. giro and spar
 * pick the stub customer's first account of each type. The UI helpers open an account, tap the
 * list's last-row button, drag editor rows and query the toolbar menu. Each helper ends in a wait
 * or settle, so callers can assert right away.
 */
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

/**
 * first throws NoSuchElementException if the stub customer has no account of that type; with
 * several, the first in konten wins.
 */
val AppTest.giro: Account get() = kunde.konten.first { it.typ == "GiroKonto" }
val AppTest.spar: Account get() = kunde.konten.first { it.typ == "SparKonto" }

/** Taps the account on home and waits until its transactions tab has loaded. */
fun AppTest.openAccount(konto: Account) {
    app.clickText(konto.bezeichnung)
    // The wait needs an amount text, the list view and at least one adapter row, so a list that is
    // shown but not yet filled doesn't end it.
    app.waitUntil("the transactions of ${konto.bezeichnung}") { app.texts().any { it.endsWith(" €") } && app.shows(R.id.list_view) &&
        app.view<ListView>(R.id.list_view).adapter.count > 0 }
}

/** The payees of the rows the shown transaction list holds, in their order. */
fun AppTest.listedPayees(konto: Account): List<String> {
    // Payees of bookings and transfers form a set used only as a filter. The result keeps the
    // list's order and repeats, so a payee listed twice appears twice.
    val payees = (konto.umsaetze.map { it.empfaenger } + konto.transfers.map { it.empfaenger }).toSet()
    return app.texts(R.id.list_view).filter { it in payees }
}

/** Taps the button of the transaction list's last row (load earlier transactions, or search). */
fun AppTest.clickListButton() {
    // findViewById searches the list's attached rows for the first view with that id. The button
    // row must be on screen, or the call has no view to click.
    app.view<ListView>(R.id.list_view).findViewById<android.view.View>(R.id.button).performClick()
    app.settle()
}

/** The row of the account editor's drag list that shows [name]. */
fun AppTest.editorRow(name: String): android.view.View {
    val list = app.view<androidx.recyclerview.widget.RecyclerView>(com.woxthebox.draglistview.R.id.drag_item_recycler_view)
    // Only rows currently attached as children are searched; first throws if no row with that name
    // is among them.
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<android.widget.TextView>(R.id.bezeichnung).text.toString() == name }
}

/** Drags the editor row [name] by its handle onto the row [onto], in small steps as a finger would. */
fun AppTest.drag(name: String, onto: String) {
    val list = app.view<com.woxthebox.draglistview.DragListView>(R.id.listView)
    // Gives a view's vertical offset inside the drag list from both window positions. The events
    // are dispatched to the list, so coordinates must be relative to it.
    fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1] - IntArray(2).also { list.getLocationInWindow(it) }[1]
    val handle = editorRow(name).findViewById<android.view.View>(R.id.sort)
    val x = handle.width / 2f
    var y = top(handle) + handle.height / 2f
    // Aims 5 pixels below the target row's top, inside that row.
    val to = top(editorRow(onto)) + 5f
    val down = android.os.SystemClock.uptimeMillis()
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    // All events share the down time as one gesture does. x and y are read when each event is
    // built, so every move carries the updated y.
    fun send(action: Int) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
    send(android.view.MotionEvent.ACTION_DOWN)
    // Each step halves the remaining distance. From 300 to 100, y runs 200, 150, 125 and so on,
    // ending about 0.2 short after ten steps. The 50 ms idle lets time pass between moves.
    repeat(10) {
        y += (to - y) / 2
        send(android.view.MotionEvent.ACTION_MOVE)
        looper.idleFor(java.time.Duration.ofMillis(50))
    }
    send(android.view.MotionEvent.ACTION_UP)
    // One second of idling lets the drop finish before the caller reads the rows.
    looper.idleFor(java.time.Duration.ofSeconds(1))
    app.settle()
}

/** Whether the toolbar's menu offers the item [id] now (shown or in the overflow), after the menu was rebuilt. */
fun AppTest.menuOffers(id: Int): Boolean {
    // Idling 100 ms first lets a pending menu rebuild run before the item is looked up.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    fun toolbar(v: android.view.View): androidx.appcompat.widget.Toolbar? = v as? androidx.appcompat.widget.Toolbar
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
    // An item absent from the menu counts as not offered, the same as an invisible one.
    return toolbar(app.activity.window.decorView)!!.menu.findItem(id)?.isVisible == true
}
