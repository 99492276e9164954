/*
 * Exercises the home screen's navigation, recommended-app list, native ads and exit dialog under
 * Robolectric. Each test starts a fresh visible activity and idles the main looper so posted
 * startup work has run. Started activities are read back in order through nextStarted. Network
 * state is faked through the shadow ConnectivityManager before taps that depend on it. Recommended
 * rows are tapped with real touch events rather than performClick.
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talravik.MS_areameasruement.MS_Unitconverter.Unit_converter;
import com.talravik.MS_areameasruement.MS_level.Level_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import talravik.gps.area.measurement.R;

/** Checks the home screen's tiles, recommended apps, native ads and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * A new instance is made for every test by startHome.
     */
    private Home_screen home;

    /** Starts the home screen visible and laid out. */
    @Before
    public void startHome() {
        home = Robolectric.buildActivity(Home_screen.class).setup().visible().get();
        // Runs tasks queued during startup, so the recycler rows and other posted work exist
        // before the tests look for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tile starts its own screen. */
    @Test
    public void tilesStartTheirScreens() {
        // nextStarted pops one queued intent per call, so each click is checked right after it, in
        // order.
        home.findViewById(R.id.Area_measure).performClick();
        assertEquals(MapsActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.level).performClick();
        assertEquals(Level_Activity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.linearsetting).performClick();
        assertEquals(Unit_converter.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A tapped recommended app opens its store page when online and only toasts when offline. */
    @Test
    public void recommendedTapOpensStoreOnlineAndToastsOffline() {
        setNetwork(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        // Row index 1 is the second laid-out row; the expected store id below belongs to that row.
        tapRow(1);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mstudio.namephotoonbirthdaycake", store.getDataString());

        setNetwork(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        tapRow(1);
        // When offline, no intent is queued, so getNextStartedActivity returns null.
        assertNull(nextStarted());
        assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
    }

    /** The home screen's ad and the exit dialog's ad each fill their own placeholder. */
    @Test
    public void nativeAdsFillHomeAndExitDialogPlaceholders() {
        // Advances the main looper clock by one second, so tasks delayed by up to that long run
        // before the placeholders are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertAdIn(home.findViewById(R.id.fl_adplaceholder));
        home.onBackPressed();
        // The exit dialog is only reachable after back is pressed, so its placeholder is looked up
        // on the latest dialog.
        assertAdIn(ShadowDialog.getLatestDialog().findViewById(R.id.backpress_adplaceholder));
    }

    /** Back opens the exit dialog; cancel only closes it, rate opens this app's store page, exit finishes. */
    @Test
    public void backOpensExitDialogWithCancelRateAndExit() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same dialog instance is kept and reshown on later presses, which is why one
        // reference is reused through this test.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelbtn).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must leave the activity running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.Rateusapp).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate points at this app's own package on the store.
        assertEquals("market://details?id=talravik.gps.area.measurement", rate.getDataString());
        assertFalse(dialog.isShowing());
        // Rate dismisses the dialog but does not finish the activity; only exit below does.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    private Intent nextStarted() {
        // Consumes the oldest queued started intent, or returns null when none is queued.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void setNetwork(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports Wi-Fi with subtype 0, marked available, and with the given state as the active
        // network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Taps the middle of a laid-out row with a down/up pair, as a finger does. */
    private void tapRow(int index) {
        View row = home.recyclerView.getChildAt(index);
        // Row left and top are in the recycler's coordinates, which is the space
        // dispatchTouchEvent on the recycler expects, so the tap lands mid-row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        // Same down time, with the up coming 50 ms later, so the pair reads as a short tap rather
        // than a long press.
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        home.recyclerView.dispatchTouchEvent(press);
        home.recyclerView.dispatchTouchEvent(release);
        // Both events are returned to the pool only after the recycler has handled them.
        press.recycle();
        release.recycle();
    }

    private static void assertAdIn(FrameLayout placeholder) {
        // Exactly one child, so a second ad added to the placeholder would fail here.
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        // The headline text comes from the loaded native ad.
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
    }
}
