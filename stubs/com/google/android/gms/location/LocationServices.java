// Stand-in for Google Play services' LocationServices: hands out clients that work on Android's own LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Entry point for the location clients.
 */
public class LocationServices {

    private LocationServices() {
    }

    /**
     * Returns a client that reads fixes from the activity's LocationManager.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    /**
     * Returns a client that checks the device's location setting.
     */
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
