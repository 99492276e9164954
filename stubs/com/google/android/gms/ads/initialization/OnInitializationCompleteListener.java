// Stand-in for the AdMob SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Told by MobileAds.initialize once initialization has finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
