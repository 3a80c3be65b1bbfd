package com.lanrovo.design;

import android.content.Context;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterLayoutManager extends LinearLayoutManager {
    public final float scrollSpeed;
    public final LinearSmoothScroller smoothScroller;

    public CenterLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
        this.scrollSpeed = 100.0f;
        // Only one scroller is made, here, and every call below reuses it: it brings the item's
        // centre to the list's centre.
        this.smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return scrollSpeed / displayMetrics.densityDpi;
            }
        };
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = this.smoothScroller;
        // Writes position into the target of that shared instance, overwriting the value from any earlier
        // call, before starting it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
