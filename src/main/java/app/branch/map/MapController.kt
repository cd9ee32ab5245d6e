/*
 * Places one marker per branch on a GoogleMap and moves its camera between all branches, a
 * selected branch and the user. setBranches fills the marker-to-branch table and installs the tap
 * listeners. selectBranch and the camera logic behind showLocation both read that table, so they
 * see branches only after setBranches has run. Taps on markers and on the empty map reach the
 * caller through the single callback given to setBranches.
 */
package app.branch.map

import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.mobile.app.R

/**
 * Google maps twin of BranchMarkerController: owns the branch markers on one map, hands a tapped
 * branch (or null for a tap on the map) back, highlights the selected branch and follows the user.
 */
class MapController(private val mapView: MapView,
                    private val map: GoogleMap) {

    /**
     * Maps each drawn marker back to its branch. Taps look the branch up here, and selectBranch
     * and animateToUser walk its entries.
     */
    private val markers = mutableMapOf<Marker, Filiale>()

    fun setBranches(filialen: List<Filiale>,
                    onFilialeSelected: (Filiale?) -> Unit) {

        mapView.visibility = View.VISIBLE

        // The bounds cover every branch so the first camera move shows them all.
        val bounds = LatLngBounds.builder()

        for (filiale in filialen) {
            val marker = addMarker(bounds, filiale)
            markers[marker] = filiale
        }

        // Both listeners replace any earlier ones, so only the callback from the latest call is
        // notified.
        map.setOnMarkerClickListener { marker -> onMarkerClicked(onFilialeSelected, marker) }
        map.setOnMapClickListener { onFilialeSelected(null) }

        // The listeners are in place even with no branches. The return is needed because
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included.
        if (filialen.isEmpty()) return

        // The view's own width and height are passed with 24 dp padding so the outermost markers
        // stay clear of the edge.
        val cameraUpdate = CameraUpdateFactory
            .newLatLngBounds(bounds.build(), mapView.width, mapView.height, DeviceUtils.dpToPx(24f))

        map.animateCamera(cameraUpdate)
    }

    /**
     * No permission check is made here, so the caller must already hold location permission.
     * Enabling the my-location layer without it throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun showLocation(location: Location, animateCamera: Boolean) {
        map.isMyLocationEnabled = true

        // With animateCamera false, only the location layer is switched on and the camera stays
        // where it is.
        if (animateCamera) {
            animateToUser(location)
        }
    }

    fun selectBranch(filiale: Filiale?) {
        // Every marker is reset to the normal icon, and at most the matching id gets the selected
        // one. A null branch clears all highlights.
        for ((marker, it) in markers) {
            // Branches are matched by id, not by instance, so a Filiale object from another source
            // still finds its marker.
            if (filiale != null && it.id == filiale.id) {
                setMarkerIcon(marker, true)

                val geokoordinaten = filiale.adresse.geokoordinaten
                // newLatLng only pans to the branch and keeps the current zoom.
                map.animateCamera(
                    CameraUpdateFactory.newLatLng(LatLng(geokoordinaten.breitengrad, geokoordinaten.laengengrad)))
            } else {
                setMarkerIcon(marker, false)
            }
        }
    }

    private fun onMarkerClicked(onFilialeSelected: (Filiale?) -> Unit, marker: Marker): Boolean {
        // A marker missing from the table yields null, which the caller receives just as if the
        // empty map had been tapped.
        onFilialeSelected(markers[marker])
        // Returning true consumes the tap, so the map's default marker behaviour does not run.
        return true
    }

    private fun setMarkerIcon(marker: Marker, selected: Boolean) {
        // The drawable is loaded and turned into a bitmap on every call. If it cannot be loaded,
        // the marker keeps its present icon.
        val id = if (selected) R.drawable.ic_marker_selected else R.drawable.ic_marker
        val drawable = ResourcesCompat.getDrawable(mapView.resources, id, null)

        drawable?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it.toBitmap())) }
    }

    private fun addMarker(bounds: LatLngBounds.Builder, filiale: Filiale): Marker {
        val position = LatLng(filiale.adresse.geokoordinaten.breitengrad,
            filiale.adresse.geokoordinaten.laengengrad)

        // Every position also widens the caller's bounds, which setBranches uses for its opening
        // camera move.
        bounds.include(position)

        val marker = map.addMarker(MarkerOptions().position(position))
        setMarkerIcon(marker, false)

        return marker
    }

    /**
     * Returns metres, which distanceBetween writes into the first slot of the array.
     */
    private fun distanceMeters(location1: LatLng, location2: LatLng): Float {
        val results = FloatArray(1)

        Location.distanceBetween(
            location1.latitude, location1.longitude,
            location2.latitude, location2.longitude,
            results)

        return results[0]
    }

    /**
     * With no markers, or the nearest branch within 15 km, zooms to the user at level 10;
     * otherwise frames the user and the nearest branch with 48 dp padding.
     */
    private fun animateToUser(userLocation: Location) {
        val userLatLng = LatLng(userLocation.latitude, userLocation.longitude)
        // Every marker is measured. The result is null when setBranches has not run or got an
        // empty list.
        val nearest = markers.keys.map { it.position }.minByOrNull { distanceMeters(userLatLng, it) }

        // Example: a nearest branch 8 km away gives the zoom-10 view on the user. One 20 km away
        // exceeds 15000 m, so the camera frames both points.
        val cameraUpdate = if (nearest == null || distanceMeters(userLatLng, nearest) <= 15000f) {
            CameraUpdateFactory.newLatLngZoom(userLatLng, 10f)
        } else {
            val bounds = LatLngBounds.builder()
                .include(nearest)
                .include(userLatLng)
                .build()

            CameraUpdateFactory.newLatLngBounds(
                bounds, mapView.width, mapView.height, DeviceUtils.dpToPx(48f))
        }

        map.animateCamera(cameraUpdate)
    }
}
