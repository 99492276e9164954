/*
 * Wraps the Google map view in a TouchFrameLayout so that presses, moves and releases on the map
 * reach a TouchListener before the map handles them. onCreateView builds the map view, nests it in
 * the wrapper and returns the wrapper, while getView returns the inner map view. Press and release
 * call the listener without a null check, so setTouchListener has to run before the user touches
 * the map.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment
{
    public View mapContent;
    public TouchFrameLayout touchLayout;
    /**
     * Counts move events and is set to 4 on each release. While a marker is selected, onMove
     * therefore fires from the 11th move of the first drag and from the 7th move of each later
     * drag.
     */
    private int touchCount = 0;
    private TouchListener touchListener;
    MotionEvent lastEvent;

    //return mapContent view instead of full view
    @Override
    public View getView(){
        return mapContent;
    }

    public interface TouchListener {
        void onPress();

        void onRelease();

        void onMove();
    }

    public class TouchFrameLayout extends FrameLayout {

        public TouchFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onPress();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (touchListener != null) {
                        touchCount++;
                        if(MapsActivity.markerSelectedFlag && touchCount > 10)
                        {
                            // onMove takes no arguments, so the event that triggered it is left in
                            // lastEvent.
                            lastEvent = ev;
                            touchListener.onMove();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onRelease();
                    touchCount =4;break;
                default:
                    break;
            }
            // Every event still goes on to the map, so the listener only observes touches and
            // never blocks panning.
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        mapContent = super.onCreateView(inflater, parent, savedInstanceState);
        touchLayout = new TouchFrameLayout(getContext());
        touchLayout.addView(mapContent);
        return touchLayout;
    }
}
