// Stand-in for the Google Maps SDK's Polyline: an open line of points on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on a map. It starts with no points and stays in its map's polyline list until remove()
 * or GoogleMap.clear().
 */
public final class Polyline {
    private final List<Polyline> layer;
    /**
     * Color and width are stored but have no getters here, unlike the SDK's getColor and getWidth.
     */
    private final int color;
    private final float width;
    private List<LatLng> points = new ArrayList<>();

    /** Made by GoogleMap.addPolyline, which passes its own polyline list as layer. */
    public Polyline(PolylineOptions options, List<Polyline> layer) {
        this.layer = layer;
        color = options.color;
        width = options.width;
    }

    /** Replaces the points with a copy of the given list. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** Returns a copy of the points. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** Takes the line off its map. */
    public void remove() {
        layer.remove(this);
    }
}
