/*
 * Drives the template screens through the app's UI and checks the results in the bank's customer
 * data, kunde.empfaenger, which each test reads before and after its steps. Each test reaches the
 * list through openTemplates or starts from home. Every change that the bank books goes through
 * approve, which waits for the approval screen, presses button_noop and waits for the success
 * text. Stored values are then compared with the typed ones, and list and form texts are read
 * through app.texts().
 */
package apptest.payments

import bankstub.iban
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Robolectric runs every test of this class on a screen 2000dp high.
 */
@Config(qualifiers = "h2000dp")
class TemplatesTest : OrderFormTest() {

    /**
     * Waiting for the first template's name means the list has loaded from the bank before a test
     * reads or clicks it; first() needs the customer to have at least one template.
     */
    private fun openTemplates() {
        registerAndGoHome()
        app.click(R.id.torsafen).clickText("Menü Torsafen Vorlagen")
        app.waitForText(kunde.empfaenger.first().name)
    }

    /**
     * This is the shared last step of every booked change. The approval screen appears
     * asynchronously, so the click on button_noop waits for it, and the success text marks the
     * point where the bank's data can be checked.
     */
    private fun approve() {
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
    }

    /** A new trusted template is approved, stored and listed, and the free slots count down. */
    @Test
    fun createATemplate() {
        openTemplates()
        // The count before the new template, used for the numbers in the list's intro text.
        val vorher = kunde.empfaenger.size
        menu(R.id.action_empfaenger_add)
        val ziel = iban("70070000", "5566778899")
        app.type(R.id.empfaenger, "Erika Muster").type(R.id.iban, ziel).type(R.id.verwendungszweck1, "Geschenk")
        // Waits until the bank lookup for the typed IBAN has answered, because the BIC it yields
        // is asserted below.
        app.waitForText("Beispielbank Süd")
        app.click(R.id.vertrauenswuerdig_auftrag).click(R.id.button)
        approve()
        val r = kunde.empfaenger.single { it.name == "Erika Muster" }
        // The purpose is stored as a list of lines, so one line prints as [Geschenk]; the trusted
        // flag is compared as text.
        assertEquals(listOf(ziel, "BSPSDEMMXXX", "[Geschenk]", "true"), listOf(r.iban, r.bic, r.zweck.toString(), r.vertrauenswuerdig.toString()))
        app.back()
        app.waitForText("Erika Muster")
        // The two numbers are the count and the free slots, which here add up to 100: with 3
        // templates before, the text reads 4, 96.
        assertTrue(app.texts().toString(), "Vorlagen Einleitung: ${vorher + 1}, ${99 - vorher}" in app.texts())
    }

    /** The details show a template; an edited purpose is stored after approval; delete asks first and removes it from the list. */
    @Test
    fun viewEditAndDeleteATemplate() {
        openTemplates()
        val r = kunde.empfaenger.single { it.name == "Hausverwaltung Beispiel" }
        app.clickText(r.name)
        app.waitForText(r.zweck.first())
        menu(R.id.action_edit)
        app.type(R.id.verwendungszweck1, "Neuer Zweck").click(R.id.button)
        approve()
        // Editing replaced the whole purpose list with the one typed line.
        assertEquals(listOf("Neuer Zweck"), kunde.empfaenger.single { it.id == r.id }.zweck)
        app.back()
        app.waitForText("Neuer Zweck")
        // Delete is reached from the edit screen's menu; confirming it books the deletion, and the
        // success text is awaited without a separate approve step.
        menu(R.id.action_edit)
        menu(R.id.action_empfaenger_delete)
        app.clickText("Vorlagen Dialog ja Schaltfläche")
        app.waitForText("Transaktionfreigabe erfolgreich")
        assertTrue(kunde.empfaenger.none { it.id == r.id })
        app.back()
        // The header and the name's absence are awaited together, since the name is also missing
        // while another screen is still shown.
        app.waitUntil("the list without the template") { "Vorlagen" in app.texts() && r.name !in app.texts() }
    }

