// Stand-in for Google Play services' LocationResult: wraps fixes that came from LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * The fixes delivered in one update, oldest first.
 */
public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
