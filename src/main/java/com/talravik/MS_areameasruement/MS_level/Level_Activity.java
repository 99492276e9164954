/*
 * Shows the level screen. onCreate sets the layout, shows the shared interstitial if one is ready,
 * and loads a banner ad. It then fills the one- and two-dimension level pictures with Glide and
 * passes the bubble, cross and value views to LevelController. The layout must be set first,
 * because every findViewById here reads from activity_level.
 */
package com.talravik.MS_areameasruement.MS_level;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talravik.MS_areameasruement.MS_level.controller.LevelController;
import com.talravik.MS_areameasruement.Measurement.MS_Splash_Activity;

import talravik.gps.area.measurement.R;

public class Level_Activity extends AppCompatActivity {
    ImageView crossImage;
    ImageView crossOneDImage;
    ImageView twoDBubbleImage;
    ImageView bubbleImage;
    private AdView adView;
    TextView valuesText;
    ImageView oneDLevelImage;
    ImageView twoDLevelImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // This does nothing unless the context is non-null, an interstitial instance exists and
        // its isLoaded() returns true.
        MS_Splash_Activity.showInterstitialAd(this);
        adView = findViewById(R.id.adView);
        // The completion listener is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Visibility is forced to VISIBLE before the request, whatever the layout declares for the
        // banner.
        this.adView.setVisibility(View.VISIBLE);
        this.adView.loadAd(new AdRequest.Builder().build());

        bubbleImage=findViewById(R.id.bubbleImg);
        twoDBubbleImage=findViewById(R.id.twoDBubbleImg);
        crossImage=findViewById(R.id.crossImg);
        crossOneDImage=findViewById(R.id.crossOneDImg);
        valuesText=findViewById(R.id.valuesTxt);
        oneDLevelImage=findViewById(R.id.oneDLevelImg);
        twoDLevelImage=findViewById(R.id.twoDLevelImg);

        // Glide.with(this) ties both image loads to this activity's lifecycle, so they stop when
        // the activity is destroyed.
        Glide.with(this)
                .load(R.drawable.onedemention)
                .into(oneDLevelImage);
        Glide.with(this)
                .load(R.drawable.twodemention)
                .into(twoDLevelImage);


        // The controller is given the activity and five views but is not stored in a field here,
        // so this activity holds no reference to it.
        new LevelController(this,bubbleImage,twoDBubbleImage,crossOneDImage,crossImage,valuesText);
    }
}
