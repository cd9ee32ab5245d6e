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

class ScheduledTransfersTest : AppTest() {

    /**
     * The account's transfers tab lists its scheduled transfers; one opens with its details, is changed on the edit
     * screen (approved, then shown with the new amount) and deleted from there (approved, gone from the list and the bank).
     */
    @Test
    fun aScheduledTransferIsShownChangedAndDeleted() {
        giro.transfers.add(Transfer("T9", "Stadtwerke Musterstadt", iban("70070000", "1122334455"), "BSPSDEMMXXX",
            eur("40.00"), listOf("Abschlag"), today().plusDays(9)))
        val verein = giro.transfers.first()
        registerAndGoHome()
        openAccount(giro)
        app.clickText("Überweisungen")
        app.waitForText("Stadtwerke Musterstadt")
        assertEquals(giro.transfers.flatMap { listOf(it.empfaenger, euro(it.betrag), german(it.datum)) }, app.texts(R.id.list_view))

        app.clickText(verein.empfaenger)
        app.waitForText(verein.zweck.single())
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(euro(verein.betrag), german(verein.datum), "Beispielkasse Beta")))
        shadowOf(app.activity).clickMenuItem(R.id.action_edit)
        app.waitUntil("the edit form") { app.shows(R.id.betrageuro_edit) }
        app.type(R.id.betrageuro_edit, "75").click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        assertEquals(eur("75.00"), giro.transfers.single { it.id == verein.id }.betrag)
        app.back()
        app.waitForText("75,00 €")

        shadowOf(app.activity).clickMenuItem(R.id.action_edit)
        app.waitUntil("the edit form") { app.shows(R.id.betrageuro_edit) }
        shadowOf(app.activity).clickMenuItem(R.id.action_torsafen_delete)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        app.back()
        app.waitUntil("the list") { app.shows(R.id.list_view) }
        assertEquals(listOf("T9"), giro.transfers.map { it.id })
        assertEquals(listOf("Stadtwerke Musterstadt", "40,00 €", german(today().plusDays(9))), app.texts(R.id.list_view))
    }
}
