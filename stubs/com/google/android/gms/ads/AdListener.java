// Stand-in for the AdMob SDK's AdListener: ad lifecycle callbacks the app may override.
package com.google.android.gms.ads;

/**
 * Lifecycle callbacks for an ad. The app subclasses it and overrides onAdClosed and
 * onAdFailedToLoad.
 */
public abstract class AdListener {

    /** Called once a shown full-screen ad has been closed. Does nothing by default. */
    public void onAdClosed() {
    }

    /** Called when an ad could not be loaded, with the SDK's error code. Does nothing by default. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
