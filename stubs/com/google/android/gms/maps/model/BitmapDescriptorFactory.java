// Stand-in for the Google Maps SDK's BitmapDescriptorFactory: wraps bitmaps as marker icons.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Wraps the given bitmap as a marker icon. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // This works before any map exists; the SDK's factory throws until Maps has been
        // initialised.
        return new BitmapDescriptor(image);
    }
}
