// Stand-in for the AdMob SDK's AdListener: ad lifecycle callbacks the app may override.
package com.google.android.gms.ads;

/**
 * Lifecycle callbacks for an ad. The app subclasses it and overrides only onAdClosed.
 */
public abstract class AdListener {

    /** Called once a shown full-screen ad has been closed. Does nothing by default. */
    public void onAdClosed() {
    }
}
