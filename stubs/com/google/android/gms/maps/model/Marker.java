// Stand-in for the Google Maps SDK's Marker: a titled point shown on the map.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on a map. It stays in its map's marker list until remove() or GoogleMap.clear().
 */
public final class Marker {
    private final List<Marker> layer;
    private LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private boolean draggable;

    /** Made by GoogleMap.addMarker, which passes its own marker list as layer. */
    public Marker(MarkerOptions options, List<Marker> layer) {
        this.layer = layer;
        position = options.position;
        title = options.title;
        icon = options.icon;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setDraggable(boolean draggable) {
        // The flag is only stored; markers cannot be long-pressed and dragged here, as draggable
        // markers can be in the SDK.
        this.draggable = draggable;
    }

    /** Takes the marker off its map. */
    public void remove() {
        layer.remove(this);
    }
}
