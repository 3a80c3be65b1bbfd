/*
 * Lays out a RecyclerView list like a drum. After each layout pass, and after each vertical
 * scroll, applyScaleTransform rotates every child about its X axis and narrows it according to how
 * far its center sits from the list's vertical center. Only vertical scrolling is handled; in any
 * other orientation, no scroll happens.
 */
package com.lanrovo.redwood.toolbox.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScaleLayoutManager extends LinearLayoutManager {
    public ScaleLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs after every layout so that newly attached children get the same transform as those
        // already scrolled.
        applyScaleTransform();
    }

    // Tilts and narrows each child by its distance from the vertical center
    public final void applyScaleTransform() {
        float centerY = getHeight() / 2f;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child == null) break;

            float childCenterY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float distanceFromCenter = centerY - childCenterY;
            // Example with height 1000 (centerY 500): a child centered at 250 gives 250/500 = 0.5,
            // so rotationX is 35 and scaleX is 0.5. A child centered at 900 gives -0.8, so
            // rotationX is -56 and scaleX is 0.2, which is raised to the 0.3 floor. The rotation
            // itself is not clamped.
            float scaleFactor = distanceFromCenter / centerY;
            float absScaleFactor = Math.min(Math.abs(scaleFactor), 1f);
            float scaleX = 1f - absScaleFactor;

            child.setRotationX(scaleFactor * 70f);
            child.setScaleX(Math.max(scaleX, 0.3f));
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            applyScaleTransform();
            return scrolled;
        } else {
            // When not vertical, the scroll is never forwarded to super and zero is reported as
            // consumed.
            return 0;
        }
    }
}
