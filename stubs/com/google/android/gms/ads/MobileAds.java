// Stand-in for the AdMob SDK's MobileAds: initialization without any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point for starting the ads SDK. Nothing has to be set up here, so initialization
 * completes straight away.
 */
public class MobileAds {

    /** The app id from the last initialize(Context, String) call, or null. */
    private static String appId;

    private MobileAds() {
    }

    /**
     * Reports completion to the listener on the main looper. The report is posted, not made
     * inline, as the real SDK answers after its own start-up.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }

    /** The older form: only records the app id. */
    public static void initialize(Context context, String applicationId) {
        // Unlike the SDK's older initialize, this form starts nothing and only stores the id.
        appId = applicationId;
    }
}
