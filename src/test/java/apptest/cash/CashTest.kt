/*
 * Base for the cash tests that adds a local places stub next to the AppTest bank. One PlacesServer
 * is started per test class, and before each test YellowMapClients is pointed at its port. The
 * helpers place the device through the shadowed LocationManager, work out which stub ATMs the map
 * should show, and read the map's markers by position. Others drive the address search and open
 * the cash code from home, whether the conditions, the intro or an open code come first.
 */
package apptest.cash

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.network.YellowMapClients
import apptest.AppTest
import com.huawei.hms.maps.MapView
import de.prirovik.ihb.mobile.app.R
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import placesstub.Place
import placesstub.PlacesServer
import placesstub.Street
import placesstub.distance

/** Base of the cash tests: besides the stand-in bank, a stand-in place search per test class. */
abstract class CashTest : AppTest() {

    /**
     * A getter, so it always reads the places of the class's current server.
     */
    val places get() = placesServer.places

    @Before
    fun pointAtPlacesWithoutCodes() {
        // Set before every test because the port is known only once startPlaces has run.
        YellowMapClients.baseUrl = "http://127.0.0.1:$placesPort"
        // The bank lives as long as the class: codes and accepted conditions of an earlier test are gone.
        kunde.bargeldcodes.clear()
        kunde.bedingungenAkzeptiert = null
    }

    fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Puts the device at [s] with GPS on, or switches GPS off. */
    val locationManager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun locateAt(s: Street?) {
        val lm = locationManager
        // GPS is enabled exactly when a street is given; with null it is switched off and no
        // location is sent.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, s != null)
        // The fix carries the current wall-clock time and an accuracy of 5 m.
        if (s != null) shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = s.lat; longitude = s.lng; time = System.currentTimeMillis(); accuracy = 5f
        })
    }

    /** The stand-in's ATMs of [operators] within 500 m of [s] (the map's view around it); branches are no ATMs. */
    fun atmsNear(s: Street, vararg operators: String) = places.places.filter { p ->
        p.codes.any { it in operators } && "FILIALE_HAUSBANK" !in p.codes && distance(s.lat, s.lng, p.lat, p.lng) < 500
    }

    /**
     * Positions as lat to lng pairs, the same key shape markers() returns.
     */
    fun at(p: Place) = p.lat to p.lng
    fun at(s: Street) = s.lat to s.lng

    /** The markers the map shows, by position. */
    fun markers(): Map<Pair<Double, Double>, View> {
        val map = app.view<MapView>(R.id.hmap)
        // Only shown children whose contentDescription starts with "marker" count. The position is
        // parsed from the parenthesised "(a,b)" part, so "marker (52.5,13.4)" gives 52.5 to 13.4,
        // and a description without it fails on !!.
        return (0 until map.childCount).map { map.getChildAt(it) }
            .filter { it.isShown && it.contentDescription?.startsWith("marker") == true }
            .associateBy { v -> Regex("\\((.*),(.*)\\)").find(v.contentDescription)!!.destructured.let { (a, b) -> a.toDouble() to b.toDouble() } }
    }

    /** Opens the search form, types [typed], waits for and picks the suggestion [pick], searches. */
    fun searchAddress(typed: String, pick: String) {
        // The search form is opened from the menu only when its field is not shown yet.
        if (!app.shows(R.id.suche_edit)) shadowOf(app.activity).clickMenuItem(R.id.action_search)
        app.view<View>(R.id.suche_edit).requestFocus()
        app.type(R.id.suche_edit, typed)
        // Each check advances device time by 300 ms so that delayed suggestion work can run.
        app.waitUntil("the suggestion '$pick'") { app.advance(300); pick in app.texts() }
        app.clickText(pick).click(R.id.button_search)
    }

    /** From home: the cash code, accepting the special conditions and leaving the intro where they come. */
    fun openCashCode() {
        app.click(R.id.bargeld).clickText(text(R.string.toolbar_bargeld_spardabargeld))
        // Three screens can come first: conditions not yet accepted, the create screen, or the
        // barcode of an open code.
        app.waitUntil("the cash code") { app.shows(R.id.allow) || app.shows(R.id.button_auszahlen) || app.shows(R.id.ean13view) }
        if (app.shows(R.id.allow)) app.click(R.id.allow)
        // After accepting, the intro may follow; the create screen and an open code need no
        // further step.
        app.waitUntil("the cash code") { app.shows(R.id.skipControl) || app.shows(R.id.button_auszahlen) || app.shows(R.id.ean13view) }
        if (app.shows(R.id.skipControl)) app.click(R.id.skipControl)
    }

    companion object {
        /**
         * Shared by all tests of the class, and unset until startPlaces runs.
         */
        lateinit var placesServer: PlacesServer
        var placesPort = 0

        @BeforeClass @JvmStatic
        fun startPlaces() {
            placesServer = PlacesServer()
            // start returns the port the stub listens on.
            placesPort = placesServer.start()
        }

        @AfterClass @JvmStatic
        fun stopPlaces() = placesServer.stop()
    }
}
