/*
 * Tests measuring on the map screen by sending touch events to the map fragment's touch layout.
 * tapAll converts pixel offsets from the layout centre into LatLngs with the current projection
 * before tapping. This lets expected areas and lengths be computed with SphericalUtil from the
 * same points. Mode buttons, the unit dialog, remove, clear and drag are then checked against
 * activity.points, the map's markers and shapes, the total fields and the segment rows. Points are
 * compared through keys, because whole LatLng lists are not compared directly.
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Point;
import android.location.Location;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import talravik.gps.area.measurement.R;

/** Measuring on the map screen: taps become points, shapes, totals in units and segment rows. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private MapsActivity activity;
    private GoogleMap map;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Read only after the looper has idled, so the work queued during setup, including map
        // setup, has run.
        map = activity.googleMap;
    }

    /** Area mode: markers 1..n, one polygon, m² = computeArea, then ha and acre from the unit dialog. */
    @Test
    public void areaModeShowsPolygonAndAreaInChosenUnits() {
        activity.findViewById(R.id.float_area).performClick();
        // Three taps about 200 px apart form a right triangle around the layout centre. Markers
        // are titled by their 1-based order.
        List<LatLng> pts = tapAll(-100, -100, 100, -100, 100, 100);
        assertEquals(Arrays.asList("1", "2", "3"), titles());
        assertEquals(1, map.getPolygons().size());
        assertEquals(keys(pts), keys(activity.points));
        // The total is expected with two decimals, in square metres, and equal to computeArea of
        // the same tapped points.
        assertEquals(String.format("%.2f", SphericalUtil.computeArea(pts)), text(R.id.textdistancem));
        assertEquals("(m\u00b2)", text(R.id.textdistancemtype));

        pts.addAll(tapAll(-100, 100));
        double area = SphericalUtil.computeArea(pts);
        // A fourth point still leaves a single polygon, so the shape is replaced, not added
        // alongside.
        assertEquals(1, map.getPolygons().size());
        assertEquals(String.format("%.2f", area), text(R.id.textdistancem));

        chooseUnit(R.id.areaha);
        // Hectares are m² / 10000. For example, 20000 m² shows "2.00".
        assertEquals(String.format("%.2f", area / 10000), text(R.id.textdistancem));
        assertEquals("(ha)", text(R.id.textdistancemtype));
        chooseUnit(R.id.areaacre);
        // Acres are m² / 4046.856. For example, 20000 m² shows "4.94".
        assertEquals(String.format("%.2f", area / 4046.856), text(R.id.textdistancem));
        assertEquals("(acre)", text(R.id.textdistancemtype));
    }

    /** Distance mode: one polyline, computeLength in m, one segment row; km from the dialog. */
    @Test
    public void distanceModeShowsPolylineSegmentsAndKm() {
        activity.findViewById(R.id.float_distance).performClick();
        List<LatLng> pts = tapAll(-100, -100, 100, 100);
        // Two points in distance mode give one polyline through exactly those points.
        assertEquals(1, map.getPolylines().size());
        assertEquals(keys(pts), keys(map.getPolylines().get(0).getPoints()));
        double length = SphericalUtil.computeLength(pts);
        assertEquals(String.format("%.2f", length), text(R.id.textdistancem));
        assertEquals("(m)", text(R.id.textdistancemtype));
        float[] seg = new float[1];
        // The segment row is expected to match Location.distanceBetween while the total uses
        // computeLength, so each expected value is formatted from its own method.
        Location.distanceBetween(pts.get(0).latitude, pts.get(0).longitude,
                pts.get(1).latitude, pts.get(1).longitude, seg);
        // Rows are flattened as name then value, so one segment gives two strings.
        assertEquals(Arrays.asList("Point 1 to 2", String.format("%.2f", seg[0]) + "(m)"), rows());

        chooseUnit(R.id.dkm);
        // Kilometres are metres × 0.001. For example, 1234.5 m shows "1.23".
        assertEquals(String.format("%.2f", length * .001), text(R.id.textdistancem));
        assertEquals("(km)", text(R.id.textdistancemtype));
        // The unit change also rewrites the existing segment rows, not only the total.
        assertEquals(Arrays.asList("Point 1 to 2", String.format("%.2f", seg[0] * .001) + "(km)"), rows());
    }

    /** A tapped marker is selected and removed with renumbering; with none selected the last goes. */
    @Test
    public void removeDropsSelectedMarkerElseLastPoint() {
        activity.findViewById(R.id.float_area).performClick();
        List<LatLng> pts = tapAll(-100, -100, 100, -100, 100, 100, -100, 100);
        // Tapping at marker 2's screen spot selects it instead of adding a fifth point, which the
        // size check below confirms.
        tap(map.getProjection().toScreenLocation(map.getMarkers().get(1).getPosition()));
        assertTrue(MapsActivity.markerSelectedFlag);
        assertEquals(4, activity.points.size());

        activity.findViewById(R.id.linearremove).performClick();
        List<LatLng> left = Arrays.asList(pts.get(0), pts.get(2), pts.get(3));
        // The second point is dropped. The rest keep their order, titles are renumbered from 1,
        // and marker positions match the list.
        assertEquals(keys(left), keys(activity.points));
        assertEquals(Arrays.asList("1", "2", "3"), titles());
        assertEquals(keys(left), keys(positions()));
        assertEquals(String.format("%.2f", SphericalUtil.computeArea(left)), text(R.id.textdistancem));
        assertEquals("(m\u00b2)", text(R.id.textdistancemtype));

        // The selection is gone after the first removal, so this click drops the last point,
        // pts[3].
        activity.findViewById(R.id.linearremove).performClick();
        assertEquals(keys(Arrays.asList(pts.get(0), pts.get(2))), keys(activity.points));
        assertEquals(Arrays.asList("1", "2"), titles());
    }

    /** Clear empties points, markers, shapes and rows and ends the mode, so taps add nothing. */
    @Test
    public void clearEmptiesMeasurementAndLeavesNoMode() {
        activity.findViewById(R.id.float_distance).performClick();
        tapAll(-100, -100, 100, -100, 100, 100);
        activity.findViewById(R.id.linearclean).performClick();
        assertTrue(activity.points.isEmpty());
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(map.getPolylines().isEmpty() && map.getPolygons().isEmpty());
        assertTrue(rows().isEmpty());
        // The total is parsed as a double, so any zero formatting passes.
        assertEquals(0.0, Double.parseDouble(text(R.id.textdistancem)), 0);

        // With no mode chosen after clear, a tap adds no point and only toasts.
        tapAll(0, 0);
        assertTrue(activity.points.isEmpty());
        assertEquals("Please Select Distance or Area. ", ShadowToast.getTextOfLatestToast());
    }

    /** The map starts as satellite; each entry of the map type dialog sets its type. */
    @Test
    public void mapTypeDialogSetsType() {
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        int[][] choices = {{R.id.dbnormaltxt, GoogleMap.MAP_TYPE_NORMAL},
                {R.id.dbhybridtxt, GoogleMap.MAP_TYPE_HYBRID}, {R.id.dbterraintxt, GoogleMap.MAP_TYPE_TERRAIN},
                {R.id.dbsatellitetxt, GoogleMap.MAP_TYPE_SATELLITE}};
        // The dialog is reopened for each choice because picking a type closes it. The loop ends
        // on satellite, the starting type.
        for (int[] c : choices) {
            activity.findViewById(R.id.maptype).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(c[0]).performClick();
            assertEquals(c[1], map.getMapType());
            assertFalse(dialog.isShowing());
        }
    }

    /** Dragging with a marker selected keeps it at its screen spot, so its point follows the pan. */
    @Test
    public void dragOfSelectedMarkerMovesItsPoint() {
        activity.findViewById(R.id.float_distance).performClick();
        List<LatLng> pts = tapAll(-100, -100, 100, 100);
        // The spot is taken before the pan, and tapping it selects the second marker.
        Point spot = map.getProjection().toScreenLocation(pts.get(1));
        tap(spot);
        // The projection is saved before the pan, so the moved point can be located in the old
        // screen frame.
        Projection before = map.getProjection();
        Point c = centre();
        touch(MotionEvent.ACTION_DOWN, c.x, c.y);
        for (int i = 1; i <= 12; i++) {
            // Moves step 10 px right up to +50 and then repeat +50, so the net drag is exactly 50
            // px.
            touch(MotionEvent.ACTION_MOVE, c.x + Math.min(i, 5) * 10, c.y);
        }
        touch(MotionEvent.ACTION_UP, c.x + 50, c.y);
        LatLng moved = activity.points.get(1);
        // The map content moves right by 50 px under the finger, so the point under the unchanged
        // screen spot is the one that was 50 px to its left before.
        assertEquals(new Point(spot.x - 50, spot.y), before.toScreenLocation(moved));
        assertEquals(keys(activity.points), keys(positions()));
        assertEquals(keys(activity.points), keys(map.getPolylines().get(0).getPoints()));
        // Markers, the polyline and the total all follow the moved point.
        assertEquals(String.format("%.2f", SphericalUtil.computeLength(activity.points)), text(R.id.textdistancem));
    }

    private Point centre() {
        // The centre of the touch layout, where all map taps are aimed.
        return new Point(activity.mapFragment.touchLayout.getWidth() / 2,
                activity.mapFragment.touchLayout.getHeight() / 2);
    }

    private List<LatLng> tapAll(int... offsets) {
        List<LatLng> out = new ArrayList<>();
        Point c = centre();
        for (int i = 0; i < offsets.length; i += 2) {
            Point p = new Point(c.x + offsets[i], c.y + offsets[i + 1]);
            // Each point is converted with the projection current before its tap, so the expected
            // LatLng matches what the tap adds.
            out.add(map.getProjection().fromScreenLocation(p));
            tap(p);
        }
        return out;
    }

    private void tap(Point p) {
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
    }

    private void touch(int action, float x, float y) {
        // Down and event times are both zero, and the obtained events are not recycled.
        activity.mapFragment.touchLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void chooseUnit(int unitId) {
        // A unit applies only after its radio entry is picked and then OK is clicked.
        activity.findViewById(R.id.showunit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(unitId).performClick();
        dialog.findViewById(R.id.dbuok).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        // Titles in the map's marker order.
        for (Marker m : map.getMarkers()) {
            out.add(m.getTitle());
        }
        return out;
    }

    private List<LatLng> positions() {
        List<LatLng> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            out.add(m.getPosition());
        }
        return out;
    }

    /** LatLng (stand-in) has no equals, so points are compared by their coordinates. */
    private static List<String> keys(List<LatLng> list) {
        List<String> out = new ArrayList<>();
        for (LatLng l : list) {
            out.add(l.latitude + "," + l.longitude);
        }
        return out;
    }

    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.measure_recycler);
        // Idles first, so the adapter's latest changes are laid out before children are read. Only
        // laid-out children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.measure_name)).getText().toString());
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.measure_value)).getText().toString());
        }
        return out;
    }
}
