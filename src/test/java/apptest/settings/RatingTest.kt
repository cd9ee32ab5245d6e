/*
 * Checks when home asks for an app rating. The rating preferences are prepared before the app is
 * launched: a first-use date some months back and six launches. The tests then press the dialog's
 * yes or later button and check the store intent, the dialog on the next start and the stored
 * launch counter.
 */
package apptest.settings

import apptest.AppTest
import app.rating.AppRatingPreferences
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

class RatingTest : AppTest() {

    /**
     * Moves the first-use date back by the given number of months and adds six launches to
     * whatever count is already stored.
     */
    private fun usedSixTimesSince(months: Long) = AppRatingPreferences(RuntimeEnvironment.getApplication()).apply {
        setInitialDate(LocalDate.now().minusMonths(months))
        repeat(6) { incrementLaunchCounter() }
    }

    /** Six starts over two months: home asks for a rating; yes opens the app's store page and the next start asks nothing. */
    @Test
    fun ratingOpensTheStoreOnce() {
        // Two months and six launches meet both conditions for the rating request.
        usedSixTimesSince(2)
        registerAndGoHome()
        app.waitForText("Bewertung Text")
        app.clickText("Bewertung Schaltfläche ja")
        val store = app.externalIntents.single()
        assertEquals("market://details?id=de.prirovik.ihb.mobile.app", store.dataString)
        unlockAndGoHome()
        assertTrue("Bewertung Text" !in app.texts())
    }

    /** Six starts within the first month are not enough; "later" after a month starts the count again. */
    @Test
    fun noRatingBeforeAMonthAndLaterStartsAgain() {
        usedSixTimesSince(0)
        registerAndGoHome()
        assertTrue("Bewertung Text" !in app.texts())
        // Moves the date back two months and adds six more launches, so the next start qualifies.
        usedSixTimesSince(2)
        unlockAndGoHome()
        app.clickText("Bewertung Schaltfläche später")
        unlockAndGoHome()
        assertTrue("Bewertung Text" !in app.texts())
        // Later restarted the count, and the one start since then leaves it at 1.
        assertEquals(1, AppRatingPreferences(RuntimeEnvironment.getApplication()).launchCounter)
        // Later opens no store page.
        assertTrue(app.externalIntents.isEmpty())
    }
}
