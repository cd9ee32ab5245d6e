/*
 * Tests scheduled transfers between the app and the bank stub's giro account. It covers listing,
 * showing, editing and deleting an existing transfer, and creating one dated ten days ahead. Each
 * check compares the app's texts with the stub's transfer list, which the app changes through
 * approved orders. Both tests end with toHome, so the account screens are left before the next
 * test starts.
 */
package apptest.payments

import apptest.AppTest
import apptest.accounts.euro
import apptest.accounts.german
import apptest.accounts.giro
import apptest.accounts.openAccount
import bankstub.Transfer
import bankstub.eur
import bankstub.iban
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog
import android.content.DialogInterface

class ScheduledTransfersTest : AppTest() {

    /**
     * The account's transfers tab lists its scheduled transfers; one opens with its details, is changed on the edit
     * screen (approved, then shown with the new amount) and deleted from there (approved, gone from the list and the bank).
     */
    @Test
    fun aScheduledTransferIsShownChangedAndDeleted() {
        // The transfer is added to the stub before login, nine days ahead, so the app's first load
        // of the list already has it.
        giro.transfers.add(Transfer("T9", "Stadtwerke Musterstadt", iban("70070000", "1122334455"), "BSPSDEMMXXX",
            eur("40.00"), listOf("Abschlag"), today().plusDays(9)))
        // single fails the test unless the stub holds exactly one transfer to this payee.
        val verein = giro.transfers.single { it.empfaenger == "Sportverein Muster e.V." }
        registerAndGoHome()
        openAccount(giro)
        app.clickText("Überweisungen")
        app.waitForText("Stadtwerke Musterstadt")
        // Rows are expected in date order, each as payee, amount and date in the app's German
        // formats.
        assertEquals(giro.transfers.sortedBy { it.datum }.flatMap { listOf(it.empfaenger, euro(it.betrag), german(it.datum)) },
            app.texts(R.id.list_view))

        app.clickText(verein.empfaenger)
        app.waitForText(verein.zweck.single())
        // The details show the amount, the date and a bank name.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(euro(verein.betrag), german(verein.datum), "Beispielkasse Beta")))
        shadowOf(app.activity).clickMenuItem(R.id.action_edit)
        app.waitUntil("the edit form") { app.shows(R.id.betrageuro_edit) }
        // Only the euro field is typed, so the new amount is whole euros and is checked as 75.00
        // in the stub.
        app.type(R.id.betrageuro_edit, "75").click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        assertEquals(eur("75.00"), giro.transfers.single { it.id == verein.id }.betrag)
        // Back returns to the details, which then show the new amount.
        app.back()
        app.waitForText("75,00 €")

        shadowOf(app.activity).clickMenuItem(R.id.action_edit)
        app.waitUntil("the edit form") { app.shows(R.id.betrageuro_edit) }
        // Delete is offered in the edit screen's menu and goes through the same approval.
        shadowOf(app.activity).clickMenuItem(R.id.action_torsafen_delete)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        app.back()
        // The stub has already dropped the transfer once the approval reported success.
        assertTrue(giro.transfers.none { it.id == verein.id })
        // The list shows the deleted transfer until its reload has answered.
        app.waitUntil("the list without the transfer") {
            // The added transfer must still be listed, so the wait passes only on a loaded list,
            // not an empty one.
            app.shows(R.id.list_view) && app.texts(R.id.list_view).let { "Stadtwerke Musterstadt" in it && verein.empfaenger !in it }
        }
        toHome()
    }

    /** A transfer dated ten days ahead (picked in the date dialog) is kept by the bank as scheduled: no booking yet, listed on the account. */
    @Test
    fun aTransferDatedLaterIsKeptUntilItsDay() {
        registerAndGoHome()
        // The balance and the target date are read before the order.
        val (saldo, datum) = giro.saldo to today().plusDays(10)
        fillTransfer("Beispielbank Kunde", iban("70070000", "5566778899"), "30", "Geschenk")
        // The date field is opened through its trigger and the date is set in the dialog, where
        // months count from zero.
        app.view<android.view.View>(R.id.ausfuehrungsdatum).findViewById<android.view.View>(R.id.trigger).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(datum.year, datum.monthValue - 1, datum.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits for the IBAN's bank lookup before submitting.
        app.waitForText("Beispielbank Süd")
        app.click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        // The approval screen shows the chosen date.
        assertTrue(app.texts().toString(), german(datum) in app.texts())
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        // The newest stub transfer is the one just made.
        val t = giro.transfers.last()
        // The balance is unchanged because nothing is booked before the date.
        assertEquals(listOf("Beispielbank Kunde", eur("30.00"), datum, saldo), listOf(t.empfaenger, t.betrag, t.datum, giro.saldo))
        app.back()
        openAccount(giro)
        app.clickText("Überweisungen")
        app.waitForText("Beispielbank Kunde")
        assertTrue(app.texts(R.id.list_view).toString(), app.texts(R.id.list_view).containsAll(listOf("30,00 €", german(datum))))
        toHome()
    }

    /** Back to home: the account's list leaves no menu update behind for the next test's app (it needs this session). */
    private fun toHome() {
        app.back()
        // Home is reached once the toolbar shows the giro account's name and the list is gone.
        app.waitUntil("home") { app.shows(R.id.toolbar) && giro.bezeichnung in app.texts() && !app.shows(R.id.list_view) }
    }
}
