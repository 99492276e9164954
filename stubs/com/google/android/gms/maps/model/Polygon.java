// Stand-in for the Google Maps SDK's Polygon: a filled closed shape on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon on a map. It stays in its map's polygon list until remove() or GoogleMap.clear().
 */
public final class Polygon {
    private final List<Polygon> layer;
    private final List<LatLng> points;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10;
    private int fillColor = 0;

    /** Made by GoogleMap.addPolygon, which passes its own polygon list as layer. */
    public Polygon(PolygonOptions options, List<Polygon> layer) {
        this.layer = layer;
        // Only the options' points are read; the SDK's polygon also takes its stroke, fill and
        // other settings from its options.
        points = new ArrayList<>(options.points);
    }

    /** Returns a copy of the outline. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** Takes the polygon off its map. */
    public void remove() {
        layer.remove(this);
    }
}
