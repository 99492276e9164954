// Stand-in for the view the Google Maps SDK renders its map into (no tiles are drawn).
package com.google.android.gms.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The map's view. Like the SDK's, it holds a RelativeLayout of controls in which view id 1 sits
 * next to the my-location button (id 2, hidden until my-location is enabled). A tap goes to
 * GoogleMap.onTap; a drag beyond the touch slop pans the camera with the finger.
 */
final class MapSurface extends FrameLayout {
    /** Radius in dp around a marker's position within which a tap hits that marker. */
    private static final float MARKER_HIT_RADIUS_DP = 24;

    final View myLocationButton;
    private final GoogleMap map;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        RelativeLayout controls = new RelativeLayout(context);
        View anchor = new View(context);
        anchor.setId(1);
        controls.addView(anchor, new RelativeLayout.LayoutParams(0, 0));
        Button button = new Button(context);
        button.setId(2);
        // The SDK's button shows an icon, not this text.
        button.setText("My location");
        button.setVisibility(View.GONE);
        button.setOnClickListener(v -> map.onMyLocationButtonClick());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(button, buttonParams);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        myLocationButton = button;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only taps and one-finger drags are handled. Pinch and double-tap zoom, rotation and
        // flings on the SDK's map do nothing here, since other actions fall to the default case.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastX/lastY are still the down point on the first pan, so the map point
                    // first touched stays under the finger.
                    map.panBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.onTap(x, y, MARKER_HIT_RADIUS_DP * getResources().getDisplayMetrics().density);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
