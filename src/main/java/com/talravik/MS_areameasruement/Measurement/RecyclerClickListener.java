/*
 * Turns taps on RecyclerView rows into onItemClick calls with the tapped child view and its
 * adapter position, watching touches without taking them from the list.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener
{
    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerClickListener(Context context,OnItemClickListener listener)
    {
        this.listener = listener;
         // Because onSingleTapUp returns true, onTouchEvent reports true for the lifting event of
         // a tap and false for drags.
         gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Events over empty space never reach the detector, because the checks before it
        // short-circuit.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e))
        {
            listener.onItemClick(childView,rv.getChildAdapterPosition(childView));
        }
        // Returning false leaves scrolling and child clicks to the RecyclerView.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

}
