/*
 * Reports single taps on RecyclerView rows to a callback without taking touches from the rows. The
 * GestureDetector only judges whether the events form a tap. onInterceptTouchEvent finds the row
 * under each event and, on a tap, passes that row and its adapter position to the listener.
 */
package com.example.dishatv;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a RecyclerView row into onItemClick(the row's view, its adapter position).
 * Touches are only watched, never taken, so the rows still get them.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The row is looked up at each event, so a tap in empty space under the last row finds
        // null and is ignored.
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
        }
        // Returning false leaves the stream with the RecyclerView, so scrolling and row clicks
        // still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
