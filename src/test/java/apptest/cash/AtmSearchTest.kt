/*
 * Tests the ATM map search from three places: logged in from the cash menu, from the app password
 * screen without logging in, and from the cash code screen. Each test fixes the device location
 * with locateAt and answers the permission request. It then compares the shown markers, keyed by
 * position, with the ATMs the place stub has near that spot for the chosen operator codes. It also
 * covers ATM details, the route intent, the form's operator checkboxes, a refused location, no
 * fix, and an unknown address.
 */
package apptest.cash

import android.location.LocationManager
import android.view.View
import android.widget.Checkable
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AtmSearchTest : CashTest() {

    /**
     * Operator codes of the bank's own ATMs and its pool, the set the map shows before the form is
     * touched.
     */
    private val bankAndPool = arrayOf("GAA_HAUSBANK", "GAA_CASHPOOL")

    /**
     * Keeps waiting until the marker positions equal the expected set exactly; a missing or extra
     * marker keeps the wait going.
     */
    private fun expectMarkers(what: String, expected: Set<Pair<Double, Double>>) =
        app.waitUntil(what) { markers().keys == expected }

    /** Logged in, from the cash menu: the app asks for the location and shows the ATMs of the bank and its pool
     *  around the device (no branch, no other operator); an ATM's details with its opening hours; the route to it. */
    @Test
    fun nearbyAtmsWithDetailsAndRoute() {
        registerAndGoHome()
        val here = places.hauptstrasse
        locateAt(here)
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_geldautomatensuche))
        app.answerPermissions()
        val atms = atmsNear(here, *bankAndPool)
        // Exactly two ATMs are expected around this spot, one of them in the pool.
        assertEquals(2, atms.size)
        expectMarkers("the ATMs around", atms.map { at(it) }.toSet())

        val pool = atms.single { "GAA_CASHPOOL" in it.codes }
        // markers() maps a position to its marker view; getValue throws if the pool ATM has no
        // marker.
        markers().getValue(at(pool)).performClick()
        app.waitForText(pool.name)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.any { it.contains(pool.street.name) && it.contains(pool.houseNo) })
        // Weekday hours with a lunch break, built from the app's own string resource and four
        // times.
        assertTrue(texts.toString(), text(R.string.geldautomaten_details_oeffnungszeiten_mittagspause, "08:30", "12:30", "14:00", "18:00") in texts)
        // Saturday has only a morning, Sunday no hours: six days are listed.
        assertTrue(texts.toString(), text(R.string.geldautomaten_details_oeffnungszeiten_durchgehend, "09:00", "12:00") in texts)
        assertFalse(texts.toString(), text(R.string.geldautomaten_details_oeffnungszeiten_sunday) in texts)
        assertTrue(texts.toString(), pool.parking in texts)

        app.click(R.id.button_route)
        // The route leaves the app as an intent whose destination is the ATM's latitude and
        // longitude.
        assertEquals("petalmaps://navigation?daddr=${pool.lat},${pool.lng}", app.externalIntents.last().dataString)
    }

    /** Without logging in, from the app password screen, GPS off: the search form opens; searching with no address
     *  searches nothing; an address picked from the suggestions shows its spot and the ATMs around it; a second one too. */
    @Test
    fun addressSearchWithoutLogin() {
        registerAndGoHome()
        // After the relaunch the test waits for LanbevoActivity and taps its ATM search button
        // without logging in.
        app.relaunch()
        app.waitFor(LanbevoActivity::class.java)
        // locateAt(null) gives no position, so the search form opens instead of the map.
        locateAt(null)
        app.click(R.id.button_geldautomatensuche)
        app.answerPermissions()
        app.waitUntil("the search form") { app.shows(R.id.suche_edit) }
        app.click(R.id.button_search)
        // Searching with an empty field closes the form and puts no marker on the map.
        assertFalse(app.shows(R.id.suche_edit))
        assertTrue(markers().isEmpty())

        // Each pair is a partial text to type and the street whose suggestion gets picked. The
        // exact marker set shows the second search replaced the first one's markers.
        for ((typed, street) in listOf("bahnhofstr" to places.bahnhofstrasse, "Linden Beispielh" to places.lindenweg)) {
            searchAddress(typed, "${street.name}, ${street.zip} ${street.city}")
            // Expected markers are the searched spot itself plus the ATMs around it.
            expectMarkers("the spot and the ATMs around ${street.name}", setOf(at(street)) + atmsNear(street, *bankAndPool).map { at(it) })
        }
    }

    /** The search form's operators: the last one can't be switched off; the cash code partners exclude the others. */
    @Test
    fun operatorsOfTheSearchForm() {
        registerAndGoHome()
        val here = places.marktplatz
        locateAt(here)
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_geldautomatensuche))
        app.answerPermissions()
        expectMarkers("the ATMs around", atmsNear(here, *bankAndPool).map { at(it) }.toSet())
        fun checked(id: Int) = app.view<View>(id).let { it as Checkable }.isChecked

        shadowOf(app.activity).clickMenuItem(R.id.action_search)
        // The bank box is unchecked first; the pool box then stays checked, since unchecking it
        // would leave no operator.
        app.click(R.id.sparda_bank_checkbox).click(R.id.cashpool_checkbox)
        assertTrue("the last operator stays", checked(R.id.cashpool_checkbox))
        // Once other operators are checked, the pool can be unchecked, leaving only other
        // operators for the search.
        app.click(R.id.andere_checkbox).click(R.id.cashpool_checkbox).click(R.id.button_search)
        expectMarkers("the other operators' ATMs", atmsNear(here, "GAA_ANDERE").map { at(it) }.toSet())

        shadowOf(app.activity).clickMenuItem(R.id.action_search)
        app.click(R.id.sparda_bargeld_checkbox)
        // Checking the cash code partners clears the other operators' box.
        assertFalse(checked(R.id.andere_checkbox))
        app.click(R.id.button_search)
        expectMarkers("the cash code partners", atmsNear(here, "GAA_BARGELD").map { at(it) }.toSet())
    }

    /** From the cash code screen the map shows only its partners, and the form offers no other operator. */
    @Test
    fun partnersOfTheCashCode() {
        registerAndGoHome()
        val here = places.hauptstrasse
        locateAt(here)
        openCashCode()
        app.click(R.id.button_peldatix_open_yellowmap)
        app.answerPermissions()
        assertTrue(text(R.string.geldautomaten_suche_title_peldatix) in app.texts())
        val partners = atmsNear(here, "GAA_BARGELD")
        assertTrue(partners.isNotEmpty())
        expectMarkers("the partners", partners.map { at(it) }.toSet())
        shadowOf(app.activity).clickMenuItem(R.id.action_search)
        // On this path the form shows only the cash code partners' box.
        assertEquals(listOf(false, false, false, true), listOf(R.id.sparda_bank_checkbox, R.id.cashpool_checkbox,
            R.id.andere_checkbox, R.id.sparda_bargeld_checkbox).map { app.shows(it) })
    }

    /** Location refused: the app explains why it asks; declining leads to the search form. An address the place
     *  search can't find: an error, then the form again, empty. */
    @Test
    fun noLocationAndUnknownAddress() {
        registerAndGoHome()
        locateAt(places.hauptstrasse)
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_geldautomatensuche))
        // Denying permission brings the rationale text, and its negative button leads to the
        // search form.
        app.answerPermissions(allow = false)
        app.waitForText(text(R.string.permission_rationale_message_location_geldautomatensuche))
        app.clickText(text(R.string.permission_denied_button_negative))
        app.waitUntil("the search form") { app.shows(R.id.suche_edit) }

        val ring = places.ringstrasse
        app.view<View>(R.id.suche_edit).requestFocus()
        app.type(R.id.suche_edit, "Ring")
        // Each poll calls app.advance(300) before checking, so delayed suggestion work gets to
        // run.
        app.waitUntil("the suggestion") { app.advance(300); "${ring.name}, ${ring.zip} ${ring.city}" in app.texts() }
        app.clickText("${ring.name}, ${ring.zip} ${ring.city}")
        // The street is removed from the stub after it was picked, so the search can't find it.
        // The finally block puts it back into places even if an assertion fails.
        places.streets.remove(ring)
        try {
            app.click(R.id.button_search)
            app.waitForText(text(R.string.geldautomaten_adresssuche_error_message))
            app.clickText(text(R.string.geldautomaten_adresssuche_error_button_positive))
            app.waitUntil("the search form again") { app.shows(R.id.suche_edit) }
            // After the error the field is empty and the map has no markers.
            assertEquals("", app.view<android.widget.TextView>(R.id.suche_edit).text.toString())
            assertTrue(markers().isEmpty())
        } finally {
            places.streets.add(ring)
        }
    }

    /** GPS on, but no fix comes before the location request runs out: the search form opens. */
    @Test
    fun noFixLeadsToTheSearchForm() {
        registerAndGoHome()
        // GPS is enabled, but no location is set, so no fix arrives.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_geldautomatensuche))
        app.answerPermissions()
        // Each poll advances 1000 ms until the location request runs out and the form shows.
        app.waitUntil("the search form") { app.advance(1000); app.shows(R.id.suche_edit) }
        assertTrue(markers().isEmpty())
    }

    /** An ATM's details without address addons: no addon row, and the address is street and number, zip and town alone. */
    @Test
    fun atmDetailsShowNoEmptyAddonRow() {
        registerAndGoHome()
        val here = places.hauptstrasse
        locateAt(here)
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_geldautomatensuche))
        app.answerPermissions()
        val pool = atmsNear(here, *bankAndPool).single { "GAA_CASHPOOL" in it.codes }
        app.waitUntil("the ATM") { at(pool) in markers() }
        markers().getValue(at(pool)).performClick()
        app.waitForText(pool.name)
        // An ATM without addons shows no addon row view.
        assertFalse(app.shows(R.id.addon))
        // The address joins street and number, then zip and town, with nothing between them.
        assertTrue(app.texts().toString(), "${pool.street.name} ${pool.houseNo}, ${pool.street.zip} ${pool.street.city}" in app.texts())
    }
}
