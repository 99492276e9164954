// Stand-in for the Google Maps SDK's PolylineOptions: the style of a line to be added.
package com.google.android.gms.maps.model;

/**
 * Builder-style settings read by GoogleMap.addPolyline. Each setter returns this.
 */
public final class PolylineOptions {
    /**
     * Unlike the SDK's options, this stub cannot take points.
     */
    int color = 0xff000000;
    float width = 10;

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }
}
