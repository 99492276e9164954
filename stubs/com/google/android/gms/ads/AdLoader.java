// Stand-in for the AdMob SDK's AdLoader: delivers a local placeholder native ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. Each loadAd hands one placeholder ad to the native ad listener on the main
 * looper. The placeholder has text assets only (no icon, rating or advertiser).
 */
public class AdLoader {

    /** How long the placeholder takes to arrive, standing for the SDK's round trip. */
    private static final long ROUND_TRIP_MS = 500;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * Posts one placeholder ad to the native ad listener after ROUND_TRIP_MS, the way the real SDK
     * answers after its round trip. Nothing is delivered when no native ad listener was given.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nativeAdListener != null) {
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

        /** The context and ad unit id are not needed, as nothing is fetched. */
        public Builder(Context context, String adUnitId) {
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
