// Stand-in for the AdMob SDK's NativeAd: only its nested Image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Holder of the Image type that native ads use for their icon.
 */
public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {

        /**
         * The SDK's Image also offers getUri and getScale; this stub has only getDrawable.
         */
        public abstract Drawable getDrawable();
    }
}