    /** "Start a transfer" on a template's details opens the transfer form filled with its payee, IBAN, bank and purpose. */
    @Test
    fun aTemplateFillsATransfer() {
        openTemplates()
        val r = kunde.empfaenger.single { it.name == "Sportverein Muster e.V." }
        app.clickText(r.name)
        app.waitForText(r.zweck.first())
        app.clickText("Vorlagen Torsafen Schaltfläche starten")
        // The form's bank lookup by the IBAN fills the BIC (the field is empty until the bank answers).
        app.waitUntil("the transfer form with the BIC") { app.shows(R.id.betrageuro) && r.bic in app.texts() }
        val texts = app.texts()
        // The IBAN is shown in groups of four, so DE1234567890 is expected as DE12 3456 7890.
        for (t in listOf(r.name, r.iban.chunked(4).joinToString(" "), r.bic, r.zweck.first())) assertTrue(texts.toString(), t in texts)
    }

    /** After an approved transfer, "save as template" opens the template form filled with its payee, which is stored after approval. */
    @Test
    fun saveATransfersPayeeAsTemplate() {
        registerAndGoHome()
        app.click(R.id.torsafen).clickText("Menü Torsafen Sepaüberweisung")
        val ziel = iban("70070000", "1234567890")
        app.type(R.id.empfaenger, "Paul Beispiel").type(R.id.iban, ziel).type(R.id.betrageuro, "10").type(R.id.betragcent, "00")
            .type(R.id.verwendungszweck1, "Kinokarten")
        // Waits for the bank lookup before sending the transfer.
        app.waitForText("Beispielbank Süd")
        app.click(R.id.button)
        approve()
        // The success screen offers to save the payee; the template form opens filled with the
        // transfer's data, including its purpose.
        app.clickText("Transaktionfreigabe Successaction Vorlageanlegen")
        app.waitUntil("the template form") { app.shows(R.id.vertrauenswuerdig_auftrag) && "Kinokarten" in app.texts() }
        app.click(R.id.button)
        approve()
        val r = kunde.empfaenger.single { it.name == "Paul Beispiel" }
        // Only IBAN and purpose are compared, because the record was found by its name.
        assertEquals(listOf(ziel, "[Kinokarten]"), listOf(r.iban, r.zweck.toString()))
    }

    /** A long press selects a template in the list: its actions delete it (after asking) or start a transfer filled from it. */
    @Test
    fun theListsSelectionDeletesOrStartsATransfer() {
        openTemplates()
        val weg = kunde.empfaenger.single { it.name == "Stadtwerke Musterstadt" }
        val r = kunde.empfaenger.single { it.name == "Sportverein Muster e.V." }
        // Chained steps: the long press selects the template, the delete action asks for
        // confirmation, and the dialog's yes confirms it.
        app.longClickText(weg.name).click(R.id.action_empfaenger_delete).clickText("Vorlagen Dialog ja Schaltfläche")
        // Requiring the other template to still be listed shows that the list was redrawn rather
        // than left.
        app.waitUntil("the list without the template") { weg.name !in app.texts() && r.name in app.texts() }
        assertTrue(kunde.empfaenger.none { it.id == weg.id })
        app.longClickText(r.name).click(R.id.action_torsafen_add)
        app.waitUntil("the transfer form") { app.shows(R.id.betrageuro) }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(r.name, r.iban.chunked(4).joinToString(" "), r.zweck.first())))
    }

    /** A mistyped IBAN (wrong check digits) is refused by the form: no approval is asked and nothing is stored. */
    @Test
    fun aMistypedIbanIsRefused() {
        openTemplates()
        val vorher = kunde.empfaenger.size
        menu(R.id.action_empfaenger_add)
        // Replaces the check digits (indexes 2 and 3) with 00, or with 99 when the last digit is
        // 9, so they always differ from the real ones; neither pair is ever valid under the IBAN
        // check, so DE12… becomes DE99….
        val falsch = iban("70070000", "5566778899").let { it.substring(0, 2) + (if (it[3] == '9') "00" else "99") + it.substring(4) }
        app.type(R.id.empfaenger, "Erika Muster").type(R.id.iban, falsch).click(R.id.button)
        app.waitForText("Eingabe IBAN ungültig")
        // No approval screen was opened, so no order was sent.
        assertFalse(app.shows(R.id.button_noop))
        assertEquals(vorher, kunde.empfaenger.size)
    }
}
