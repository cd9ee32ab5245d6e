/*
 * Drives the online PIN change through the settings UI and checks the PIN the bank holds for the
 * customer. A repeat that does not match the new PIN leaves the bank's PIN and the form as they
 * were, with no approval step. A matching repeat takes effect only after the NoOp approval, and
 * the test then runs a full unlock and login.
 */
package apptest.settings

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The online PIN, changed from home's bank-connections menu. */
class OnlinePinChangeTest : AppTest() {

    /** A repeat that differs from the new PIN sends nothing; the matching one, approved with NoOp, is the PIN the next login checks. */
    @Test
    fun onlinePinChangedWithApproval() {
        registerAndGoHome()
        // Kept so the test can show that the first, mismatched attempt leaves the bank's PIN
        // untouched.
        val alt = kunde.pin
        app.click(R.id.bankverbindungen).clickText("Menü Bankverbindungen Onlinepinändern")
        app.waitUntil("the PIN form") { app.shows(R.id.onlinepin_old) }
        // Each enter moves the focus on to the next field, which commits the typed value; the
        // repeat 246812 differs from 246813 in its last digit.
        app.enter(R.id.onlinepin_old, alt, R.id.onlinepin_new).enter(R.id.onlinepin_new, "246813", R.id.onlinepin_new_repeat)
            .enter(R.id.onlinepin_new_repeat, "246812", R.id.onlinepin_old).click(R.id.button_change)
        assertFalse(app.shows(R.id.button_noop))
        assertTrue(app.shows(R.id.onlinepin_old))
        assertEquals(alt, kunde.pin)
        // Only the repeat is typed again; the old and new fields keep the values from the first
        // attempt.
        app.enter(R.id.onlinepin_new_repeat, "246813", R.id.onlinepin_old).click(R.id.button_change)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Onlinepin ändern Transaktion erfolgreich")
        assertEquals("246813", kunde.pin)
        unlockAndGoHome()
    }
}
