/*
 * Drives MapsActivity under Robolectric, with a shadow LocationManager supplying the GPS state and
 * positions. The first test turns on live distance from its dialog and injects fixes one by one
 * through fix(). It then checks the recorded points, markers, polyline, distance text and measure
 * items, and confirms that a second press removes the location listener. The second test starts
 * with location off and sends activity results for request code 762, stepping the main looper
 * clock to see when setup reruns. Points are compared through text().
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import talravik.gps.area.measurement.R;

/** Checks live GPS distance recording and the location-settings round trip of the map screen. */
@RunWith(RobolectricTestRunner.class)
public class MapsLocationTest {

    /**
     * Shadow of the application's LocationManager. Fixes sent with simulateLocation reach the
     * listeners the activity registered, and getLocationUpdateListeners shows whether any are
     * still registered.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    /** Advances the main looper clock by ms and runs what is due. */
    private static void idleFor(long ms) {
        // A duration of 0 runs only tasks that are already due and leaves the clock where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Sends a GPS fix 11 s after the previous one (past the 10 s request interval). */
    private void fix(double lat, double lng) {
        idleFor(11_000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(3);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(location);
        // Runs the main-looper work that the fix set off before the caller inspects the activity.
        idleFor(0);
    }

    /** Points as text, since LatLng has no equals here. */
    private static String text(List<LatLng> points) {
        StringBuilder sb = new StringBuilder();
        for (LatLng p : points) {
            // Each point becomes "lat,lng;" in Double's string form, so (10.0, 20.0) gives
            // "10.0,20.0;", matching the expected string below.
            sb.append(p.latitude).append(',').append(p.longitude).append(';');
        }
        return sb.toString();
    }

    /** Live distance records fixes more than 7 m apart, skips closer ones and stops on a second press. */
    @Test
    public void liveDistanceRecordsFarFixesAndStopsOnSecondPress() {
        // The granted permission and the enabled GPS provider set up the case where location is
        // available, unlike the second test.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idleFor(0);

        // The first press on linearlive opens the live dialog; the test reads it as the latest
        // dialog.
        activity.findViewById(R.id.linearlive).performClick();
        idleFor(0);
        Dialog live = ShadowDialog.getLatestDialog();
        // Choosing livedistxt must close the dialog, as the next assertion checks, and start live
        // distance.
        live.findViewById(R.id.livedistxt).performClick();
        idleFor(0);
        assertFalse(live.isShowing());

        fix(10.0, 20.0);
        // A step of 0.0001° in latitude is about 11.1 m, which is above the 7 m threshold, so this
        // point is recorded.
        fix(10.0001, 20.0);
        // This step adds 0.0001° in longitude, about 10.96 m at 10° latitude, so the move is about
        // 15.6 m and the point is recorded.
        fix(10.0002, 20.0001);
        List<LatLng> recorded = new ArrayList<>(activity.points);
        assertEquals("10.0,20.0;10.0001,20.0;10.0002,20.0001;", text(recorded));
        assertEquals(3, activity.googleMap.getMarkers().size());
        assertEquals(text(recorded), text(activity.googleMap.getPolylines().get(0).getPoints()));
        // The expected text is the spherical length of the recorded points, rounded to two
        // decimals in the default locale.
        String shown = String.format("%.2f", SphericalUtil.computeLength(recorded));
        assertEquals(shown, ((TextView) activity.findViewById(R.id.textdistancem)).getText().toString());
        assertEquals(2, activity.measureItems.size());

        // This is only 0.00005° of latitude past the last point, about 5.6 m, so it is below 7 m
        // and nothing new is recorded.
        fix(10.00025, 20.0001);
        assertEquals(3, activity.points.size());
        assertEquals(3, activity.googleMap.getMarkers().size());

        activity.findViewById(R.id.linearlive).performClick();
        idleFor(0);
        // The second press must unregister every location listener, so no later fix can reach the
        // activity.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        // This point is far enough away to be recorded while live, so unchanged counts show that
        // it was ignored.
        fix(10.001, 20.001);
        assertEquals(3, activity.points.size());
        assertEquals(3, activity.googleMap.getMarkers().size());
    }

    /** Location off starts the 762 settings resolution; only RESULT_OK with data reruns setup after 4 s. */
    @Test
    public void locationOffAsksForSettingsAndAcceptedResultRerunsSetup() {
        locations.setLocationEnabled(false);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idleFor(0);
        ShadowActivity shadow = shadowOf(activity);
        // Location being off must make the activity start the settings resolution as an
        // intent-sender request with code 762.
        assertEquals(762, shadow.getLastIntentSenderRequest().requestCode);
        assertNull(shadow.getLastRequestedPermission());

        // A cancelled result, and a RESULT_OK with null data, must both be ignored.
        shadow.callOnActivityResult(762, Activity.RESULT_CANCELED, new Intent());
        shadow.callOnActivityResult(762, Activity.RESULT_OK, null);
        // Five seconds is past the 4 s delay, so a dialog or permission request would already have
        // shown up if setup had been scheduled.
        idleFor(5_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadow.getLastRequestedPermission());

        locations.setLocationEnabled(true);
        // Only RESULT_OK with an Intent attached starts setup; location is switched on first so
        // that setup can proceed.
        shadow.callOnActivityResult(762, Activity.RESULT_OK, new Intent());
        idleFor(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        // At 3.5 s setup has not yet run, so no permission has been requested.
        idleFor(3_500);
        assertNull(shadow.getLastRequestedPermission());
        idleFor(600);
        // At 4.1 s setup has run: it asks for location permission with code 1101 and the progress
        // dialog is gone.
        assertEquals(1101, shadow.getLastRequestedPermission().requestCode);
        assertFalse(progress.isShowing());
    }
}
