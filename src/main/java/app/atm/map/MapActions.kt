/*
 * Factory functions that build closures for the ATM map screen, each capturing a Context or a map
 * getter. Address search results become SearchOutcome2 lists, and each outcome maps to
 * MarkerOptions with a provider-specific icon and z-order. The marker updater redraws the map from
 * such a list. The camera mover animates to a location and reports the visible rectangle after the
 * camera settles, using reportVisibleRect. Both map closures ask the getter for the map on every
 * call and do nothing while it returns null.
 */
package app.atm.map

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.atm.details.showSheet
import app.atm.mapping.AtmProvider
import app.atm.mapping.AtmSearchParams
import app.atm.mapping.toAtmListings
import app.ui.views.toMarkerIcon
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocation
import de.prirovik.ihb.bankingapp.core.util.HmsLocation
import de.prirovik.ihb.bankingapp.core.util.toHmsLocation
import de.prirovik.ihb.bankingapp.core.util.toLatLng
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import de.prirovik.ihb.mobile.app.R

/**
 * Create a function that maps yellowmap search result to map results
 */
fun createSearchResultMapper(context: Context): (AddressSearchResult) -> List<SearchOutcome2> =
    { yellowmap: AddressSearchResult -> yellowmap.toAtmListings(context) }

/**
 * Function that maps a search outcome to a marker specification
 */
fun createMarkerMapper(context: Context): (SearchOutcome2) -> MarkerOptions {

    /**
     * Zwischenspeicher für die Icon-Ressourcen.
     * @see toMarkerIcon
     */
    val searchResultPin: BitmapDescriptor =
        R.drawable.ic_pin_searchresult.toMarkerIcon(context)
    // Each descriptor is created once per createMarkerMapper call and reused for every marker that
    // closure builds.
    val spardaPin = R.drawable.ic_pin_sparda.toMarkerIcon(context)
    val viacashPin = R.drawable.ic_pin_viacash.toMarkerIcon(context)
    val cashPoolPin = R.drawable.ic_pin_cashpool.toMarkerIcon(context)
    val andereAbheberPin = R.drawable.ic_pin_other.toMarkerIcon(context)
    val fallbackPin = R.drawable.ic_pin_default.toMarkerIcon(context)

    /**
     * Innere Funktion, welche ein Suchergebnis auf die Marker-Optionen abbildet.
     * Der zIndex richtet sich nach dem Anbieter:
     *  Sparda = 5
     *  Sparda-Bargeld = 4
     *  CashPool = 3
     *  Andere Abheber = 2
     *  Unbekannt = 1
     * @see AtmProvider
     */
    return { data: SearchOutcome2 ->
        when (data) {
            is SearchOutcome2.LocationFound -> MarkerOptions()
                .position(data.location.toLatLng())
                .icon(searchResultPin)
                .zIndex(0f)

            is SearchOutcome2.AddressFound -> {
                // Address markers take their raw latitude/longitude fields, while LocationFound
                // converts its location with toLatLng.
                val location = LatLng(data.marker.latitude, data.marker.longitude)

                // Both when expressions must cover every AtmProvider, so adding a provider fails
                // to compile until it gets an icon and a zIndex.
                val icon = when (data.marker.provider) {
                    AtmProvider.SpardaBank -> spardaPin
                    AtmProvider.SpardaBargeld -> viacashPin
                    AtmProvider.CashPool -> cashPoolPin
                    AtmProvider.Andere -> andereAbheberPin
                    AtmProvider.Unbekannt -> fallbackPin
                }

                // A higher zIndex draws on top where pins overlap, so a SpardaBank pin (5) hides a
                // CashPool pin (3), and the search-result pin (0) lies under all ATM pins.
                val zIndex = when (data.marker.provider) {
                    AtmProvider.SpardaBank -> 5f
                    AtmProvider.SpardaBargeld -> 4f
                    AtmProvider.CashPool -> 3f
                    AtmProvider.Andere -> 2f
                    AtmProvider.Unbekannt -> 1f
                }

                // A fresh MarkerOptions is built per outcome, so no builder is shared between
                // markers.
                MarkerOptions().position(location).icon(icon).zIndex(zIndex)
            }
        }
    }
}

