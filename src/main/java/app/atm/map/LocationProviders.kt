package app.atm.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import de.prirovik.ihb.bankingapp.core.util.toHmsLocation
import java.time.Duration

/**
 * Create a location provider that synchronously returns the last known location.
 */
fun createLastLocationProvider(
    context: Context
): ((LastLocation) -> Unit) -> Unit {
    return { callback ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var lastKnownLocation: Location? = null

        // Check for permissions to access location
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Both providers are read, but the GPS fix wins whenever it exists, even if the
            // network fix is newer.
            val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val networkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            // Prefer the GPS location over the network location
            lastKnownLocation = gpsLocation
                ?: networkLocation
        }

        // Call the callback with the available location
        val result = lastKnownLocation?.let { LastLocation.Available(it.toHmsLocation()) }
            ?: LastLocation.Unavailable
        // The callback always runs exactly once, with Unavailable when permission is missing or
        // neither provider has a fix.
        callback(result)
    }
}

/**
 * Create a location provider that asynchronously requests a new location with access time
 * and accuracy limitations.
 */
fun createLocationRequester(
    context: Context
): (Duration, (LocationAvailability) -> Unit) -> Unit {
    return { maxDuration, callback ->
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // A single update is requested, and the request expires after maxDuration. When it
            // expires without a fix, a timeout on the main looper reports Unavailable.
            setNumUpdates(1)
            setExpirationDuration(maxDuration.toMillis())
        }

        // Check for permissions to access location
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val timeoutHandler = Handler(Looper.getMainLooper())
            var delivered = false
            timeoutHandler.postDelayed({
                if (!delivered) {
                    delivered = true
                    callback(LocationAvailability.Unavailable)
                }
            }, maxDuration.toMillis())
            fusedLocationClient.requestLocationUpdates(
                locationRequest, object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult?) {

                        // The first entry of locations is used first, and lastLocation is only the
                        // fallback when the list is null or empty.
                        val location = locationResult?.locations?.firstOrNull() ?: locationResult?.lastLocation
                        val result =
                            location?.let { LocationAvailability.Available(it.toHmsLocation()) }
                                ?: LocationAvailability.Unavailable
                        if (delivered) return
                        delivered = true
                        timeoutHandler.removeCallbacksAndMessages(null)
                        callback(result)
                    }
                }, Looper.getMainLooper()

            )
        } else {
            // Without permission the callback is still invoked, so the caller never waits.
            callback(LocationAvailability.Unavailable)
        }
    }
}

/**
 * Provide information about the GPS being enabled.
 */
fun createGpsStatusProvider(context: Context): ((ScreenState) -> Unit) -> Unit {
    return { callback ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network location being on does not make the state
        // Active.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val result = if (isGpsEnabled) ScreenState.Active else ScreenState.Inactive
        callback(result)
    }
}
