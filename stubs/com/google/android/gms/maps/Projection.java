// Stand-in for the Google Maps SDK's Projection: converts between map points and screen pixels.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator mapping for one camera state: the world is 256 * 2^zoom px wide and the camera
 * target sits at the centre of the map view. Like the SDK's, it is a snapshot and does not follow
 * later camera moves.
 */
public final class Projection {
    /** Highest latitude Web Mercator shows; beyond it y would be infinite. */
    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centreX;
    private final double centreY;
    private final double targetX;
    private final double targetY;

    Projection(LatLng target, float zoom, int width, int height) {
        // The world here is 256 * 2^zoom pixels wide, whereas the SDK's is 256 * 2^zoom dp, so on
        // screens denser than 1 the same zoom shows more of the world here; tilt and bearing are
        // not modelled.
        worldSize = 256 * Math.pow(2, zoom);
        centreX = width / 2.0;
        centreY = height / 2.0;
        targetX = worldX(target.longitude);
        targetY = worldY(target.latitude);
    }

    /** Pixel position of location in the map view, rounded to whole pixels. */
    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location.longitude) - targetX;
        // Use the copy of the world nearest the camera, so points across the 180th meridian
        // stay close.
        dx -= worldSize * Math.rint(dx / worldSize);
        double dy = worldY(location.latitude) - targetY;
        return new Point((int) Math.round(centreX + dx), (int) Math.round(centreY + dy));
    }

    /** Map location under the given pixel of the map view. */
    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    /** As fromScreenLocation, for fractional pixels. */
    LatLng fromScreen(double x, double y) {
        double wx = targetX + x - centreX;
        double wy = targetY + y - centreY;
        double longitude = wx / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
