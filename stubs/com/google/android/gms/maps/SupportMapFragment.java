// Stand-in for the Google Maps SDK's SupportMapFragment: a fragment showing one GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one GoogleMap for its whole life. Its view is the map's view; getMapAsync hands the map
 * out through the main looper once that view exists.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Callbacks asked for before the view was made; sent once onCreateView has run. */
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface view = new MapSurface(inflater.getContext(), map);
        map.attach(view);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            post(callback);
        }
        pendingCallbacks.clear();
        return view;
    }

    /**
     * Calls callback.onMapReady with this fragment's map on the main thread, later. Each call
     * gives one callback, always with the same map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check is made here; the SDK requires getMapAsync to be called on the main
        // thread and throws otherwise.
        if (map.hasView()) {
            post(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void post(OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }
}
