// Stand-in for the AdMob SDK's banner AdView: an empty frame, since no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot that can be placed in a layout. It stays empty.
 */
public class AdView extends FrameLayout {

    /**
     * Unlike the SDK's AdView, this stub needs no ad size or ad unit id before loadAd.
     */
    public AdView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepts the request; there is no banner to fetch, so the view stays as it is. */
    public void loadAd(AdRequest adRequest) {
    }
}
