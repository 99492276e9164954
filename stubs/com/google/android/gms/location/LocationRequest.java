// Stand-in for Google Play services' LocationRequest: its interval is handed on to LocationManager as the minimum update time.
package com.google.android.gms.location;

/**
 * Update settings. Only the interval is used by FusedLocationProviderClient; the rest are kept
 * but have no effect.
 */
public class LocationRequest {

    private long interval;
    private long fastestInterval;
    private int priority;
    private long expirationDuration;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        // Every setting starts at zero here, unlike the Play services create(), which fills in
        // non-zero defaults.
        return new LocationRequest();
    }

    /** Wanted time between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        expirationDuration = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
