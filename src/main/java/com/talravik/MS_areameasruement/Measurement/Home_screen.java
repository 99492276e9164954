/*
 * Main menu screen. Three tiles open the map-based area measurement, the level and the unit
 * converter screens, and a horizontal list links to other apps' store pages. Two native ads are
 * requested in onCreate, one for the home placeholder and one for the exit dialog; both are
 * inflated from the same layout and filled by populateNativeAdView. The exit dialog is built once
 * in onCreate and shown again by showExitDialog on every back press. recommendedApps is both the
 * adapter's data and the list the click listener reads by position, so their order must match.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.talravik.MS_areameasruement.MS_Unitconverter.Unit_converter;
import com.talravik.MS_areameasruement.MS_level.Level_Activity;

import java.util.ArrayList;
import java.util.List;

import talravik.gps.area.measurement.R;

public class Home_screen extends AppCompatActivity {
    RelativeLayout areaMeasureLayout;
    RelativeLayout levelLayout;
    RelativeLayout converterLayout;
    RecyclerView recyclerView;
    /**
     * Filled once by loadRecommendedApps; a tapped item's adapter position is used directly as an
     * index here.
     */
    List<ThumbnailItem> recommendedApps = new ArrayList<>();
    /**
     * Built and configured in onCreate. showExitDialog and the exit-ad callback both read it
     * without a null check.
     */
    Dialog exitDialog;

    /**
     * Requests a native ad for the exit dialog's placeholder. onCreate calls this before
     * exitDialog is assigned. That works because the loaded callback is delivered on the main
     * thread, after onCreate has returned and the dialog exists.
     */
    private void loadExitDialogAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                FrameLayout frameLayout =
                        exitDialog.findViewById(R.id.backpress_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.nativead_layout, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing first means the placeholder only ever holds the most recently loaded ad
                // view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        // The listener is empty, so a failed load leaves the dialog's placeholder as its layout
        // defines it.
        AdListener adListener = new AdListener() {
        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same flow as loadExitDialogAd, but the placeholder is in the activity's own layout, which
     * exists once setContentView has run.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.nativead_layout, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        AdListener adListener = new AdListener() {
        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Decodes four bundled icons and appends one ThumbnailItem per app, each with a display title
     * and a store package name used later for the store link. The list is never cleared, so a
     * second call would append the same four items again.
     */
    private void loadRecommendedApps() {
        Bitmap qrIcon = BitmapFactory.decodeResource(getResources(), R.drawable.qr_code);
        recommendedApps.add(new ThumbnailItem(qrIcon, "Bar & Qr Code  Scanner", "com.falcon.barcodeqrcodescanner"));

        Bitmap birthdayIcon = BitmapFactory.decodeResource(getResources(), R.drawable.birthday_logo);
        recommendedApps.add(new ThumbnailItem(birthdayIcon, "Name  Birthday       Cake", "com.mstudio.namephotoonbirthdaycake"));

        Bitmap blurIcon = BitmapFactory.decodeResource(getResources(), R.drawable.blurlogo);
        recommendedApps.add(new ThumbnailItem(blurIcon, "Blur Photo Background", "com.mkd.blurphotoEditor"));

        Bitmap measureIcon = BitmapFactory.decodeResource(getResources(), R.drawable.falcongps);
        recommendedApps.add(new ThumbnailItem(measureIcon, "Gps Land measurement", "com.falcon.gpslandareacalculator"));


    }

    /**
     * Registers each asset view of the inflated ad layout, then fills it from the ad. Headline and
     * media are always set. A null body, call to action, star rating or advertiser makes that view
     * INVISIBLE, which keeps its space, while a null icon makes the icon view GONE, which removes
     * it. setNativeAd comes last, so the ad is bound to a view whose assets are already registered
     * and filled.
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
     * On tap, opens the store page for the app at that position, or shows a toast if there is no
     * connection. It first tries the market scheme, which needs an installed store app. If nothing
     * handles it, the ActivityNotFoundException branch opens the same package's web store page
     * instead.
     */
    private void setRecommendedClickListener() {
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isNetworkAvailable()) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Home_screen.this.recommendedApps.get(position).getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Home_screen.this.recommendedApps.get(position).getPackageName())));
                    }
                } else {
                    Toast.makeText(Home_screen.this, "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Sizes the dialog window to full width, content height and centred, shows it, then wires its
     * three controls. Because the same dialog is reused, each call replaces the previous click
     * listeners.
     */
    public void showExitDialog() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the current attributes means only width, height and gravity change.
        layoutParams.copyFrom(this.exitDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        this.exitDialog.getWindow().setAttributes(layoutParams);

        ImageView cancel_btn = this.exitDialog.findViewById(R.id.cancelbtn);
        TextView rateUs = this.exitDialog.findViewById(R.id.Rateusapp);
        TextView exitNow = this.exitDialog.findViewById(R.id.exit);
        this.exitDialog.show();

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_screen.this.exitDialog.dismiss();
            }
        });

        exitNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog's window from staying attached to a
                // finishing activity.
                exitDialog.dismiss();
                finish();
            }
        });


        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store page with the same market-then-web fallback. dismiss
                // only runs if one of the two activity starts does not throw.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Home_screen.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Home_screen.this.getPackageName())));
                }
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected. A missing network yields false, and any exception during the lookup is logged and
     * also yields false.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                connected = true;
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return connected;
        }
    }

    /**
     * Back never closes this screen directly; only the dialog's exit control calls finish.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        loadNativeAd();
        loadExitDialogAd();
        MS_Splash_Activity.showInterstitialAd(this);
        // The dialog cannot be closed by back or by an outside touch, so it closes only through
        // its own cancel, exit or rate controls.
        this.exitDialog = new Dialog(this);
        // It has to be requested before setContentView on the dialog.
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.exit_dialog_ad);
        this.exitDialog.setCanceledOnTouchOutside(false);
        this.exitDialog.setCancelable(false);
        this.areaMeasureLayout = findViewById(R.id.Area_measure);
        this.levelLayout = findViewById(R.id.level);
        this.converterLayout = findViewById(R.id.linearsetting);
        this.recyclerView = findViewById(R.id.recy_recom);
        // The list must be filled before the adapter is built over it, since the adapter is given
        // this same list.
        loadRecommendedApps();
        RecommendedAdapter recommendedAdapter = new RecommendedAdapter(this.recommendedApps, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(recommendedAdapter);
        // Registered after the adapter is set; the listener maps taps to positions in
        // recommendedApps.
        setRecommendedClickListener();
        this.areaMeasureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_screen.this.startActivity(new Intent(Home_screen.this,MapsActivity.class));
            }
        });
        this.levelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_screen.this.startActivity(new Intent(Home_screen.this,Level_Activity.class));
            }
        });
        this.converterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_screen.this.startActivity(new Intent(Home_screen.this,Unit_converter.class));
            }
        });
    }
}
