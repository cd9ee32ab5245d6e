/*
 * Tests Secure App approval of a new template while the customer has NoOp switched off, once for a
 * usable device and once for a locked one. A helper enters a template, checks that only the Secure
 * App is offered and picks the device by name. The tests then check the app's message and whether
 * the stub stored the template. The @After turns NoOp back on, because the helper switches it off
 * on the shared customer.
 */
package apptest.payments

import bankstub.iban
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

class SecureAppApprovalTest : OrderFormTest() {

    @After
    fun noOpAgain() {
        kunde.noOp = true
    }

    /** Enters a new template and submits it while the bank offers only the Secure App; then picks the device [geraet]. */
    private fun submitTemplateFor(geraet: String) {
        registerAndGoHome()
        // NoOp is switched off after login and before the order, so it affects only this approval.
        kunde.noOp = false
        app.click(R.id.torsafen).clickText("Menü Torsafen Vorlagen")
        // The template list counts as loaded once the first stored template's name shows.
        app.waitForText(kunde.empfaenger.first().name)
        menu(R.id.action_empfaenger_add)
        app.type(R.id.empfaenger, "Erika Muster").type(R.id.iban, iban("70070000", "5566778899"))
        app.waitForText("Beispielbank Süd")
        app.click(R.id.button)
        app.waitUntil("the approval methods") { app.shows(R.id.button_secureapp) }
        // With NoOp off, the NoOp button must be absent.
        assertTrue(!app.shows(R.id.button_noop))
        app.click(R.id.button_secureapp)
        app.waitForText(geraet)
        app.clickText(geraet).clickText("OK")
    }

    /** The order waits for the chosen device on the Secure App screen and is stored once the bank reports it approved. */
    @Test
    fun approveAnOrderWithTheSecureApp() {
        submitTemplateFor("Testtelefon")
        // Either the device's screen or the result ends this wait; the success message is then
        // awaited in any case.
        app.waitUntil("the Secure App screen or its result") {
            app.texts().any { it.contains("Testtelefon") } || "Transaktionfreigabe erfolgreich" in app.texts()
        }
        app.waitForText("Transaktionfreigabe erfolgreich")
        // The template must be stored exactly once.
        assertEquals(1, kunde.empfaenger.count { it.name == "Erika Muster" })
    }

    /** A locked device is refused by the bank: the app says so and the order is not stored. */
    @Test
    fun aLockedDeviceIsRefused() {
        // The count is taken before the submit, so any template stored by it would change the
        // size.
        val vorher = kunde.empfaenger.size
        submitTemplateFor("Alttablet")
        app.waitForText("Fehler Transaktionfreigabe SecureApp Gerät gesperrt")
        assertEquals(vorher, kunde.empfaenger.size)
    }
}
