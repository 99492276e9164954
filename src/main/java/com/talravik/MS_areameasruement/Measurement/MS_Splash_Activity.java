/*
 * Entry screen. It shows a shimmer placeholder while a native ad loads, then reveals a start
 * button that opens Home_screen and closes the splash. It also creates and loads the interstitial
 * that Home_screen and Level_Activity show through showInterstitialAd. The call order is: load
 * here, show elsewhere, then reload when each shown ad is closed. loadInterstitialAd reads
 * appContext, so onCreate stores it before the first load.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import talravik.gps.area.measurement.R;

/**
 * interstitialAd and appContext are static so that other activities can show the interstitial
 * loaded here. appContext holds the application context, set in onCreate, so that no finished
 * splash screen is kept alive by it.
 */
public class MS_Splash_Activity extends AppCompatActivity {
    private static InterstitialAd interstitialAd;
    private static Context appContext;
    private ShimmerFrameLayout shimmerLayout;
    Button startButton;
    ImageView animatedImage;
    TextView animatedText;

    /**
     * Starts the shimmer, then requests one native ad for the fl_adplaceholder frame. Success is
     * handled by the loaded callback and failure by the AdListener.
     */
    private void loadNativeAd() {
        this.shimmerLayout.startShimmer();

        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.nativead_layout, null);
                // Call the helper method that shetups the view's with the native ad data,
                // and places it into the frame.
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                // The start button shows once the native ad has arrived, or once it has failed.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }

        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }
        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Same binding as Home_screen's populateNativeAdView. The icon view is GONE when the ad has no
     * icon, while the other missing optional assets are only made INVISIBLE.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * Creates a new interstitial in the static field and starts loading it, dropping the previous
     * instance. It is called from onCreate and again from each onAdClosed, so initialize runs on
     * every reload. Any exception is swallowed, leaving the field as far as the steps got.
     */
    public static void loadInterstitialAd() {
        try {
            MobileAds.initialize(appContext, "YOUR_ADMOB_APP_ID");
            interstitialAd = new InterstitialAd(appContext);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.loadAd(new AdRequest.Builder()
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * This does nothing when context is null, when no instance exists, or when isLoaded() returns false.
     * context is only checked for null. Other exceptions are printed and swallowed.
     */
    public static void showInterstitialAd(final Context context) {
        try {
            // Shows only when a context was passed, an instance exists and it has finished
            // loading.
            if (!(context == null || interstitialAd == null || !interstitialAd.isLoaded())) {
                interstitialAd.show();
                // The close listener is set on the instance just shown. Its reload then replaces
                // that instance in the static field.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Preload the next interstitial once this one is done
                        MS_Splash_Activity.loadInterstitialAd();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is applied before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ms_splash);
        // Must be assigned before loadInterstitialAd below, which builds the interstitial from it.
        appContext = getApplicationContext();
        this.startButton = findViewById(R.id.startbtn);
        // The button stays hidden until the native ad loads or fails.
        this.startButton.setVisibility(View.INVISIBLE);
        this.shimmerLayout = findViewById(R.id.shimmerFrameLayout);
        // Called after shimmerLayout and startButton are found, since both ad callbacks use them.
        loadNativeAd();

        loadInterstitialAd();


        animatedImage = findViewById(R.id.animateimage);
        Glide.with(this)
                .load(R.drawable.topimgicon)
                .into(animatedImage);


        animatedText=findViewById(R.id.animatetext);

        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MS_Splash_Activity.this.startActivity(new Intent(MS_Splash_Activity.this, Home_screen.class));
                // Finishing removes the splash from the back stack, so it is not returned to when
                // Home_screen finishes.
                MS_Splash_Activity.this.finish();
            }
        });
    }
}
