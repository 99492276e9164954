/*
 * Lets the user measure a path's length or a polygon's area on a Google map, from tapped points or
 * from live GPS fixes. Every change to the ordered points list follows one route: SphericalUtil
 * recomputes the totals, the readout is converted into the chosen unit, the segment list is
 * rebuilt, and the polyline or polygon and the numbered markers are redrawn. A marker's title is
 * its 1-based position in points, which is how moves and deletions find the entry to change. Mode,
 * unit and selection state sit in fields shared by the dialogs, the map listeners and the location
 * callback. Paths are written to and read from CSV files through PathFileUtils.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.maps.android.SphericalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import talravik.gps.area.measurement.R;

/**
 * Serves as the map-ready callback and the marker-click listener for the one GoogleMap it holds;
 * onMapReady registers this instance as the marker listener.
 */
public class MapsActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener
        {
    /**
     * Static, so one value is shared by every instance of the activity. It is true while a marker
     * is picked for moving or removing. Map taps check it first and, while it is set, only
     * deselect instead of adding a point. onResume, resetMeasurement and redrawMeasurement clear
     * it.
     */
    public static boolean markerSelectedFlag;

    /**
     * True while GPS fixes are being appended through locationCallback; startLocationUpdates does
     * nothing unless it is set.
     */
    boolean liveTracking;
    /**
     * The two modes decide what is drawn and which total is shown: distance mode draws a polyline
     * and shows the length, area mode draws a polygon and shows the area. A map tap with both
     * false only shows a prompt. The mode buttons and the live dialog set one and clear the other.
     */
    boolean distanceMode;
    boolean areaMode;
    /**
     * Only the clear button writes these two flags, and it sets both to false.
     */
    boolean toolModeExtraOne;
    boolean toolModeExtraTwo;

    // Map Fragment.
    MySupportMapFragment mapFragment;
    /**
     * Root view of the map fragment, read in onMapReady to reach the location button.
     */
    View mapView;
    /**
     * Set to 0 and written to the readout by resetMeasurement; the CSV import also zeroes it.
     */
    private double lastDistance;
    /**
     * Set when system location services are on, or when the settings dialog returns OK; setupMap
     * asks for location permission only while it is true.
     */
    private boolean locationEnabled = false;

    // Fused location client.
    FusedLocationProviderClient locationClient;

    /**
     * Last known fix from the fused client; onMapReady centres the camera on it at zoom 18 when it
     * is non-null.
     */
    Location lastLocation;
    public GoogleMap          googleMap;             // Map Object.
    /**
     * Written only inside setupMap, when fine or coarse location is held. It gates the my-location
     * layer, the last-fix lookup and startLocationUpdates.
     */
    private boolean           locationPermissionGranted;
    LatLng firstPoint;
    LatLng lastClickedPoint;

    // Marker and Map Points List.
    public List<LatLng>       points;
    /**
     * Marker picked by onMarkerClick; its title gives the index of the point that moves and
     * removals change.
     */
    public Marker selectedMarker;
    Marker currentMarker;
    public Polygon areaPolygon;
    /**
     * Single-element scratch array that Location.distanceBetween fills with metres. updateSegments
     * and the live callback write it, and formatDistanceText with forSegmentRow true reads index 0
     * instead of its own argument. Each write must therefore come right before the format call
     * that depends on it.
     */
    final float[] distanceResult; // Holds the distance calculation result.

    /**
     * One flag per area unit. selectAreaUnit leaves exactly one of them true for an index from 1
     * to 10, and updateAreaText converts square metres by whichever flag is set. onCreate starts
     * with square metres.
     */
    boolean areaLkSelected;
    boolean areaDmSelected;
    boolean areaFtSelected;
    boolean areaYdSelected;
    boolean areaMSelected;
    boolean areaAcreSelected;
    boolean areaDamSelected;
    boolean areaHaSelected;
    boolean areaKmSelected;
    boolean areaMileSelected;
    /**
     * False until the user picks an area row in the unit dialog; while it is false the dialog
     * highlights the square-metre row as the default.
     */
    boolean areaUnitChosen;
    /**
     * Distance counterparts of the area flags. selectDistanceUnit leaves at most one true, and
     * formatDistanceText scales metres by it. onCreate preselects metres.
     */
    boolean distLkSelected;
    boolean distDmSelected;
    boolean distFtSelected;
    boolean distYdSelected;
    boolean distMSelected;
    boolean distDamSelected;
    boolean distHmSelected;
    boolean distKmSelected;
    boolean distMileSelected;
    /**
     * Does for the distance rows what areaUnitChosen does for the area rows.
     */
    boolean distanceUnitChosen;
    /**
     * Latest polygon area in square metres from SphericalUtil.computeArea. Zero means there is no
     * area, and the unit dialog's OK button then leaves the area readout untouched.
     */
    private double totalArea;
    TextView labelMeasure;
    /**
     * Main readout for both the distance total and the area total, with unitText beside it showing
     * the unit label.
     */
    TextView distanceText;
    TextView unitText;
    /**
     * Name typed in the save dialog with ".csv" appended, so typing field gives field.csv.
     */
    String pendingFileName;
    SharedPreferences prefs;

    /**
     * Set true in onCreate; map taps add points only while it is true.
     */
    boolean clickAddEnabled;
    TextListAdapter fileNameAdapter;
    /**
     * Rebuilt by createLocationRequest each time live updates start.
     */
    LocationRequest locationRequest;
    /**
     * Both marker icons are 80 by 80 pixel copies made once in onCreate. remarkBitmap marks the
     * selected marker and pointerBitmap marks all the others.
     */
    Bitmap remarkBitmap;
    Bitmap pointerBitmap;
    Uri shareUri;

    // Area and distance unit views.
    TextView areaLkView;
    TextView areaSqDmView;
    TextView areaSqFtView;
    TextView areaSqYdView;
    TextView areaSqMView;
    TextView areaAcreView;
    TextView areaDamView;
    TextView areaHaView;
    TextView areaKmView;
    TextView areaMileView;

    TextView distanceLkView;
    TextView distanceDecimeterView;
    TextView distanceFootView;
    TextView distanceYardView;
    TextView distanceMeterView;
    TextView distanceDamView;
    TextView distanceHmView;
    TextView distanceKmView;
    TextView distanceMileView;

    /**
     * Screen pixel of a marker at the moment it was clicked; recalculateAfterDrag turns it back
     * into a map position under the current camera.
     */
    Point screenPoint;
    /**
     * Row last picked in the unit dialog, used to highlight it again when the dialog reopens. Area
     * rows run 1 to 10 and distance rows 1 to 9, in the order the rows are bound; 0 means no row
     * has been picked yet.
     */
    int areaUnitIndex;
    int distanceUnitIndex;

    List<String>              fileNames;
    /**
     * Zero until the first marker click after a reset or redraw. After that, clicks are compared
     * against selectedMarker instead of simply selecting.
     */
    int markerClickCount;
    /**
     * Alternates on repeated clicks on the same marker: at 0 the next repeat deselects it, at 1
     * the next repeat selects it again.
     */
    int markerRepeatCount;
    /**
     * Rows of the per-segment list; updateSegments rebuilds it and measureAdapter displays it.
     */
    List<NamePair>      measureItems;
    MeasureAdapter measureAdapter;
    /**
     * Option bar that fades out while the map is pressed and fades back in after release.
     */
    LinearLayout optionLayout;
    ImageView liveImage;
    /**
     * Current path line; drawPolyline removes it before adding a new one, so at most one is kept.
     */
    Polyline polyline;
    /**
     * Created in onCreate. startLocationUpdates registers it, and resetMeasurement, the live
     * toggle and onDestroy unregister it.
     */
    LocationCallback locationCallback;

    /**
     * Path length in metres from SphericalUtil.computeLength; zero makes the unit dialog's OK
     * button leave the distance readout untouched.
     */
    double totalDistance;
    private AdView adView;

    /**
     * Newest accepted live fix and the last one added to points. While liveLastPoint is null, the
     * next fix starts the path unconditionally.
     */
    LatLng liveCurrentPoint;
    LatLng liveLastPoint;

    /**
     * Request code that links the location-settings resolution to its branch in onActivityResult.
     */
    private static final int REQUEST_SHOW_LOCATION_SETTINGS = 762;

    /**
     * Sets the starting state. The views, adapters, bitmaps and map stay null until onCreate and
     * onMapReady assign them, so any method that touches those must not run earlier.
     */
    public MapsActivity(){
            lastLocation    = null;                                  // Initialize last location.
            points          = new ArrayList<>();                     // Initialize Map Points.
            areaPolygon     = null;                                  // Initialize polygon.
            distanceResult  = new float[1];
            totalArea = 0;

            distanceUnitChosen = false;
            areaUnitIndex = 0;
            distanceUnitIndex = 0;

            // Initialize saved file names array.
            fileNames = new ArrayList<>();

            // Initialize the marker used to display select/unselect options.
            markerClickCount = 0;

            // Initialize the marker select/unselect event trigger.
            markerRepeatCount = 0;
            measureItems = new ArrayList<>();

            liveTracking = false;
            // setupMap overwrites this with the fragment found in the layout under
            // R.id.map_fragment_main.
            mapFragment = new MySupportMapFragment();
            totalDistance = 0;

        liveCurrentPoint = null;
        liveLastPoint = null;
        areaMode = false;
        distanceMode = false;

        }

    /**
     * Swaps the icon between the selected and the normal bitmap. A null marker, or a bitmap not
     * created yet, leaves the icon as it is. The marker is then set not draggable.
     */
    private void updateMarkerIcon(Marker marker, boolean selected) {
        if (selected) {
            if (marker != null && remarkBitmap != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(remarkBitmap));
            }
        } else {
            if (marker != null && pointerBitmap != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
            }
        }
    marker.setDraggable(false);
    }

    /**
     * Returns the screen to an empty measurement: selection state, points, every map overlay, the
     * readout, the segment list and both totals. It also removes the GPS request, so a caller that
     * wants live tracking must call startLocationUpdates after it, as the live dialog does. Mode
     * flags, liveTracking and the unit choice are kept.
     */
    private void resetMeasurement() {
        markerSelectedFlag = false;
        markerClickCount = 0;
        markerRepeatCount = 0;
        points.clear();
        // googleMap.clear also takes every marker and the polyline off the map, so after this
        // nothing from the old measurement remains drawn.
        if (googleMap != null) {
            if (areaPolygon != null) {
                areaPolygon.remove();
            }
            googleMap.clear();
        }

        lastDistance = 0;
        distanceText.setText(String.valueOf(lastDistance));
        measureItems.clear();
        measureAdapter.notifyDataSetChanged();
        totalArea = 0;
        totalDistance = 0;
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

        /**
         * Lists the names already placed in fileNames; the import button fills them before calling
         * this. The dialog offers two sources. Tapping a saved name reads that file from the app's
         * external files directory. The import button opens the system picker for any text file,
         * and its result arrives in onActivityResult under request code 876.
         */
        private void showImportDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(MapsActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialogbox_import, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView close = mView.findViewById(R.id.importclose);
        Button import_btn = mView.findViewById(R.id.importbtn);
        RecyclerView import_recyclerView = mView.findViewById(R.id.import_recycler);
        FileNameAdapter import_Adapter = new FileNameAdapter(fileNames, this);
        import_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        import_recyclerView.setItemAnimator(new DefaultItemAnimator());
        import_recyclerView.addItemDecoration(new DividerItemDecoration(MapsActivity.this, DividerItemDecoration.VERTICAL));
        import_recyclerView.setAdapter(import_Adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        import_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("text/*");
                startActivityForResult(Intent.createChooser(intent,
                        "Open CSV"), 876);
            }
        });
        import_recyclerView.addOnItemTouchListener(new RecyclerClickListener(getBaseContext(), new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old path is cleared before loading so the new points are not mixed with it.
                // PathFileUtils.pathsLoaded then decides whether the loaded list is drawn or an
                // error toast is shown.
                resetMeasurement();
                dialog.dismiss();
                String pendingFileToRead = fileNames.get(position);
                File directory = getExternalFilesDir(null);
                points = PathFileUtils.readPathsFromFile(directory, pendingFileToRead, false);
                if (PathFileUtils.pathsLoaded) {
                    redrawMeasurement(points);
                } else {
                    Toast.makeText(MapsActivity.this, "Error Reading File", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

        /**
         * Asks for a name and writes the current points to that name plus ".csv" in the external
         * files directory. PathFileUtils.pathsSaved picks the toast. The list under the field
         * shows the existing files. Tapping a name loads that path, and a row's delete button
         * removes the file, and its row when PathFileUtils.fileDeleted reports success.
         */
        private void showSaveDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(MapsActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_enter_filename, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView editText = mView.findViewById(R.id.edittxtfilename);
        TextView dbu_close = mView.findViewById(R.id.dbu_close);
        TextView filesave = mView.findViewById(R.id.filesavebtn);
        RecyclerView filename_recyclerView = mView.findViewById(R.id.filename_recycler);
        fileNameAdapter = new TextListAdapter(fileNames, this);
        filename_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        filename_recyclerView.setItemAnimator(new DefaultItemAnimator());
        filename_recyclerView.addItemDecoration(new DividerItemDecoration(MapsActivity.this, DividerItemDecoration.VERTICAL));
        filename_recyclerView.setAdapter(fileNameAdapter);
        dbu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        filesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingFileName = editText.getText().toString() + ".csv";
                File directory = getExternalFilesDir(null);
                PathFileUtils.writePathsToFile(directory, points, pendingFileName, false, MapsActivity.this);
                fileNames.add(pendingFileName);
                fileNameAdapter.notifyDataSetChanged();
                dialog.dismiss();
                fileNames.clear();
                fileNameAdapter.notifyDataSetChanged();
                if (PathFileUtils.pathsSaved) {
                    Toast.makeText(MapsActivity.this, "File Saved", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MapsActivity.this, "Erro Saving File", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each item click attaches new listeners to that row's name and delete views, and both
        // capture the row position as it was at that moment.
        filename_recyclerView.addOnItemTouchListener(new RecyclerClickListener(getBaseContext(), new RecyclerClickListener.OnItemClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onItemClick(View view, final int position) {
                TextView textviewName = view.findViewById(R.id.fnholdertxt);
                Button fileDelete = view.findViewById(R.id.fnholderdelete);
                textviewName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetMeasurement();
                        dialog.dismiss();
                        String pendingFileToRead = fileNames.get(position);
                        points.clear();
                        File directory = getExternalFilesDir(null);
                        points = PathFileUtils.readPathsFromFile(directory, pendingFileToRead, false);
                        if (PathFileUtils.pathsLoaded) {
                            redrawMeasurement(points);
                        } else {
                            Toast.makeText(MapsActivity.this, "Error Reading File", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                fileDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String fileToDelete = fileNames.get(position);
                        PathFileUtils.deleteFile(getExternalFilesDir(null), fileToDelete);
                        if (PathFileUtils.fileDeleted) {
                            fileNames.remove(position);
                            fileNameAdapter.notifyDataSetChanged();
                            Toast.makeText(MapsActivity.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MapsActivity.this, "Error Deleting File", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }));
    }

    /**
     * Starts live tracking in distance or area mode. Each choice sets the flags, shows the
     * animated live icon, forgets earlier fixes and wipes the old measurement, and only then asks
     * for location updates, because resetMeasurement removes the update request. Updates are
     * requested only once the map exists, because each new fix is drawn onto it.
     */
    private void showLiveDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MapsActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.livedialog, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        LinearLayout livearea_txt = mView.findViewById(R.id.liveareatxt);
        LinearLayout livedistance_txt = mView.findViewById(R.id.livedistxt);
        livedistance_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveTracking = true;
                distanceMode = true;
                areaMode = false;
        // LIVE TRACK
                        Glide.with(MapsActivity.this)
                        .asGif()
                        .load(R.drawable.liveicon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                                .into(new CustomTarget<GifDrawable>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                            // The custom target only receives the decoded GifDrawable, so it is
                            // started here before becoming the background of liveImage; clearing
                            // the load does nothing.
                            @Override
                            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                resource.start();
                                liveImage.setBackground(resource);
                            }
                        });
                // A null liveLastPoint makes the first fix after this begin a new path.
                liveCurrentPoint = null;
                liveLastPoint = null;
                points.clear();
                // resetMeasurement removes location updates, so it has to run before
                // startLocationUpdates below.
                resetMeasurement();

                if (googleMap != null) {
                    startLocationUpdates();
                }
                dialog.cancel();
            }
        });

        livearea_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveTracking = true;
                areaMode = true;
                distanceMode = false;
                        Glide.with(MapsActivity.this)
                        .asGif()
                        .load(R.drawable.liveicon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                                .into(new CustomTarget<GifDrawable>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                resource.start();
                                liveImage.setBackground(resource);
                            }
                        });
                Log.d("statuslivebtn", String.valueOf(liveTracking));
                liveCurrentPoint = null;
                liveLastPoint = null;
                points.clear();
                resetMeasurement();

                if (googleMap != null) {
                    startLocationUpdates();
                }
                dialog.cancel();
            }
        });
    }

     /**
      * Offers four map types. Each row applies its type when the map exists and then closes the
      * dialog; onMapReady starts the map in satellite view.
      */
     private void showMapTypeDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MapsActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialogbox, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        LinearLayout normalMap = mView.findViewById(R.id.dbnormaltxt);
        LinearLayout hybridMap = mView.findViewById(R.id.dbhybridtxt);
        LinearLayout satelliteMap = mView.findViewById(R.id.dbsatellitetxt);
        LinearLayout terrainMap = mView.findViewById(R.id.dbterraintxt);
        normalMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                dialog.dismiss();
            }
        });

        hybridMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
                dialog.dismiss();
            }
        });

        satelliteMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
                dialog.dismiss();
            }
        });

        terrainMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                }
                dialog.dismiss();
            }
        });
    }
        /**
         * Binds the unit rows again on every opening, highlights the current choice and lets the
         * user pick one area unit and one distance unit. A row tap only changes the flags and the
         * highlight. The readout, which reads those flags, is refreshed when OK is pressed.
         */
        private void showUnitDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MapsActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialogbox_unit, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        areaLkView = mView.findViewById(R.id.areaik);
        areaSqDmView = mView.findViewById(R.id.areadm);
        areaSqFtView = mView.findViewById(R.id.areaft);
        areaSqYdView = mView.findViewById(R.id.areayd);
        areaSqMView = mView.findViewById(R.id.aream);
        areaAcreView = mView.findViewById(R.id.areaacre);
        areaDamView = mView.findViewById(R.id.areadam);
        areaHaView = mView.findViewById(R.id.areaha);
        areaKmView = mView.findViewById(R.id.areakm);
        areaMileView = mView.findViewById(R.id.areamile);

        TextView okbtn = mView.findViewById(R.id.dbuok);

        distanceLkView = mView.findViewById(R.id.dik);
        distanceDecimeterView = mView.findViewById(R.id.ddm);
        distanceFootView = mView.findViewById(R.id.dft);
        distanceYardView = mView.findViewById(R.id.dyd);
        distanceMeterView = mView.findViewById(R.id.dm);
        distanceDamView = mView.findViewById(R.id.ddam);
        distanceHmView = mView.findViewById(R.id.dhm);
        distanceKmView = mView.findViewById(R.id.dkm);
        distanceMileView = mView.findViewById(R.id.dmile);

        // Highlights the row saved in areaUnitIndex. The value 0, held before any choice, matches
        // no row, and that case is handled by the checks after this block.
        if (areaUnitIndex == 1) {
            areaLkView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 2) {
            areaSqDmView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 3) {
            areaSqFtView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 4) {
            areaSqYdView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 5) {
            areaSqMView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 6) {
            areaAcreView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 7) {
            areaDamView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 8) {
            areaHaView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 9) {
            areaKmView.setBackgroundColor(Color.GRAY);
        }
        if (areaUnitIndex == 10) {
            areaMileView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 1) {
            distanceLkView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 2) {
            distanceDecimeterView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 3) {
            distanceFootView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 4) {
            distanceYardView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 5) {
            distanceMeterView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 6) {
            distanceDamView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 7) {
            distanceHmView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 8) {
            distanceKmView.setBackgroundColor(Color.GRAY);
        }
        if (distanceUnitIndex == 9) {
            distanceMileView.setBackgroundColor(Color.GRAY);
        }
        // With no choice made yet, the metre rows are shown as selected, which matches the flags
        // onCreate sets.
        if (areaUnitChosen == false) {
            areaSqMView.setBackgroundColor(Color.GRAY);
        }
        if(distanceUnitChosen == false) {
            distanceMeterView.setBackgroundColor(Color.GRAY);
        }
        // Each tap handler lets selectAreaUnit switch the flags and the highlight, then keeps the
        // index so that reopening the dialog highlights the same row.
        areaLkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(1);
                areaUnitChosen = true;
                areaUnitIndex = 1;
            }
        });
        areaSqDmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(2);
                areaUnitIndex = 2;
                areaUnitChosen = true;
            }
        });
        areaSqFtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(3);
                areaUnitIndex = 3;
                areaUnitChosen = true;
            }
        });
        areaSqYdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(4);
                areaUnitIndex = 4;
                areaUnitChosen = true;
            }
        });
        areaSqMView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(5);
                areaUnitIndex = 5;
                areaUnitChosen = true;
            }
        });
        areaAcreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(6);
                areaUnitIndex = 6;
                areaUnitChosen = true;
            }
        });
        areaDamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(7);
                areaUnitIndex = 7;
                areaUnitChosen = true;
            }
        });
        areaHaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(8);
                areaUnitIndex = 8;
                areaUnitChosen = true;
            }
        });
        areaKmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(9);
                areaUnitIndex = 9;
                areaUnitChosen = true;
            }
        });
        areaMileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaUnit(10);
                areaUnitIndex = 10;
                areaUnitChosen = true;
            }
        });
        distanceLkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(1);
                distanceUnitIndex = 1;
                distanceUnitChosen = true;
            }
        });
        distanceDecimeterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(2);
                distanceUnitIndex = 2;
                distanceUnitChosen = true;
            }
        });
        distanceFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(3);
                distanceUnitIndex = 3;
                distanceUnitChosen = true;
            }
        });
        distanceYardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(4);
                distanceUnitIndex = 4;
                distanceUnitChosen = true;
            }
        });
        distanceMeterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(5);
                distanceUnitIndex = 5;
                distanceUnitChosen = true;
            }
        });
        distanceDamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(6);
                distanceUnitIndex = 6;
                distanceUnitChosen = true;
            }
        });
        distanceHmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(7);
                distanceUnitIndex = 7;
                distanceUnitChosen = true;
            }
        });
        distanceKmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(8);
                distanceUnitIndex = 8;
                distanceUnitChosen = true;
            }
        });
        distanceMileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDistanceUnit(9);
                distanceUnitIndex = 9;
                distanceUnitChosen = true;
            }
        });
        // Refreshes only what exists: a zero total keeps the old readout, and the segment rows are
        // rebuilt only with at least two points, because one point has no segment. For example, in
        // area mode with 5000 m² measured, switching to hectares shows 0.50 (ha) after OK.
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(totalArea != 0) {
                    if(areaMode == true) {
                        updateAreaText(totalArea);
                    }
                }
                if(totalDistance != 0) {
                    if(distanceMode == true) {
                        formatDistanceText(totalDistance,false);
                    }
                }
                if(points.size() > 1) {
                    updateSegments(points);
                }
                dialog.dismiss();
            }
        });
    }

        /**
         * Clears every distance highlight and flag, then marks the row for selIndex, so at most
         * one unit is active. An index outside 1 to 9 leaves none set. formatDistanceText then
         * leaves the readout unchanged and returns null for segment rows.
         */
        private void selectDistanceUnit(int selIndex) {
        distanceLkView.setBackgroundColor(Color.WHITE);
        distanceDecimeterView.setBackgroundColor(Color.WHITE);
        distanceFootView.setBackgroundColor(Color.WHITE);
        distanceYardView.setBackgroundColor(Color.WHITE);
        distanceMeterView.setBackgroundColor(Color.WHITE);
        distanceDamView.setBackgroundColor(Color.WHITE);
        distanceHmView.setBackgroundColor(Color.WHITE);
        distanceKmView.setBackgroundColor(Color.WHITE);
        distanceMileView.setBackgroundColor(Color.WHITE);

            distLkSelected = false;
            distDmSelected = false;
            distFtSelected = false;
            distYdSelected = false;
            distMSelected = false;
            distDamSelected = false;
            distHmSelected = false;
            distKmSelected = false;
            distMileSelected = false;

        if(selIndex == 1){
            distLkSelected = true;
        distanceLkView.setBackgroundColor(Color.GRAY);

    }

        if(selIndex == 2){
            distDmSelected = true;
                distanceDecimeterView.setBackgroundColor(Color.GRAY);
    }

        if(selIndex == 3){
            distFtSelected = true;
                distanceFootView.setBackgroundColor(Color.GRAY);
    }

        if(selIndex == 4){
            distYdSelected = true;
                distanceYardView.setBackgroundColor(Color.GRAY);
    }
        if(selIndex == 5){
            distMSelected = true;
                distanceMeterView.setBackgroundColor(Color.GRAY);
    }
        if(selIndex == 6){
            distDamSelected = true;
                distanceDamView.setBackgroundColor(Color.GRAY);
    }
        if(selIndex == 7){
            distHmSelected = true;
                distanceHmView.setBackgroundColor(Color.GRAY);
    }
        if(selIndex == 8){
            distKmSelected = true;
                distanceKmView.setBackgroundColor(Color.GRAY);
    }
        if(selIndex == 9){
            distMileSelected = true;
                distanceMileView.setBackgroundColor(Color.GRAY);
    }
    }
    /**
     * Converts metres to the selected unit with two decimals. With forSegmentRow false it writes
     * value into distanceText and unitText and returns null. With true it ignores value, formats
     * distanceResult[0] and returns the text with a unit suffix. Example: 1500 m with km selected
     * shows "1.50" and "(km)"; 100 m with feet shows "328.00".
     */
    private String formatDistanceText(double value,boolean forSegmentRow) {
        // Stays null when writing the readout, or when no distance flag is set. The flags are
        // checked in turn, and each one that is set overwrites the result. String.format uses the
        // device's default locale, so the decimal mark can be a comma.
        String formattedText = null;
        if (distLkSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * 4.97316103));
                unitText.setText("(lk)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * 4.97316103) + "(IK)";
            }
        }
        if (distDmSelected) {
            if(forSegmentRow == false) {
                distanceText.setText((String.format("%.2f", value * 10)));
                unitText.setText("(dm)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * 10) + "(dm)";
            }
        }
        // Each branch multiplies metres by a fixed factor. For feet, 250 m gives 250 × 3.28 =
        // 820.00.
        if (distFtSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * 3.28));
                unitText.setText("(ft)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * 3.28) + "(ft)";
            }
        }
        if (distYdSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * 1.09361));
                unitText.setText("(yd)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * 1.09361) + "(yd)";
            }
        }
        if (distMSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value));
                unitText.setText("(m)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0]) + "(m)";
            }
        }
        // The factors .100 and .010 divide by ten and by a hundred: 250 m gives 25.00 dam and 2.50
        // hm.
        if (distDamSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * .100));
                unitText.setText("(dam)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * .100) + "(dam)";
            }
        }
        if (distHmSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * .010));
                unitText.setText("(hm)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * .010) + "(hm)";
            }
        }
        if (distKmSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * .001));
                unitText.setText("(km)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * .001) + "(km)";
            }
        }
        // For miles, 250 m × 0.000621371 = 0.1553..., which is shown as 0.16.
        if (distMileSelected) {
            if(forSegmentRow == false) {
                distanceText.setText(String.format("%.2f", value * 0.000621371));
                unitText.setText("(mile)");
            } else {
                formattedText = String.format("%.2f", distanceResult[0] * 0.000621371) + "(mile)";
            }
        }
        return formattedText;
    }
        /**
         * Keeps a single red path three pixels wide: the previous polyline is removed first, then
         * the whole points list is set on the new one. googleMap must already be ready.
         */
        private void drawPolyline(List<LatLng> points) {
        if (polyline != null) {
            polyline.remove();
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.RED);
        polylineOptions.width(3);
        polyline = googleMap.addPolyline(polylineOptions);
        polyline.setPoints(points);
    }
        /**
         * Rebuilds the map from a points list after a load or a removal. It clears the overlays
         * and the selection, centres on the last point, draws the shape for the current mode,
         * recomputes both totals and the segment rows, and adds one marker per point titled 1, 2,
         * 3 in list order. That renumbering makes the marker titles match the list positions again
         * after a point is removed. With an empty list or no map, only the clearing is done.
         */
        private void redrawMeasurement(List<LatLng> points) {
        if (googleMap != null) {
            googleMap.clear();
        }
        if (areaPolygon != null) {
            areaPolygon.remove();
        }
        markerClickCount = 0;
        markerSelectedFlag = false;
        markerRepeatCount = 0;
        if (!points.isEmpty() && googleMap != null) {
            LatLng pointToFocus = new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(pointToFocus));
            boolean drawn = false;
            if (areaMode == true) {
                drawArea(points);
                drawn = true;
            }
            if (distanceMode == true) {
                drawPolyline(points);
                drawn = true;
            }
            // With neither mode set, the totals, segments and markers are still restored, but no
            // shape is drawn, and the user is asked to pick a mode and load again.
            if(drawn==false) {
                Toast.makeText(MapsActivity.this, "Please Select Area/Distance And Load Again", Toast.LENGTH_SHORT).show();
            }
            // The area covers the closed polygon and the length covers the open path. Fewer than
            // three points enclose no area, so the area comes out 0, which updateAreaText shows as
            // 0.00.
            totalArea = SphericalUtil.computeArea(points);
            if (areaMode) updateAreaText(totalArea);
            totalDistance = SphericalUtil.computeLength(points);
            if (distanceMode) formatDistanceText(totalDistance,false);
            updateSegments(points);
            for (int i = 0; i < points.size(); i++) {
                LatLng point = new LatLng(points.get(i).latitude, points.get(i).longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(point);
                markerOptions.title(String.valueOf(i + 1));
                currentMarker = googleMap.addMarker(markerOptions);
                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
                currentMarker.setDraggable(true);
            }
        }
    }

    /**
     * Fades the view from transparent to opaque over one second. When the animation starts, the
     * view is made visible at alpha 0 so it does not appear at full opacity first.
     */
    private void fadeIn(View v) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", .0f, 1f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                v.setVisibility(View.VISIBLE);
                v.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        fadeIn.start();

    }

    /**
     * Fades the view out over half a second and then sets it to GONE, so the hidden layout no
     * longer takes space or touches.
     */
    private void fadeOut(View v) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(v, "alpha", 1f, .0f);
        fadeOut.setDuration(500);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });

        fadeOut.start();
    }
    /**
     * Connects the map fragment and location. It asks for the map asynchronously and hides the
     * option bar while the map is pressed, showing it again after release. It checks that system
     * location is on, prompting through requestLocationSettings if not, then asks for permission
     * and, with permission, fetches the last known fix. A fix that is found calls getMapAsync
     * again so onMapReady can centre on it. onCreate runs this, and it runs again after a
     * permission grant or a settings OK.
     */
    private void setupMap() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        mapFragment = (MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_main);
        if (mapFragment == null)
            return;
        mapFragment.getMapAsync(MapsActivity.this);
        // onMove fires while the map is dragged and moves selectedMarker to the stored screen
        // point, so that marker keeps its place on screen while the map slides under it.
        mapFragment.setTouchListener(new MySupportMapFragment.TouchListener() {
            @Override
            public void onMove() {
                recalculateAfterDrag(false);
            }

            @Override
            public void onRelease() {
                // Waits 500 ms after release before fading the options back in.
                CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {

                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        if (optionLayout.getAnimation() != null) {
                            optionLayout.getAnimation().cancel();
                        }
                        fadeIn(optionLayout);
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onPress() {
                if (optionLayout.getVisibility() == View.VISIBLE) {
                    if (optionLayout.getAnimation() != null) {
                        optionLayout.getAnimation().cancel();
                    }
                    fadeOut(optionLayout);
                }
            }

        });
        if (isLocationEnabled(this)) {
            locationEnabled = true;
        } else {
            requestLocationSettings();
        }
        if (locationEnabled) {
            try {
                // Permission is asked for only when both fine and coarse location are missing. The
                // answer comes back to onRequestPermissionsResult under 1101, which runs this
                // method again; this run leaves locationPermissionGranted as it was.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1101);
                } else {
                    locationPermissionGranted = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (locationPermissionGranted) {
            // getLastLocation can succeed with a null location when no fix is cached, and then the
            // camera is left where it is.
            Task<Location> locationResult = locationClient.getLastLocation();
            locationResult.addOnSuccessListener(new OnSuccessListener<Location>() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lastLocation = location;
                        if (mapFragment != null) {
                            mapFragment.getMapAsync(MapsActivity.this);
                        }
                    }
                }
            });
            locationResult.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }
    /**
     * Reports whether the device's location services are switched on; this says nothing about the
     * app's permission.
     */
    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }
    /**
     * Builds the live-tracking request: updates about every 10 seconds and never faster than every
     * 3 seconds.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(100);
    }

            /**
             * Does nothing unless live tracking is on and permission was recorded. Fixes go to
             * locationCallback on the calling thread's looper, which is the main thread when
             * called from the dialog clicks, so the callback can touch the map and views.
             */
            @SuppressLint("MissingPermission")
            private void startLocationUpdates() {
        if (liveTracking) {
            createLocationRequest();
            if (locationPermissionGranted) {
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                googleMap.setMyLocationEnabled(true);
            }
        }
    }
    /**
     * Shows a progress dialog, waits four seconds, then runs setupMap again and dismisses the
     * dialog; onActivityResult uses it after the location settings screen returns OK.
     */
    private void showWaitThenSetup(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("please wait...");
        progress.show();
        CountDownTimer countDownTimer = new CountDownTimer(4000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                setupMap();
                progress.dismiss();
            }
        };
    countDownTimer.start();
    }
    /**
     * Works like selectDistanceUnit for the ten area rows: all rows are cleared, then the row for
     * selIndex from 1 to 10 is highlighted and its flag set.
     */
    private void selectAreaUnit(int selIndex) {
        areaLkView.setBackgroundColor(Color.WHITE);
        areaSqDmView.setBackgroundColor(Color.WHITE);
        areaSqFtView.setBackgroundColor(Color.WHITE);
        areaSqYdView.setBackgroundColor(Color.WHITE);
        areaSqMView.setBackgroundColor(Color.WHITE);
        areaAcreView.setBackgroundColor(Color.WHITE);
        areaDamView.setBackgroundColor(Color.WHITE);
        areaHaView.setBackgroundColor(Color.WHITE);
        areaKmView.setBackgroundColor(Color.WHITE);
        areaMileView.setBackgroundColor(Color.WHITE);
        areaLkSelected = false;
        areaDmSelected = false;
        areaFtSelected = false;
        areaYdSelected = false;
        areaMSelected = false;
        areaAcreSelected = false;
        areaDamSelected = false;
        areaHaSelected = false;
        areaKmSelected = false;
        areaMileSelected = false;

        if (selIndex == 1) {
            areaLkSelected = true;
            areaLkView.setBackgroundColor(Color.GRAY);
        }

        if (selIndex == 2) {
            areaDmSelected = true;
            areaSqDmView.setBackgroundColor(Color.GRAY);
        }

        if (selIndex == 3) {
            areaFtSelected = true;
            areaSqFtView.setBackgroundColor(Color.GRAY);
        }

        if (selIndex == 4) {
            areaYdSelected = true;
            areaSqYdView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 5) {
            areaMSelected = true;
            areaSqMView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 6) {
            areaAcreSelected = true;
            areaAcreView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 7) {
            areaDamSelected = true;
            areaDamView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 8) {
            areaHaSelected = true;
            areaHaView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 9) {
            areaKmSelected = true;
            areaKmView.setBackgroundColor(Color.GRAY);
        }
        if (selIndex == 10) {
            areaMileSelected = true;
            areaMileView.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Appends a tapped point. The first point only gets a marker, because one point has no length,
     * area or segment. Each later point triggers a new length, area and segment list, refreshes
     * the readout for the active mode, adds a marker titled with the new list size (its 1-based
     * position), and redraws the shape. For example, a third tap gives marker 3, two segment rows
     * and the first polygon with a nonzero area.
     */
    private void addPoint(LatLng point) {
        if (points.size() == 0) {
            firstPoint = point;
            points.add(point);
            // Add a new marker to the Google Maps.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
            markerOptions.title(String.valueOf(points.size()));
            currentMarker = googleMap.addMarker(markerOptions);
        } else {
            lastClickedPoint = point;

                points.add(point);

                // computeLength sums only the open path, so the side that closes the polygon is
                // not counted in the distance.
                totalDistance = SphericalUtil.computeLength(points);
                if(distanceMode == true) {
                    formatDistanceText(totalDistance, false);
                }
                updateSegments(points);
                totalArea = SphericalUtil.computeArea(points);
                if(areaMode == true) {
                    updateAreaText(totalArea);
                }
                //Add a new marker to the Google Maps.
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(point);
                markerOptions.draggable(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
                markerOptions.title(String.valueOf(points.size()));
                currentMarker = googleMap.addMarker(markerOptions);
                firstPoint = point;
                if (areaMode == true) {
                    drawArea(points);
                }
                    if (distanceMode == true) {
                        drawPolyline(points);
                    }
        }
    }
    /**
     * Moves selectedMarker to whatever map position now lies under screenPoint and updates the
     * matching list entry, found from the marker's title: title 3 replaces points index 2. The
     * totals, readout, segment rows and shape are then rebuilt, and with select true the camera
     * also glides there over 300 ms. It needs googleMap, screenPoint and selectedMarker set, which
     * a marker click provides.
     */
    public void recalculateAfterDrag(boolean select) {

        CameraUpdate cameraUpdate;
        LatLng locationToMoveCamera = googleMap.getProjection().fromScreenLocation(screenPoint);
        cameraUpdate = CameraUpdateFactory.newLatLng(locationToMoveCamera);
        selectedMarker.setPosition(locationToMoveCamera);
        int markerNumber = Integer.parseInt(selectedMarker.getTitle());
        // Removing and then inserting at the same index keeps the list length and order, so the
        // titles of the other markers still match their positions.
        points.remove(markerNumber - 1);
        if (areaPolygon != null) {
            areaPolygon.remove();
        }
        points.add(markerNumber - 1, selectedMarker.getPosition());
        totalArea = SphericalUtil.computeArea(points);
        totalDistance = SphericalUtil.computeLength(points);
        if(distanceMode==true) {
            formatDistanceText(totalDistance,false);
        }
        updateSegments(points);
        if(areaMode==true) {
            updateAreaText(totalArea);
        }
        if (distanceMode == true) {
            drawPolyline(points);
        }
        if(areaMode==true) {
            drawArea(points);
        }
        if (select) {
            googleMap.animateCamera(cameraUpdate, 300, null);
        }
    }
    /**
     * Replaces the single area polygon with one over all the points; the map closes the outline
     * from the last point back to the first. The border and fill are styled after the polygon is
     * added.
     */
    public void drawArea(List<LatLng> points) {
        if (areaPolygon != null) {
            areaPolygon.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(points);
        areaPolygon = googleMap.addPolygon(polygonOptions);
        areaPolygon.setStrokeColor(Color.parseColor("#ea6666")); // Draw polygon area border.
        areaPolygon.setStrokeWidth(3);
        areaPolygon.setFillColor(570425599); // Draw transparent polygon.
        areaPolygon.setFillColor(Color.parseColor("#995c998f")); // Draw transparent polygon.
    }
    /**
     * Asks the settings client whether the device's location settings satisfy this request. When
     * the check fails with a resolvable error, the system dialog for turning location on is shown,
     * and its outcome returns to onActivityResult under REQUEST_SHOW_LOCATION_SETTINGS. This
     * request is built only for the check and is not used for updates.
     */
    protected void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(2000);
        locationRequest.setExpirationDuration(1000);
        locationRequest.setPriority(100);
        LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder();
        locationSettingsRequestBuilder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> response =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(locationSettingsRequestBuilder.build());
        response.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse result) {
            }
        });
        response.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure that no dialog can resolve, or a dialog that cannot be launched, is
                // dropped, and locationEnabled stays false.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException exception = (ResolvableApiException) e;
                        exception.startResolutionForResult(MapsActivity.this, REQUEST_SHOW_LOCATION_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) { }
                }
            }
        });
    }
    /**
     * Rebuilds one row per consecutive pair; 3 points give "Point 1 to 2" and "Point 2 to 3". With
     * fewer than two points the list is emptied.
     */
    public void updateSegments(List<LatLng> points) {
        if (!measureItems.isEmpty()) {
            measureItems.clear();
        }
        if (points.size() > 1) {
            for (int i = 0; i < points.size() - 1; i++) {
                    // The metres go into distanceResult[0], which formatDistanceText reads on the
                    // next statement. For two points 120.5 m apart with metres chosen, the row
                    // reads 120.50(m).
                    Location.distanceBetween(points.get(i).latitude, points.get(i).longitude, points.get(i + 1).latitude, points.get(i + 1).longitude, distanceResult); // Calculate distance between points.
                String point = "Point " + String.valueOf(i + 1) + " to " + String.valueOf(i + 2);
                String dist = formatDistanceText(distanceResult[0], true);

                NamePair namePair = new NamePair(point, dist);
                measureItems.add(namePair);
            }
        }
        // The adapter is notified even when the list has just been emptied, so the old rows
        // disappear.
        measureAdapter.notifyDataSetChanged();

    }

    /**
     * Handles marker selection as a small state machine. The first click after a reset or redraw
     * selects that marker. After that, clicks on the same marker alternate between deselecting and
     * reselecting it through markerRepeatCount, and a click on another marker moves the selection
     * there. For example, clicking marker 2 three times gives selected, deselected, selected.
     * Returning true stops the map's default info window and camera move.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        screenPoint = googleMap.getProjection().toScreenLocation(marker.getPosition());

        if (markerClickCount == 0) {
            selectedMarker = marker;
            updateMarkerIcon(selectedMarker, true);
            // The first click toggles the flag rather than setting it, so the result relies on the
            // flag being false, as reset, redraw and onResume leave it.
            markerSelectedFlag = !markerSelectedFlag;

            markerClickCount++;
        } else {
            // Markers are compared by title, which is their 1-based position in the list.
            if (selectedMarker.getTitle().equals(marker.getTitle())) {
                if (markerRepeatCount == 0) {
                    updateMarkerIcon(selectedMarker, false);
                    markerSelectedFlag = false;
                    markerRepeatCount++;
                    return true;
                } else {
                    updateMarkerIcon(selectedMarker, true);
                    markerSelectedFlag = true;
                    markerRepeatCount = 0;
                    return true;
                }
            } else {
                updateMarkerIcon(selectedMarker, false);
                selectedMarker = marker;
                updateMarkerIcon(selectedMarker, true);
                markerSelectedFlag = true;
                markerRepeatCount = 0;
            }
        }
        return true;
    }
    /**
     * Can run more than once, since setupMap asks for the map again when a last fix arrives. It
     * stores the map, registers marker clicks and starts in satellite view. With permission held
     * it moves the location button. It centres on lastLocation at zoom 18 and installs the tap
     * handler that adds points.
     */
    @SuppressLint("MissingPermission")
    @Override
        public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            mapView = mapFragment.getView();
            this.googleMap.setOnMarkerClickListener(this);
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            if (locationPermissionGranted) {
                this.googleMap.setMyLocationEnabled(true);
                // The button is reached through numeric view ids inside the map view and moved to
                // the bottom right. Its right margin of 30 dp and bottom margin of 90 dp are
                // converted to pixels: at density 2.0 that gives (int) 60.5 = 60 and (int) 180.5 =
                // 180.
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                if (mapView != null) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                    rlp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    rlp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlp.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    rlp.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    float scale = getBaseContext().getResources().getDisplayMetrics().density;
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    rlp.setMargins(0, 0, (int) (30 * scale + 0.5f), (int) (90 * scale + 0.5f));
                }
            }
            if (lastLocation != null) {
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f)); // Move camera to last location position.
            }
            this.googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    if (!isLocationEnabled(MapsActivity.this)) {
                        Toast.makeText(MapsActivity.this, "No Signal! Check You Location Services.", Toast.LENGTH_SHORT).show();
                    }
        // Returning false keeps the map's default move to the user's location; the toast only
        // warns when location services are off.
        return false;
                }
            });
            this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap while a marker is selected only deselects it, so a selection can be
                    // dropped without adding a point. Any exception here is caught and logged
                    // instead of leaving the listener.
                    try {
                        if (distanceMode==false && areaMode == false) {
                            Toast.makeText(MapsActivity.this, "Please Select Distance or Area. ", Toast.LENGTH_SHORT).show();
                        }
                        if (areaMode == true ||  distanceMode == true) {
                            if(markerSelectedFlag) {
                                markerSelectedFlag = false;
                                updateMarkerIcon(selectedMarker, false);
                            } else  if (clickAddEnabled) {
                                addPoint(latLng);
                            }
                        }
                    } catch (Exception e) {
                Log.d("mapacti_onmapclk","In catch");
                    }
                }
            });

        }
    }

    /**
     * Handles the CSV picker (876) and the location settings dialog. A result other than
     * RESULT_OK, or one without data, is ignored, so a declined settings prompt leaves location
     * disabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
    if (data == null) {
            return;
        }
        if (requestCode == 876) {
            //Get the uri from data
            Uri uri = data.getData();
            // If reading throws, points stays the cleared list, and PathFileUtils.pathsLoaded
            // decides whether anything is redrawn.
            points.clear();
            try {
                points = PathFileUtils.readPathsFromUri(uri, this);
            } catch (Exception e) {
                Log.d("e",e.toString());
                Toast.makeText(this, "Invalid File Type!\nPlease Select CSV File To Open.", Toast.LENGTH_SHORT).show();
            }
            lastDistance = 0;
            if (PathFileUtils.pathsLoaded) {
                redrawMeasurement(points);
            } else {
                Toast.makeText(this, "Error Reading File", Toast.LENGTH_SHORT).show();
            }
        }
        // The user accepted the settings change, so location is treated as on and setup runs again
        // after the wait dialog.
        if (requestCode == REQUEST_SHOW_LOCATION_SETTINGS) {
            locationEnabled = true;
            showWaitThenSetup();
        }
    }

    /**
     * Builds the screen: binds the views, sets up the distance and area buttons, loads ads,
     * preselects metre units and runs setupMap. It then creates the live location callback and the
     * marker bitmaps, binds the segment list, and wires the remove, live, import, share, save,
     * clear, map type and unit buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout_activity);

        MS_Splash_Activity.showInterstitialAd(this);

        distanceText = findViewById(R.id.textdistancem);
        labelMeasure = findViewById(R.id.labelmeasure);

        ImageView maptype_icon = findViewById(R.id.maptype);
        LinearLayout showunit_icon = findViewById(R.id.showunit);
        LinearLayout clear_icon = findViewById(R.id.linearclean);
        LinearLayout save_icon = findViewById(R.id.linearsave);
        LinearLayout share_icon = findViewById(R.id.linearshare);
        LinearLayout import_icon = findViewById(R.id.linearimport);
        optionLayout = findViewById(R.id.option_layout);
        unitText = findViewById(R.id.textdistancemtype);
        LinearLayout live_Track = findViewById(R.id.linearlive);
        LinearLayout remove_Pointer = findViewById(R.id.linearremove);
        liveImage = findViewById(R.id.liveimg);
        adView = findViewById(R.id.adView);
        FloatingActionsMenu floatingMenu = findViewById(R.id.floating_menu);
            // Floating Distance Button
        FloatingActionButton distanceButton = findViewById(R.id.float_distance);
        // Choosing a mode wipes the current measurement, so points from the other mode never carry
        // over.
        distanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetMeasurement();
                    distanceMode = true;
                    areaMode = false;
                    labelMeasure.setText("Distance");
                floatingMenu.collapse();
            }
        });

            //  Floating Area Button
        FloatingActionButton areaButton = findViewById(R.id.float_area);
        areaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetMeasurement();
                    areaMode = true;
                    distanceMode = false;
                labelMeasure.setText("Area");
                        floatingMenu.collapse();
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() { // Initialize the AdMob App SDK
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

                    // Metres are the starting unit for both readouts, and the unit dialog
                    // highlights them until the user picks another.
                    areaMSelected = true;
                    distMSelected = true;
                    markerSelectedFlag = false;
                    locationClient = LocationServices.getFusedLocationProviderClient(this);
                            setupMap();

        // Appends GPS fixes while liveTracking is on, using only the newest location in each
        // batch. The first fix always starts the path; after that a fix is added only when it is
        // more than 7 m from the last accepted point. Each added point gets a numbered marker,
        // centres the camera, and updates the shape, the segment rows and the readout for the
        // active mode.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (liveTracking) {
                    List<Location> locationList = locationResult.getLocations();
                    if (locationList.size() > 0) {
                        Location location = locationList.get(locationList.size() - 1);
                        {
                                liveCurrentPoint = new LatLng(location.getLatitude(),
                                        (location.getLongitude()));
                            }
                        if(liveLastPoint != null){
                            Location.distanceBetween(liveLastPoint.latitude, liveLastPoint.longitude, liveCurrentPoint.latitude, liveCurrentPoint.longitude, distanceResult);
                            // The gap is measured from the last accepted point, not from the
                            // previous fix, so slow movement still adds up. For example, fixes 4 m
                            // and then 8 m from the last accepted point: the first is skipped and
                            // the second is added.
                            if(distanceResult[0] > 7){
                                points.add(liveCurrentPoint);
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(liveCurrentPoint);
                                markerOptions.title(String.valueOf(points.size()));
                                currentMarker = googleMap.addMarker(markerOptions);
                                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
                                currentMarker.setDraggable(false);

                                if (liveCurrentPoint != null) {
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(liveCurrentPoint));
                                }
                                if(distanceMode == true){
                                    drawPolyline(points);
                                }
                                if(areaMode == true){
                                    drawArea(points);
                                }
                                totalDistance = SphericalUtil.computeLength(points);
                                updateSegments(points);
                                if(distanceMode==true) {
                                    formatDistanceText(totalDistance, false);
                                }
                                if(areaMode==true) {
                                    totalArea = SphericalUtil.computeArea(points);
                                    updateAreaText(totalArea);
                                }
                                liveLastPoint = liveCurrentPoint;
                            }
                        } else{
                            liveLastPoint = liveCurrentPoint;
                            points.add(liveLastPoint);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(liveCurrentPoint);
                            markerOptions.title(String.valueOf(points.size()));
                            currentMarker = googleMap.addMarker(markerOptions);
                            currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(pointerBitmap));
                            currentMarker.setDraggable(false);
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(liveCurrentPoint));
                            if(areaMode == true){
                                drawArea(points);
                            }
                            if(distanceMode == true){
                                drawPolyline(points);
                            }
                            totalDistance = SphericalUtil.computeLength(points);
                            updateSegments(points);
                            if(distanceMode==true) {
                                formatDistanceText(totalDistance, false);
                            }
                            if(areaMode==true) {
                                totalArea = SphericalUtil.computeArea(points);
                                updateAreaText(totalArea);
                            }
                        }
                    }
                }
            }
        };
        // The icons are scaled to 80 by 80 pixels once here and reused for every marker.
        remarkBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.remarkeric)).getBitmap(), 80, 80, false);
        pointerBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.pointerblue)).getBitmap(), 80, 80, false);
        measureAdapter = new MeasureAdapter(measureItems, getApplicationContext());
        RecyclerView measureList = findViewById(R.id.measure_recycler);
        measureList.setLayoutManager(new LinearLayoutManager(this));
        measureList.setAdapter(measureAdapter);

        // Users can delete/ drop the selected markers.
        remove_Pointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from three points to two leaves no area, so the readout is set to 0.00
                // before the point is removed.
                if (points.size() == 3) {
                    totalArea = 0;
                    updateAreaText(totalArea);
                }
                // The selected marker's title picks the point to drop; with no selection, the last
                // point is dropped. redrawMeasurement then renumbers the remaining markers so the
                // titles match positions again. For example, removing marker 2 of 4 leaves markers
                // 1, 2 and 3.
                if (points.size() > 0 && selectedMarker != null && markerSelectedFlag == true) {
                    int markerNumber = Integer.parseInt(selectedMarker.getTitle());
                    points.remove(markerNumber - 1);
                } else if (points.size() > 0) {
                    points.remove(points.size() - 1);
                } else {
                    return;
                }
                redrawMeasurement(points);
            }
        });
        // Users can track their current location, it draw marks and remove marks.

        live_Track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A tap while tracking stops the updates and restores the still icon but keeps
                    // the recorded path; otherwise the mode dialog starts tracking.
                    if(liveTracking){
                        liveTracking = false;
                        liveImage.setBackground(ContextCompat.getDrawable(MapsActivity.this, R.drawable.live_ic));
                        if(locationClient !=null) {
                            locationClient.removeLocationUpdates(locationCallback);
                        }
                    } else{
                    showLiveDialog();
                }
            }
        });
        import_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission, the request goes out under code 0, which
                // onRequestPermissionsResult has no case for, so the user taps again after
                // granting. With permission, the file names in the external files directory are
                // listed before the dialog opens.
                if (ContextCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MapsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    markerSelectedFlag = false;
                    File directory = getExternalFilesDir(null);
                    if (!fileNames.isEmpty()) {
                        fileNames.clear();
                    }
                    fileNames = PathFileUtils.listFileNames(directory);
                    showImportDialog();
                }
            }
        });
        share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current points to AreaMeasure.csv and sends that file through a
                // FileProvider content URI. The authority string must match a provider the app
                // declares, or getUriForFile throws.
                File directory = getExternalFilesDir(null);
                PathFileUtils.writePathsToFile(directory, points, "AreaMeasure.csv", false, MapsActivity.this);
                File pathFiletoShare = new File(getExternalFilesDir(null), "AreaMeasure.csv");
                shareUri = FileProvider.getUriForFile(MapsActivity.this, "talravik.gps.area.measurement", pathFiletoShare);
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, shareUri);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, null));
            }
        });
        save_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same permission check as import; the file listing is read again so the dialog
                // shows the current files.
                if (ContextCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MapsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    markerSelectedFlag = false;
                    File directory = getExternalFilesDir(null);
                        if (!fileNames.isEmpty()) {
                            fileNames.clear();
                        }
                        fileNames = PathFileUtils.listFileNames(directory);
                        showSaveDialog();
                }
            }
        });
            // Initializes Places with the key from resources before creating a client.
            Places.initialize(getApplicationContext(),getString(R.string.google_maps_key)) ;
            Places.createClient(this);
            prefs = getApplicationContext().getSharedPreferences("measure", Context.MODE_PRIVATE);
            prefs.edit();

            clickAddEnabled = true;
                clear_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both modes and live tracking as well as the measurement, so the next map
                // tap asks for a mode.
                liveTracking = false;
                areaMode = false;
                distanceMode = false;
                toolModeExtraOne = false;
                toolModeExtraTwo = false;
                        liveImage.setBackground(ContextCompat.getDrawable(MapsActivity.this, R.drawable.live_ic));
                resetMeasurement();
            }
        });
        maptype_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is offered only after onMapReady has stored the map.
                if (googleMap != null) {
                    showMapTypeDialog();
                }
            }
        });
        showunit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog();
            }
        });
    }
    /**
     * Removes the location request so the callback stops receiving fixes once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
            if(locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the location request code 1101 is handled. A grant runs setupMap again, which
            // now records the permission and fetches the last fix.
            case 1101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupMap();
                }
                return;
            }
        }
    }
    /**
     * Clears marker selection whenever the activity returns to the foreground, so the static flag
     * does not keep a selection from before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        markerSelectedFlag = false;
    }
    /**
     * Shows a square-metre area in the selected unit with two decimals in the readout shared with
     * distance. A zero value writes 0.00 and leaves the unit label as it was. For example, 5000 m²
     * gives 0.50 (ha), 1.24 (acre) and 53819.50 (ft²).
     */
    public void updateAreaText(double value) {
        if(value != 0) {

            if (areaLkSelected) {
                distanceText.setText(String.format("%.2f", value * 24.714059));
                unitText.setText("(lk\u00b2)");
            }
            if (areaDmSelected) {
                distanceText.setText(String.format("%.2f", value * 100));
                unitText.setText("(dm\u00b2)");
            }
            if (areaFtSelected) {
                distanceText.setText(String.format("%.2f", value * 10.7639));
                unitText.setText("(ft\u00b2)");
            }
            if (areaYdSelected) {
                distanceText.setText(String.format("%.2f", value * 1.19599));
                unitText.setText("(yd\u00b2)");
            }
            if (areaMSelected) {
                distanceText.setText(String.format("%.2f", value));
                unitText.setText("(m\u00b2)");
            }
            if (areaAcreSelected) {
                distanceText.setText(String.format("%.2f", value / 4046.856));
                unitText.setText("(acre)");
            }
            if (areaDamSelected) {
                distanceText.setText(String.format("%.2f", value * .01));
                unitText.setText("(dam\u00b2)");
            }
            if (areaHaSelected) {
                distanceText.setText(String.format("%.2f", value / 10000));
                unitText.setText("(ha)");
            }
            if (areaKmSelected) {
                // Square kilometres divide by one million, so 2,500,000 m² gives 2.50.
                distanceText.setText(String.format("%.2f", value / (1e+6)));
                unitText.setText("(km\u00b2)");
            }
            if (areaMileSelected) {
                distanceText.setText(String.format("%.2f", value / (2589988)));
                unitText.setText("(mile\u00b2)");
            }
        }else{
            distanceText.setText("0.00");
        }
    }
}
