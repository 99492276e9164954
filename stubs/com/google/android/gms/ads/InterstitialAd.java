// Stand-in for the AdMob SDK's (pre-v20) InterstitialAd: tracks load/show state, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd makes it ready at once, and show uses it up and reports it closed,
 * as no screen is actually displayed.
 */
public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Makes the ad ready to show. */
    public void loadAd(AdRequest adRequest) {
        // The ad is loaded at once with no network and no check for an ad unit id, unlike the SDK,
        // which loads asynchronously and requires the id.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Uses the loaded ad up and posts onAdClosed on the main looper. The listener is read when the
     * posted message runs, so one set right after show() is the one told. Does nothing when no ad
     * is loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
