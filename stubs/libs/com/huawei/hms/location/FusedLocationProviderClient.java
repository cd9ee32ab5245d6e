package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;

/**
 * Stand-in for the Huawei HMS Location SDK (not served by the Maven registry): only the members the app calls.
 * Answers from the platform LocationManager: the last known fix (GPS before network), and updates
 * from every enabled provider until the request's number of updates or its expiration is reached.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
        return new Task<>(location);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (delivered >= request.getNumUpdates()) {
                    return;
                }
                delivered++;
                if (delivered >= request.getNumUpdates()) {
                    locationManager.removeUpdates(this);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : locationManager.getProviders(true)) {
                // Every enabled provider reports each fix at once, ignoring the request's interval
                // and priority, with no fusing of providers as in the SDK.
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
            }
        } catch (SecurityException e) {
            // Without permission the returned task still counts as successful, where the SDK fails
            // it.
            return new Task<>(null);
        }
        if (request.getExpirationDuration() != Long.MAX_VALUE) {
            new Handler(looper).postDelayed(() -> locationManager.removeUpdates(listener),
                    request.getExpirationDuration());
        }
        return new Task<>(null);
    }
}
