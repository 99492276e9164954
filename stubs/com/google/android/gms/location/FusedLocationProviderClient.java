// Stand-in for Google Play services' FusedLocationProviderClient: hands on to Android's LocationManager (GPS provider).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives the last known fix and live GPS updates. Callers must hold a location permission.
 */
public class FusedLocationProviderClient {

    /**
     * Live registrations keyed by callback. Shared by all clients, as the real service is, so a
     * client made later can still remove a callback that an earlier client registered.
     */
    private static final Map<LocationCallback, Registration> REGISTRATIONS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Completed task holding the last known GPS fix, else the last network fix, else null.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        // Reads Android's LocationManager, GPS first and then network, and returns an already
        // completed task; the Play services client asks the fused provider, and its task may
        // complete later.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return Tasks.forResult(location);
    }

    /**
     * Sends each GPS fix to callback on looper, at most once per request interval. A callback
     * that is already registered is moved to the new request.
     */
    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            // Abstract before API 30 (the app's minSdk is 21), so they are given here as no-ops.
            @Override
            @SuppressWarnings("deprecation")
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Only the GPS provider and the request's interval are used, with no minimum distance; the
        // Play services client also honours the priority, fastest interval and expiration.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
                listener, looper);
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(callback, new Registration(locationManager, listener));
        }
        return Tasks.forResult(null);
    }

    /**
     * Stops updates to callback. Unknown or null callbacks are ignored.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (REGISTRATIONS) {
            registration = callback == null ? null : REGISTRATIONS.remove(callback);
        }
        if (registration != null) {
            registration.manager.removeUpdates(registration.listener);
        }
        return Tasks.forResult(null);
    }

    /** A listener and the LocationManager it was registered with. */
    private static final class Registration {
        final LocationManager manager;
        final LocationListener listener;

        Registration(LocationManager manager, LocationListener listener) {
            this.manager = manager;
            this.listener = listener;
        }
    }
}
