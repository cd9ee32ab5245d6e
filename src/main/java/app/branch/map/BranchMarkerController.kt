/*
 * Draws one marker per branch on a given map and maps each marker back to its branch, so clicks
 * are reported as a branch, or as null for a click on empty map, through the callback given to
 * showFilialen. Highlighting swaps every marker's icon between the selected and normal drawable
 * and centers the camera on the chosen branch. When a user location arrives, the camera either
 * zooms onto the user or fits the user together with the nearest branch marker, depending on that
 * marker's distance.
 */
package app.branch.map

import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.mobile.app.R

class BranchMarkerController(private val mapView: MapView,
                             private val map: HuaweiMap) {

    /**
     * Drives click lookup, highlighting and the nearest-branch search; it is empty until
     * showFilialen runs.
     */
    private val markers = mutableMapOf<Marker, Filiale>()

    fun showFilialen(filialen: List<Filiale>,
                     onFilialeSelected: (Filiale?) -> Unit) {

        mapView.visibility = View.VISIBLE

        // Filled as a side effect of addMarker, so the camera fit covers every added branch.
        val bounds = LatLngBounds.builder()

        for (filiale in filialen) {
            val marker = addMarker(bounds, filiale)
            markers[marker] = filiale
        }

        // Add click listener

        map.setOnMarkerClickListener { marker -> onMarkerClicked(onFilialeSelected, marker) }
        map.setOnMapClickListener { onMapClicked(onFilialeSelected, it) }

        // Animate branch locations
        if (filialen.isEmpty()) return
        val currentBounds = bounds.build()
        // Uses 24 dp padding on each side and passes the view's current width and height
        // explicitly.
        val cameraUpdate = CameraUpdateFactory
            .newLatLngBounds(currentBounds, mapView.width, mapView.height, DeviceUtils.dpToPx(24f))

        map.animateCamera(cameraUpdate)
    }

    /**
     * Suppressed because the fragment only calls this after a location fix, which requires the
     * permission.
     */
    @SuppressLint("MissingPermission")
    fun showUserLocation(location: Location, animateCamera: Boolean) {
        map.isMyLocationEnabled = true

        if (animateCamera) {
            animateToUser(location)
        }
    }

    fun highlightFiliale(filiale: Filiale?) {
        for((marker, it) in markers) {
            // Matching is by id rather than by instance; a null branch leaves every marker
            // unselected and the camera unmoved.
            if (filiale != null && it.id == filiale.id) {
                // Marker for selected filiale.
                setMarkerIcon(marker, true)

                val (latitude, longitude) = filiale.adresse.geokoordinaten

                map.animateCamera(
                    CameraUpdateFactory.newLatLng(LatLng(longitude, latitude)))
            } else {
                // Marker for other filialen.
                setMarkerIcon(marker, false)
            }
        }
    }

    private fun onMapClicked(onFilialeSelected: (Filiale?) -> Unit, ignored: LatLng) {
        onFilialeSelected(null)
    }

    private fun onMarkerClicked(onFilialeSelected: (Filiale?) -> Unit, marker: Marker): Boolean {
        onFilialeSelected(markers[marker])
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not also run.
        return true
    }

    /**
     * Loads the drawable and converts it to a bitmap anew on every call.
     */
    private fun setMarkerIcon(marker: Marker, selected: Boolean) {
        val id = if (selected) R.drawable.ic_marker_selected else R.drawable.ic_marker
        val drawable = ResourcesCompat
            .getDrawable(mapView.resources, id, null)

        val bitmap = BitmapDescriptorFactory.fromBitmap(drawable?.toBitmap())
        marker.setIcon(bitmap)
    }

    /**
     * Besides returning the marker, widens the shared bounds builder to include the branch
     * position.
     */
    private fun addMarker(bounds: LatLngBounds.Builder, filiale: Filiale): Marker {
        val lat = LatLng(filiale.adresse.geokoordinaten.breitengrad,
            filiale.adresse.geokoordinaten.laengengrad)

        bounds.include(lat)

        val marker = map.addMarker(MarkerOptions().position(lat))
        setMarkerIcon(marker, false)

        return marker
    }

    /**
     * Linear scan over all markers; returns null when there are none, and on equal distances keeps
     * the first one found because the comparison is strict.
     */
    private fun findNearest(filialen: Map<Marker, Filiale>, userLatLng: LatLng): LatLng? {
        var nearest : LatLng? = null
        var minDistance = Float.MAX_VALUE

        for (entry in filialen.entries) {
            val position = entry.key.position
            val distance = distanceMeters(userLatLng, position)

            if (minDistance > distance) {
                minDistance = distance
                nearest = position
            }
        }

        return nearest
    }

    /**
     * Location.distanceBetween writes the distance in meters into results[0].
     */
    private fun distanceMeters(location1: LatLng, location2: LatLng): Float {
        val results = FloatArray(1)

        Location.distanceBetween(
            location1.latitude, location1.longitude,
            location2.latitude, location2.longitude,
            results)

        return results[0]
    }

    private fun animateToUser(userLocation: Location) {
        val userLatLng = LatLng(userLocation.latitude, userLocation.longitude)
        val nearest = findNearest(markers, userLatLng)
        // Zoom to the user unless the nearest branch is more than 15 km away
        val shouldUseZoom = nearest?.let {
            distanceMeters(userLatLng, it) <= 15000f
        } ?: true

        // E.g. a nearest branch 8 km away gives zoom 10 centered on the user; 20 km away gives a
        // bounds fit of user and branch with 48 dp padding. With no markers nearest is null and
        // zoom is used.
        val cameraUpdate = if (shouldUseZoom) {
            CameraUpdateFactory.newLatLngZoom(userLatLng, 10f)
        } else {
            val bounds = LatLngBounds.builder()
                .include(nearest!!)
                .include(userLatLng)
                .build()

            CameraUpdateFactory.newLatLngBounds(
                bounds, mapView.width, mapView.height, DeviceUtils.dpToPx(48f))
        }

        map.animateCamera(cameraUpdate)
    }

}