/**
 * Show an error dialog for address searching errors
 */
fun createAddressErrorDialog(context: Context): ((SearchStatus) -> Unit) -> Unit {
    // Each call shows a new non-cancelable dialog, so it closes only through a button: positive
    // reports Idle and negative reports Busy.
    return { callback: (SearchStatus) -> Unit ->
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.geldautomaten_adresssuche_error_title)
            .setMessage(R.string.geldautomaten_adresssuche_error_message)
            .setPositiveButton(R.string.geldautomaten_adresssuche_error_button_positive) { _, _ ->
                callback(SearchStatus.Idle)
            }
            .setNegativeButton(R.string.geldautomaten_adresssuche_error_button_negative) { _, _ ->
                callback(SearchStatus.Busy)
            }
            .show()
    }
}

/**
 * Funktion zum Ausführen der Suche.
 *
 * @see showSheet
 * @see SearchCommand.Query2
 * @see SearchCommand.Reset
 */
fun createSelectionHandler(context: Context): (AtmSearchParams, (SearchCommand) -> Unit) -> Unit =
    { p, onCommand ->
        showSheet(context, p,
            onSearchClicked = { result -> onCommand(SearchCommand.Query2(result)) },
            onClosed = { onCommand(SearchCommand.Reset) })
    }

/**
 * Update the markers.
 */
fun createMarkerUpdater(
    getHuaweiMap: () -> HuaweiMap?,
    mapHuaweiItemToMarker: (SearchOutcome2) -> MarkerOptions,
): (List<SearchOutcome2>) -> Unit {
    // The map getter is evaluated on each update, so a map created after this factory ran is still
    // used.
    return { items: List<SearchOutcome2> ->
        with(getHuaweiMap.invoke()) {
            // return@with leaves only the with block, so the items are dropped silently while no
            // map exists.
            if (this == null) {
                return@with
            }

            // Clearing first makes the map show exactly the given list, and an empty list leaves
            // it without markers.
            this.clear()
            items.forEach {
                // The tag stores the SearchOutcome2 itself, so it can be read back from the marker
                // later.
                this.addMarker(mapHuaweiItemToMarker(it)).apply {
                    this.tag = it
                }
            }
        }
    }
}

/**
 * Setup a camera mover to the specified location in the map.
 */
fun createCameraMover(
    context: Context,
    getHuaweiMap: () -> HuaweiMap?,
): (HmsLocation, onMapRectChange: (HuaweiMapRect) -> Unit) -> Unit {
    return { location, onMapRectChange ->
        with(getHuaweiMap.invoke()) {
            if (this == null) {
                return@with
            }

            // The my-location layer is only switched on here and never switched off.
            if (PermissionRequestLocation.hasPermission(context)) {
                this.isMyLocationEnabled = true
            }

            // Zoom 15 is fixed, whatever the current zoom level is.
            this.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude, location.longitude
                    ), 15f
                )
            )

            // Each call installs a new idle listener in place of the old one. Only the latest
            // onMapRectChange is called, after this animation and after every later pan or zoom.
            this.setOnCameraIdleListener {
                reportVisibleRect(this, onMapRectChange)
            }
        }
    }
}

/**
 * Turns the visible bounds into a top-left/bottom-right rectangle.
 */
private fun reportVisibleRect(map: HuaweiMap, onMapRectChange: (HuaweiMapRect) -> Unit) {
    val region = map.projection.visibleRegion
    val bounds = region.latLngBounds
    val ne = bounds.northeast
    val sw: LatLng = bounds.southwest

    // The corners are mixed. For ne (52.6, 13.5) and sw (52.4, 13.2), topLeft is (52.6, 13.2) and
    // bottomRight is (52.4, 13.5).
    val topLeft = LatLng(ne.latitude, sw.longitude)
    val bottomRight = LatLng(sw.latitude, ne.longitude)

    onMapRectChange.invoke(HuaweiMapRect(topLeft.toHmsLocation(), bottomRight.toHmsLocation()))
}
