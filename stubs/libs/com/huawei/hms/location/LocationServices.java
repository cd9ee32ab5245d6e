package com.huawei.hms.location;

import android.content.Context;

/**
 * Stand-in for the Huawei HMS Location SDK (not served by the Maven registry): only the members the app calls.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
