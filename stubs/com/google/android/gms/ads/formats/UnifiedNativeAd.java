// Stand-in for the AdMob SDK's UnifiedNativeAd: a plain holder of the ad's assets.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * A native ad as AdLoader delivers it. Only text assets are carried; the icon, star rating and
 * advertiser are always absent (null).
 */
public class UnifiedNativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent = new MediaContent();
    private final VideoController videoController = new VideoController();

    /** Made by AdLoader with the text of the ad. */
    public UnifiedNativeAd(String headline, String body, String callToAction) {
        // The SDK's UnifiedNativeAd is abstract and only the SDK builds it; here a plain public
        // constructor fills the three text assets.
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Always null: the ad has no icon. */
    public NativeAd.Image getIcon() {
        return null;
    }

    /** Always null: the ad has no star rating. */
    public Double getStarRating() {
        return null;
    }

    /** Always null: the ad names no advertiser. */
    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Told by AdLoader when a native ad has arrived. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
