// Stand-in for the Google Maps SDK's GoogleMap: markers, shapes, a camera and the app's listeners.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map behind a SupportMapFragment. Nothing is drawn; it keeps what is added, a camera
 * (target at the view centre, Web Mercator zoom) and turns the view's taps into marker and map
 * clicks.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Starting zoom; at 18 one pixel is about 0.6 m at the equator. */
    private static final float DEFAULT_ZOOM = 18;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = DEFAULT_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MapSurface view;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    public interface OnMarkerClickListener {
        /** Returns true if the click was handled; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    GoogleMap() {
    }

    /** Links the map to the view it is shown in; called from SupportMapFragment.onCreateView. */
    void attach(MapSurface view) {
        this.view = view;
        view.myLocationButton.setVisibility(myLocationEnabled ? View.VISIBLE : View.GONE);
    }

    boolean hasView() {
        return view != null;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public Marker addMarker(MarkerOptions options) {
        // A marker with no position is accepted here; the SDK's addMarker throws when the options
        // have no position.
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polygon and polyline. */
    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    /** Markers now on the map, in the order they were added (read-only). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Polygons now on the map, in the order they were added (read-only). */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    /** Polylines now on the map, in the order they were added (read-only). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** Moves the camera at once (there is nothing to animate) and then reports it finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget, cameraZoom);
    }

    /** Mapping for the current camera and view size (a view not yet laid out counts as 0 x 0). */
    public Projection getProjection() {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        return new Projection(cameraTarget, cameraZoom, width, height);
    }

    /** Shows or hides the my-location button. No location dot is drawn. */
    public void setMyLocationEnabled(boolean enabled) {
        // No location permission is checked here; the SDK throws SecurityException when neither
        // location permission has been granted.
        myLocationEnabled = enabled;
        if (view != null) {
            view.myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /**
     * A tap at (x, y) in view pixels. The nearest marker within hitRadius px gets the marker
     * click; otherwise the map click gets the location under the tap.
     */
    void onTap(float x, float y, float hitRadius) {
        Projection projection = getProjection();
        Marker nearest = null;
        double nearestDistance = hitRadius;
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(p.x - x, p.y - y);
            // A hit is a circle round the marker's position, and with `<=` a later marker wins a
            // tie; the SDK tests against the marker's drawn icon instead.
            if (distance <= nearestDistance) {
                nearest = marker;
                nearestDistance = distance;
            }
        }
        if (nearest != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(nearest)) {
                // Only the camera moves here; the SDK's default handling also opens the marker's
                // info window.
                cameraTarget = nearest.getPosition();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** A drag of (dx, dy) px: moves the camera so the map follows the finger. */
    void panBy(float dx, float dy) {
        Projection projection = getProjection();
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        cameraTarget = projection.fromScreen(width / 2.0 - dx, height / 2.0 - dy);
    }

    /** The my-location button was clicked. There is no known location to centre on afterwards. */
    void onMyLocationButtonClick() {
        if (myLocationButtonClickListener != null) {
            // The listener's result is ignored; in the SDK, false lets the camera move to the
            // user's location.
            myLocationButtonClickListener.onMyLocationButtonClick();
        }
    }
}
