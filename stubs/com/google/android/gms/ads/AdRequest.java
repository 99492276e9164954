// Stand-in for the AdMob SDK's AdRequest: an empty request, since no targeting is used.
package com.google.android.gms.ads;

/**
 * A request handed to the loaders. The app sets no options on it.
 */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static class Builder {

        public AdRequest build() {
            // Unlike the SDK's request, this one carries no targeting or test settings.
            return new AdRequest();
        }
    }
}
