// Stand-in for the Google Maps SDK's CameraPosition: where the camera looks and how close.
package com.google.android.gms.maps.model;

/**
 * A snapshot of the camera: the point at the centre of the map view and the zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        // A null target is kept here; the SDK's constructor rejects it.
        this.target = target;
        this.zoom = zoom;
    }
}
