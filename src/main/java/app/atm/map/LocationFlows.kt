/*
 * Each function captures a context and returns a lambda that does its work only when invoked and
 * answers through its callback. GPS state and last known location are read once from
 * LocationManager. The fresh fix comes from the fused provider and is raced against a main-looper
 * timeout, so exactly one answer arrives.
 */
package app.atm.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import de.prirovik.ihb.bankingapp.core.util.toGeoLocation
import java.time.Duration

/**
 * Google twin of the location providers: GPS state, last known location and one fresh location,
 * as callback-taking lambdas for AtmMapController.
 */
object LocationFlows {
    /**
     * Reports once per invocation; a later change of the GPS setting is not observed. A device
     * with only network location enabled still yields Manual.
     */
    fun observeGpsStatus(context: Context): ((SearchMode) -> Unit) -> Unit = { callback ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, as in the Huawei twin.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        callback(if (isGpsEnabled) SearchMode.Nearby else SearchMode.Manual)
    }

    /**
     * Without fine or coarse permission no lookup is made and Unavailable is reported. The same
     * happens when neither provider has a cached fix.
     */
    fun observeLastKnownLocation(context: Context): ((LocationUpdate) -> Unit) -> Unit = { callback ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var lastKnownLocation: Location? = null

        if (hasLocationPermission(context)) {
            // The GPS fix wins whenever it exists.
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

        callback(lastKnownLocation?.let { LocationUpdate.Available(it.toGeoLocation()) } ?: LocationUpdate.Unavailable)
    }

    /**
     * One high-accuracy fix that expires after maxDuration; when it expires without a fix, a
     * timeout on the main looper reports Unavailable. Without permission Unavailable is reported
     * at once.
     */
    fun observeLocationUpdates(context: Context): (Duration, (AreaAvailability) -> Unit) -> Unit = { maxDuration, callback ->
        if (hasLocationPermission(context)) {
            // The expiration and the timeout below both use maxDuration; with
            // Duration.ofSeconds(10), each is 10000 ms.
            val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setExpirationDuration(maxDuration.toMillis())

            val timeoutHandler = Handler(Looper.getMainLooper())
            // Guards against a second report: whichever of the timeout and the location result
            // comes first sets it, and the other then does nothing. Both run on the main looper,
            // so they never interleave.
            var delivered = false
            timeoutHandler.postDelayed({
                if (!delivered) {
                    delivered = true
                    callback(AreaAvailability.Unavailable)
                }
            }, maxDuration.toMillis())
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                locationRequest, object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult?) {
                        // An empty or null result still counts as the one answer and reports
                        // Unavailable.
                        val location = locationResult?.locations?.firstOrNull() ?: locationResult?.lastLocation
                        if (delivered) return
                        delivered = true
                        // The flag would already block the timeout; this also drops the runnable
                        // that is still queued.
                        timeoutHandler.removeCallbacksAndMessages(null)
                        callback(location?.let { AreaAvailability.Available(it.toGeoLocation()) } ?: AreaAvailability.Unavailable)
                    }
                }, Looper.getMainLooper()
            )
        } else {
            callback(AreaAvailability.Unavailable)
        }
    }

    /**
     * Either fine or coarse permission is enough for every location read here.
     */
    private fun hasLocationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
