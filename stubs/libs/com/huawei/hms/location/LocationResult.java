package com.huawei.hms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Huawei HMS Location SDK (not served by the Maven registry): only the members the app calls.
 */
public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
