// Stand-in for Google Play services' LocationCallback: receives fixes that FusedLocationProviderClient takes from LocationManager.
package com.google.android.gms.location;

/**
 * Receives location updates; subclasses override what they need.
 */
public abstract class LocationCallback {

    /**
     * Called with each new fix. Does nothing by default.
     */
    public void onLocationResult(LocationResult result) {
    }
}
