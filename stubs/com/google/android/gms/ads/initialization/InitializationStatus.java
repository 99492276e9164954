// Stand-in for the AdMob SDK's InitializationStatus: an empty marker handed to the init listener.
package com.google.android.gms.ads.initialization;

/**
 * What MobileAds passes to OnInitializationCompleteListener. The app never reads it, so it
 * carries nothing.
 */
public class InitializationStatus {
}
