/*
 * Builds closures that drive the ATM map screen. addressSearchMapper turns an AddressSearchResult
 * into a list of HuaweiSearchOutcome, and markerRenderer draws that list using the MarkerOptions
 * from markerOptionsMapper. Both markerRenderer and centerOnLocation fetch the map through
 * getGoogleMap at call time, so they do nothing while it returns null. centerOnLocation reports
 * the visible area as a MapRect, while showSearchError and addressPicker pass user choices back
 * through callbacks.
 */
package app.atm.map

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocation
import de.prirovik.ihb.bankingapp.core.util.GeoLocation
import de.prirovik.ihb.bankingapp.core.util.toGeoLocation
import de.prirovik.ihb.bankingapp.core.util.toLatLng
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import de.prirovik.ihb.mobile.app.R
import app.atm.details.showSheet
import app.atm.mapping.AtmProvider
import app.atm.mapping.AtmSearchParams
import app.atm.mapping.toAtmList
import app.ui.views.toBitmapDescriptor

/**
 * Each pin bitmap is created once when the mapper is built, not once per item, so the returned
 * lambda reuses the same descriptors for every marker.
 */
internal fun markerOptionsMapper(context: Context): (HuaweiSearchOutcome) -> MarkerOptions {
    val pinSearchResult = R.drawable.ic_pin_searchresult.toBitmapDescriptor(context)
    val pinSparda = R.drawable.ic_pin_sparda.toBitmapDescriptor(context)
    val pinViaCash = R.drawable.ic_pin_viacash.toBitmapDescriptor(context)
    val pinCashPool = R.drawable.ic_pin_cashpool.toBitmapDescriptor(context)
    val pinOther = R.drawable.ic_pin_other.toBitmapDescriptor(context)
    val pinDefault = R.drawable.ic_pin_default.toBitmapDescriptor(context)

    return { item ->
        when (item) {
            is HuaweiSearchOutcome.LocationFound -> {
                // The searched location gets z-index 0, which puts it below every ATM pin.
                MarkerOptions()
                    .position(item.location.toLatLng())
                    .icon(pinSearchResult)
                    .zIndex(0f)
            }
            is HuaweiSearchOutcome.AddressFound -> {
                val location = LatLng(
                    item.marker.latitude,
                    item.marker.longitude
                )
                // Both when blocks cover every AtmProvider with no else branch, so a new provider
                // must be added to each of them.
                val pin = when (item.marker.provider) {
                    AtmProvider.SpardaBank -> pinSparda
                    AtmProvider.SpardaBargeld -> pinViaCash
                    AtmProvider.CashPool -> pinCashPool
                    AtmProvider.Andere -> pinOther
                    AtmProvider.Unbekannt -> pinDefault
                }

                // A higher z-index draws on top where pins overlap, so a SpardaBank pin at 5
                // covers an Unbekannt pin at 1.
                val zIndex = when (item.marker.provider) {
                    AtmProvider.SpardaBank -> 5f
                    AtmProvider.SpardaBargeld -> 4f
                    AtmProvider.CashPool -> 3f
                    AtmProvider.Andere -> 2f
                    AtmProvider.Unbekannt -> 1f
                }

                MarkerOptions()
                    .position(location)
                    .icon(pin)
                    .zIndex(zIndex)
            }
        }
    }
}

internal fun addressSearchMapper(context: Context): (AddressSearchResult) -> List<HuaweiSearchOutcome> {
    return {
        it.toAtmList(context)
    }
}

internal fun markerRenderer(
    getGoogleMap: () -> GoogleMap?,
    mapItemToMarker: (HuaweiSearchOutcome) -> MarkerOptions
): (List<HuaweiSearchOutcome>) -> Unit {
    // Clearing first makes each call replace all markers from earlier calls. Each marker's tag is
    // set to its item, so the item can be read back from the marker later.
    return { items ->
        getGoogleMap()?.let { map ->
            map.clear()
            items.forEach { item ->
                map.addMarker(mapItemToMarker(item)).setTag(item)
            }
        }
    }
}

internal fun centerOnLocation(
    context: Context,
    getGoogleMap: () -> GoogleMap?
): (GeoLocation, (MapRect) -> Unit) -> Unit {
    // Turns the visible bounds into northwest and southeast corners. For example, southwest (48.1,
    // 11.5) and northeast (48.2, 11.6) give northwest (48.2, 11.5) and southeast (48.1, 11.6).
    fun moveCameraToRect(map: GoogleMap, mapRectChange: (MapRect) -> Unit) {
        map.projection.visibleRegion.latLngBounds.apply {
            val northWest = LatLng(northeast.latitude, southwest.longitude)
            val southEast = LatLng(southwest.latitude, northeast.longitude)

            mapRectChange(MapRect(northWest.toGeoLocation(), southEast.toGeoLocation()))
        }
    }

    return { location, mapRectChange ->
        val map = getGoogleMap()

        if (map != null) {
            // The Maps SDK throws a SecurityException if the my-location layer is enabled without
            // location permission, so the layer is only switched on when permission is granted.
            if (PermissionRequestLocation.hasPermission(context)) {
                map.isMyLocationEnabled = true
            }
            // Centers on the location at zoom level 15 without animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
            // The rect is read only after the map has loaded, so the visible region reflects the
            // camera move above.
            map.setOnMapLoadedCallback {
                moveCameraToRect(map, mapRectChange)
            }
        }
    }
}

/**
 * The dialog cannot be dismissed by back or outside tap, so the callback always gets Completed or
 * Cancelled.
 */
internal fun showSearchError(context: Context): ((SearchOutcome) -> Unit) -> Unit {
    return { callback ->
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.geldautomaten_adresssuche_error_title)
            .setMessage(R.string.geldautomaten_adresssuche_error_message)
            .setPositiveButton(R.string.geldautomaten_adresssuche_error_button_positive) { _, _ ->
                callback(SearchOutcome.Completed)
            }
            .setNegativeButton(R.string.geldautomaten_adresssuche_error_button_negative) { _, _ ->
                callback(SearchOutcome.Cancelled)
            }
            .show()
    }
}

/**
 * The sheet's first callback forwards its value wrapped in Query2, and the second reports
 * ClearSearch.
 */
internal fun addressPicker(context: Context): (AtmSearchParams, (SearchAction) -> Unit) -> Unit {
    return { parameter, callback ->
        showSheet(
            context,
            parameter,
            { callback(SearchAction.Query2(it)) },
            { callback(SearchAction.ClearSearch) }
        )
    }
}
