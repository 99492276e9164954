// Stand-in for the Google Maps SDK's PolygonOptions: the outline of a polygon to be added.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder-style settings read by GoogleMap.addPolygon.
 */
public final class PolygonOptions {
    /**
     * Only vertices are kept, unlike the SDK's options, which also hold styling.
     */
    final List<LatLng> points = new ArrayList<>();

    /** Appends the given vertices to the outline. */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
