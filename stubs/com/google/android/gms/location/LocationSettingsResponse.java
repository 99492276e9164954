// Stand-in for Google Play services' LocationSettingsResponse: the result of a successful LocationManager settings check.
package com.google.android.gms.location;

/**
 * Returned when location is on; it carries nothing.
 */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
