/*
 * Runs MS_Splash_Activity against the ad stubs. The first test launches it with the package's
 * launcher intent and checks that start stays invisible until the native ad arrives. It then
 * checks that pressing start opens Home_screen and finishes the splash. The second removes the
 * active network and checks that start still shows and the shimmer goes away. The third reads the
 * private static interstitialAd field by reflection, to see show() use an ad up and a freshly
 * loaded one replace it.
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import talravik.gps.area.measurement.R;

/**
 * Starts the app as the launcher does and takes it from the splash screen to the home screen.
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsStartOnlyAfterTheNativeAdThenOpensHome() {
        // The launcher intent gives the activity the same intent it gets when opened from the home
        // screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talravik.gps.area.measurement");
        ActivityController<MS_Splash_Activity> controller =
                Robolectric.buildActivity(MS_Splash_Activity.class, launch).create();
        MS_Splash_Activity splash = controller.get();
        // After create only, no ad can have arrived yet, so start must still be hidden.
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());

        controller.start().resume().visible();
        // One second of looper time covers the stub AdLoader's 500 ms delay, so the placeholder ad
        // is delivered here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        FrameLayout placeholder = splash.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        // "Test ad" is the headline the stub AdLoader puts on its placeholder, which shows that
        // this ad view was bound to it.
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());

        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_screen.class.getName(), next.getComponent().getClassName());
        // Start must also finish the splash, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    /** Offline the native ad fails to load; the shimmer stops and start shows all the same. */
    @Test
    public void startShowsWhenTheNativeAdFailsToLoad() {
        // With no active network the stub AdLoader reports onAdFailedToLoad with error code 2
        // instead of delivering an ad.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MS_Splash_Activity splash = Robolectric.buildActivity(MS_Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.shimmerFrameLayout).getVisibility());
        // No ad view may be added when loading fails.
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    /** showInterstitialAd uses up the splash screen's interstitial and the app loads a fresh one once it closes. */
    @Test
    public void shownInterstitialIsUsedUpAndReloadedAfterClosing() throws Exception {
        MS_Splash_Activity splash = Robolectric.buildActivity(MS_Splash_Activity.class).create().get();
        // The app keeps its interstitial only in this private static field.
        Field field = MS_Splash_Activity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd first = (InterstitialAd) field.get(null);
        // The stub's loadAd marks the ad loaded at once, so it is ready right after create.
        assertTrue(first.isLoaded());

        MS_Splash_Activity.showInterstitialAd(splash);
        // show() clears the loaded flag at once, while the closed callback is only posted.
        assertFalse(first.isLoaded());
        // Running the posted onAdClosed lets the app replace the interstitial with a new one.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd second = (InterstitialAd) field.get(null);
        assertNotSame(first, second);
        assertTrue(second.isLoaded());

        MS_Splash_Activity.showInterstitialAd(splash);
        // The replacement is used up by a show() in the same way.
        assertFalse(second.isLoaded());
    }
}
