package com.huawei.hms.location;

/**
 * Stand-in for the Huawei HMS Location SDK (not served by the Maven registry): only the members the app calls.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
