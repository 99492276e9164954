// Stand-in for the AdMob SDK's AdLoader: delivers a local placeholder native ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. Each loadAd hands one placeholder ad to the native ad listener on the main
 * looper, or, with no network connected, reports a network error to the ad listener as the SDK
 * does. The placeholder has text assets only (no icon, rating or advertiser).
 */
public class AdLoader {

    /** How long the placeholder takes to arrive, standing for the SDK's round trip. */
    private static final long ROUND_TRIP_MS = 500;

    /** The SDK's error code for a request that failed for want of a network. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private final Context context;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * Posts one placeholder ad to the native ad listener after ROUND_TRIP_MS, the way the real SDK
     * answers after its round trip. Nothing is delivered when no native ad listener was given.
     * With no connected network the ad listener gets onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest adRequest) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean offline = network == null || !network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (offline) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                    }
                } else if (nativeAdListener != null) {
                    // The stub always delivers the same fixed text ad without any request, unlike
                    // the SDK, which fetches an ad from its servers for the given unit.
                    nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(
                            "Test ad", "Ads are not served in this build.", "Open"));
                }
            }
        }, ROUND_TRIP_MS);
    }

    /** Collects the listeners for an AdLoader. */
    public static class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private final Context context;

        /** The context tells whether a network is connected; the ad unit id is not needed. */
        public Builder(Context context, String adUnitId) {
            // The ad unit id is ignored here, unlike the SDK, which loads ads for that unit.
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
