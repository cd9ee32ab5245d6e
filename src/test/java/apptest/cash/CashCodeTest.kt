/*
 * Drives the cash code through the app against the stub bank and checks both the screens and the
 * bank's record in kunde. Each test registers, reaches home, and opens the cash code either by
 * hand or through openCashCode. createCode is the shared path from the create screen through the
 * fee and the approval to the barcode. It only works once the conditions and the intro are out of
 * the way. The bank lives as long as the class, and CashTest's @Before clears codes and accepted
 * conditions, so the assertions that use single() on the codes see only this test's codes.
 */
package apptest.cash

import bankstub.einloesen
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CashCodeTest : CashTest() {

    /**
     * Looked up again on each read. single() fails unless the customer holds exactly one
     * GiroKonto, which the tests treat as the only account the create screen allows.
     */
    private val giro get() = kunde.konten.single { it.typ == "GiroKonto" }

    /** From the create screen: the amount for the only allowed account, the fee the bank asks, approval; ends on the barcode. */
    private fun createCode(button: Int, amount: String, fee: String) {
        app.waitUntil("the create screen") { app.shows(button) }
        // The first click picks the code type, and the second submits the amount so the app can
        // ask the bank for the fee.
        app.click(button).type(R.id.betrag_edit, amount).click(R.id.button)
        app.waitUntil("the fee") { app.shows(R.id.gebuehrAnzeigeText) }
        // The fee must match a whole text, euro sign included, so it has to stand in its own view;
        // on failure the message lists every text shown.
        assertTrue(app.texts().toString(), "$fee €" in app.texts())
        app.click(R.id.button)
        // Confirming the fee leads to an approval step, and its button must be pressed before the
        // barcode appears.
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitUntil("the barcode") { app.shows(R.id.ean13view) }
    }

    /** The special conditions, accepted; an amount above the limit is refused with the limit; a withdrawal code. */
    @Test
    fun withdrawalCodeAfterAcceptingConditions() {
        registerAndGoHome()
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_spardabargeld))
        app.waitUntil("the special conditions") { app.shows(R.id.allow) }
        assertTrue(app.texts().any { it.startsWith("Sonderbedingungen") })
        // The conditions show their date, and after allow the bank stores that same date as the
        // acceptance.
        assertTrue(app.texts().toString(), "01.04.2024" in app.texts())
        app.click(R.id.allow)
        app.waitUntil("the intro") { app.shows(R.id.skipControl) }
        // The stored acceptance is the shown date at midnight, not the time the button was
        // pressed.
        assertEquals("2024-04-01T00:00:00", kunde.bedingungenAkzeptiert)
        app.click(R.id.skipControl)

        app.waitUntil("the create screen") { app.shows(R.id.button_auszahlen) }
        app.click(R.id.button_auszahlen)
        assertTrue("the only allowed account is chosen", giro.bezeichnung in app.texts())
        // 600 is above the limit the error names (500,00), so nothing is created; the single()
        // further down depends on the refused attempt leaving no code.
        app.type(R.id.betrag_edit, "600").click(R.id.button)
        app.waitForText(text(R.string.error_peldatix_transaktionslimitueberschritten_auszahlung_title))
        assertTrue(app.texts().toString(), app.texts().any { it.contains(text(R.string.error_peldatix_transaktionslimitueberschritten_auszahlung_reason, "500,00")) })
        app.clickText("OK")
        app.back()
        // 50 costs a fee of 1,00, and both amounts show on the barcode screen.
        createCode(R.id.button_auszahlen, "50", "1,00")
        assertTrue(app.texts().toString(), "50,00 €" in app.texts() && "1,00 €" in app.texts())
        val code = kunde.bargeldcodes.single()
        // The bank's record uses dot decimals with two places, while the screen uses commas.
        assertEquals(listOf("AUSZAHLUNG", "50.00", "1.00", giro.iban), listOf(code.art, code.betrag.toString(), code.gebuehr.toString(), code.iban))
    }

    /** A deposit code is shown again on the next visit until it is cancelled; then the create screen follows. */
    @Test
    fun depositCodeShownUntilCancelled() {
        registerAndGoHome()
        openCashCode()
        createCode(R.id.button_einzahlen, "300", "3,00")
        // Leaving the barcode does not end the code: it stays open at the bank.
        app.back()
        app.waitFor(MainActivity::class.java)
        // An open code makes openCashCode stop at the barcode, because its waits accept ean13view.
        openCashCode()
        app.waitUntil("the barcode again") { app.shows(R.id.ean13view) && "300,00 €" in app.texts() }
        app.click(R.id.button_stornieren)
        app.clickText(text(R.string.peldatix_barcodeanzeige_prompt_stornieren_action))
        app.waitForText(text(R.string.peldatix_barcodeanzeige_dialog_stornierungerfolgreich_title))
        // The bank marks the code storniert before the success dialog is dismissed.
        assertTrue(kunde.bargeldcodes.single().storniert)
        app.clickText("OK")
        app.waitFor(MainActivity::class.java)
        openCashCode()
        // With the only code cancelled, the cash code starts again at the create screen.
        app.waitUntil("the create screen") { app.shows(R.id.button_einzahlen) }
    }

    /** The intro on the first visit, page by page to its end; the help from the menu, which can't be skipped. */
    @Test
    fun introAndHelpPages() {
        registerAndGoHome()
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_spardabargeld))
        app.waitUntil("the special conditions") { app.shows(R.id.allow) }
        app.click(R.id.allow)
        // The first pass is the intro after accepting, which has skipControl; the second is the
        // help from the menu, which has none.
        for (help in listOf(false, true)) {
            app.waitUntil("page 1") { text(R.string.peldatix_hilfe_page1_text1) in app.texts() }
            assertEquals(!help, app.shows(R.id.skipControl))
            // Pages 2 to 5 are each checked right after one nextControl click, with no wait in
            // between.
            for (page in listOf(R.string.peldatix_hilfe_page2_text1, R.string.peldatix_hilfe_page3_text1, R.string.peldatix_hilfe_page4_text1, R.string.peldatix_hilfe_page5_text1)) {
                app.click(R.id.nextControl)
                assertTrue(app.texts().toString(), text(page) in app.texts())
            }
            app.click(R.id.doneControl)
            app.waitUntil("the create screen") { app.shows(R.id.button_einzahlen) }
            // The help is opened only after the intro, so the second pass ends the loop on the
            // create screen.
            if (!help) shadowOf(app.activity).clickMenuItem(R.id.action_peldatix_help)
        }
    }

    /** Declined special conditions close the cash code and are asked for again next time. */
    @Test
    fun declinedConditionsAreAskedAgain() {
        registerAndGoHome()
        // The flow runs twice, to show that declining is not remembered and the conditions come
        // back on the second entry.
        repeat(2) {
            app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_spardabargeld))
            app.waitUntil("the special conditions") { app.shows(R.id.deny) }
            app.click(R.id.deny)
            app.waitFor(MainActivity::class.java)
        }
        assertNull(kunde.bedingungenAkzeptiert)
    }

    /** A code the cash desk takes ends with 'redeemed' and is booked; one whose time runs out ends with 'expired' only. */
    @Test
    fun redeemedOrExpiredCode() {
        registerAndGoHome()
        openCashCode()
        createCode(R.id.button_auszahlen, "100", "1,00")
        // Read before redeeming, because giro reads the bank's account afresh each time.
        val saldo = giro.saldo
        // The stub bank redeems the code directly, as a cash desk would; the app notices only as
        // device time advances, hence the 1000 ms steps in the wait.
        server.bank.einloesen(kunde.bargeldcodes.single().barcode)
        app.waitUntil("redeemed") { app.advance(1000); text(R.string.peldatix_barcodeanzeige_dialog_barcodeeingeloest_title) in app.texts() }
        assertFalse(text(R.string.peldatix_barcodeanzeige_dialog_barcodeabgelaufen_title) in app.texts())
        // The account loses the amount plus the fee: 100 + 1,00 = 101.00.
        assertEquals(saldo - "101.00".toBigDecimal(), giro.saldo)
        app.clickText("OK")
        app.waitFor(MainActivity::class.java)

        openCashCode()
        createCode(R.id.button_einzahlen, "50", "1,00")
        // Thirty minutes of device time with no redemption are enough for the deposit code to
        // expire.
        app.advance(30 * 60 * 1000L)
        app.waitForText(text(R.string.peldatix_barcodeanzeige_dialog_barcodeabgelaufen_title))
        assertFalse(text(R.string.peldatix_barcodeanzeige_dialog_barcodeeingeloest_title) in app.texts())
    }
}
