/*
 * Tests the map screen's CSV files: saving, the save and import lists, loading, deleting,
 * importing through a chooser, sharing, and the storage permission request. start grants or
 * withholds storage permission before the activity is built and idles so setup has run. Points are
 * made with real taps on the map's touch layout. Dialogs are reached through button clicks and
 * their recyclers through laid-out rows. Files live in the activity's external files directory.
 * File content and screen state are both compared as "lat,lon" lines built by csv.
 */
package com.talravik.MS_areameasruement.Measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import talravik.gps.area.measurement.R;

/** Checks saving, listing, loading, deleting, importing and sharing measurement CSV files. */
@RunWith(RobolectricTestRunner.class)
public class MapsFilesTest {

    /** Starts the map screen, with or without storage permission, and runs onMapReady. */
    private MapsActivity start(boolean storage) {
        // Permission is granted before the activity is built, so every permission check it makes
        // sees the grant.
        if (storage) {
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Distance mode, then one map tap per (x, y) pixel pair; returns the points made. */
    private static List<LatLng> tapPoints(MapsActivity activity, int... xy) {
        // Enters distance mode first on every call, so taps add points. x and y are pixels in the
        // touch layout, not offsets from its centre.
        activity.findViewById(R.id.float_distance).performClick();
        View map = activity.mapFragment.touchLayout;
        for (int i = 0; i < xy.length; i += 2) {
            dispatchTap(map, xy[i], xy[i + 1]);
        }
        idle();
        // A copy, so later changes to activity.points leave the returned list as it was.
        return new ArrayList<>(activity.points);
    }

    /** Sends a DOWN/UP pair at (x, y) in the view's coordinates. */
    private static void dispatchTap(View view, float x, float y) {
        // Both events share one down time, with the up 50 ms later, so the pair is a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the first laid-out row of the dialog's recycler; returns that row. */
    private static View tapRow(Dialog dialog, int recyclerId) {
        // Idles first, so the dialog's rows are laid out before the first child is read.
        idle();
        RecyclerView rv = dialog.findViewById(recyclerId);
        View row = rv.getChildAt(0);
        // A zero-height row would make the tap miss, so layout is checked first.
        assertTrue(row.getHeight() > 0);
        // The tap is 10 px in from the row's left and halfway down it, in the recycler's
        // coordinates.
        dispatchTap(rv, row.getLeft() + 10, (row.getTop() + row.getBottom()) / 2f);
        idle();
        return row;
    }

    /** The texts of the dialog recycler's rows, each followed by ";". */
    private static String rowTexts(Dialog dialog, int recyclerId, int textId) {
        idle();
        RecyclerView rv = dialog.findViewById(recyclerId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // For example, two files give "a.csv;b.csv;".
            sb.append(((TextView) rv.getChildAt(i).findViewById(textId)).getText()).append(';');
        }
        return sb.toString();
    }

    /** LatLng has no equals here, so points (or markers' positions) are compared as CSV text. */
    private static String csv(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            // Accepts markers or LatLngs. Each becomes a "lat,lon\n" line, the same form the saved
            // files are expected to hold.
            LatLng p = o instanceof Marker ? ((Marker) o).getPosition() : (LatLng) o;
            sb.append(p.latitude).append(',').append(p.longitude).append('\n');
        }
        return sb.toString();
    }

    /** Clicks the button and returns the dialog it opened. */
    private static Dialog openDialog(MapsActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
        // If the click opens no dialog, this returns whatever dialog was shown last, or null.
        return ShadowDialog.getLatestDialog();
    }

    /** Save writes name.csv; the import list shows it but not AreaMeasure.csv; a row tap reloads it. */
    @Test
    public void saveWritesCsvAndImportRowReloadsIt() throws Exception {
        MapsActivity activity = start(true);
        List<LatLng> saved = tapPoints(activity, 100, 100, 200, 150, 150, 300);
        assertEquals(3, saved.size());
        File dir = activity.getExternalFilesDir(null);

        Dialog save = openDialog(activity, R.id.linearsave);
        ((TextView) save.findViewById(R.id.edittxtfilename)).setText("field");
        save.findViewById(R.id.filesavebtn).performClick();
        idle();
        File file = new File(dir, "field.csv");
        // The whole file must equal one "lat,lon" line per point, in tap order.
        assertEquals(csv(saved), Files.readString(file.toPath()));
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());

        // Written by hand to show that the import list skips this name even when it is on disk.
        Files.write(new File(dir, "AreaMeasure.csv").toPath(), "1.0,2.0\n".getBytes());
        activity.findViewById(R.id.float_distance).performClick();
        // Choosing distance mode again leaves no markers, so the markers checked after the reload
        // come from the file.
        assertEquals(0, activity.googleMap.getMarkers().size());
        Dialog imp = openDialog(activity, R.id.linearimport);
        assertEquals("field.csv;", rowTexts(imp, R.id.import_recycler, R.id.filename_simpletxt));
        // Tapping the only listed row loads that file into points, markers and the polyline.
        tapRow(imp, R.id.import_recycler);
        assertEquals(csv(saved), csv(activity.points));
        assertEquals(csv(saved), csv(activity.googleMap.getMarkers()));
        assertEquals(csv(saved), csv(activity.googleMap.getPolylines().get(0).getPoints()));
    }

    /** A save-dialog row tap arms its delete button: a file gone from disk fails, one there is removed. */
    @Test
    public void deleteFromSaveListRemovesFile() throws Exception {
        MapsActivity activity = start(true);
        File file = new File(activity.getExternalFilesDir(null), "old.csv");
        Files.write(file.toPath(), "1.0,2.0\n".getBytes());

        Dialog save = openDialog(activity, R.id.linearsave);
        // The save dialog lists existing CSV files in its own recycler, with a different text id
        // than the import list.
        assertEquals("old.csv;", rowTexts(save, R.id.filename_recycler, R.id.fnholdertxt));
        View row = tapRow(save, R.id.filename_recycler);
        // The file is removed behind the list's back, so the delete button fails on a file that is
        // no longer on disk.
        assertTrue(file.delete());
        row.findViewById(R.id.fnholderdelete).performClick();
        assertEquals("Error Deleting File", ShadowToast.getTextOfLatestToast());

        Files.write(file.toPath(), "1.0,2.0\n".getBytes());
        // The same row reference is reused after the file is written again, and this time the
        // delete succeeds.
        row.findViewById(R.id.fnholderdelete).performClick();
        assertFalse(file.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }

    /** After a good load, tapping a listed file that vanished from disk reports a read error. */
    @Test
    public void loadOfMissingFileAfterSuccessShowsError() throws Exception {
        MapsActivity activity = start(true);
        activity.findViewById(R.id.float_distance).performClick();
        File file = new File(activity.getExternalFilesDir(null), "a.csv");
        // Two "lat,lon" lines give two points.
        Files.write(file.toPath(), "10.5,20.25\n10.6,20.35\n".getBytes());
        tapRow(openDialog(activity, R.id.linearimport), R.id.import_recycler);
        assertEquals(2, activity.googleMap.getMarkers().size());

        Dialog imp = openDialog(activity, R.id.linearimport);
        // The import list is already shown with a.csv when the file is deleted, so the tap reaches
        // a missing file.
        assertTrue(file.delete());
        tapRow(imp, R.id.import_recycler);
        assertEquals("Error Reading File", ShadowToast.getTextOfLatestToast());
        // A failed read leaves no points and no markers, even though the earlier load had filled
        // them.
        assertTrue(activity.points.isEmpty());
        assertEquals(0, activity.googleMap.getMarkers().size());
    }

    /** The import button's chooser (876) result loads the picked content URI; non-CSV text is refused. */
    @Test
    public void pickedCsvIsLoadedThroughImportButton() {
        MapsActivity activity = start(true);
        activity.findViewById(R.id.float_distance).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Uri uri = Uri.parse("content://docs.test/picked.csv");
        // The content resolver serves these bytes for the URI, standing in for the document a user
        // would pick.
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream("10.5,20.25\n10.6,20.35\n".getBytes()));

        openDialog(activity, R.id.linearimport).findViewById(R.id.importbtn).performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The result is matched to the import by request code 876. The chooser wraps a GET_CONTENT
        // intent.
        assertEquals(876, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Intent inner = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        // Delivers the pick as if the chooser returned it, with the URI as the result's data.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals("10.5,20.25\n10.6,20.35\n", csv(activity.points));
        assertEquals("10.5,20.25\n10.6,20.35\n", csv(activity.googleMap.getMarkers()));

        Uri bad = Uri.parse("content://docs.test/notes.txt");
        shadowOf(activity.getContentResolver()).registerInputStream(bad,
                new ByteArrayInputStream("hello,world\n".getBytes()));
        openDialog(activity, R.id.linearimport).findViewById(R.id.importbtn).performClick();
        request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(bad));
        idle();
        // Two toasts are expected in order: the type refusal, then the read error as the latest.
        assertTrue(ShadowToast.showedToast("Invalid File Type!\nPlease Select CSV File To Open."));
        assertEquals("Error Reading File", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.points.isEmpty());
    }

    /** Share writes AreaMeasure.csv and offers it in a chooser as a FileProvider content URI. */
    @Test
    public void shareWritesAreaMeasureAndStartsChooser() throws Exception {
        MapsActivity activity = start(true);
        List<LatLng> points = tapPoints(activity, 100, 100, 200, 150);
        activity.findViewById(R.id.linearshare).performClick();

        File file = new File(activity.getExternalFilesDir(null), "AreaMeasure.csv");
        // Share writes the current points to AreaMeasure.csv in the same "lat,lon" form before
        // starting the chooser.
        assertEquals(csv(points), Files.readString(file.toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream URI must use the app package as its authority and carry read permission, so
        // the receiving app can open the file.
        assertEquals("talravik.gps.area.measurement", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Without storage permission, save asks for it instead of opening the dialog. */
    @Test
    public void withoutStoragePermissionSaveRequestsIt() {
        MapsActivity activity = start(false);
        activity.findViewById(R.id.linearsave).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // No dialog was ever shown in this test, so the latest dialog is null only if save opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
