package com.lanrovo.videoeditor.ui;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.jalvomex.R;



public final class ScaleLayoutManager extends LinearLayoutManager {
    public final Function2 scaleListener;
    /**
     * This is not the smallest scale. It sets the distance where shrinking stops, as a fraction of
     * the half-width. The smallest scale is 1 - shrinkFactor = 0.75.
     */
    public final float minScale;
    public final float shrinkFactor;

    public ScaleLayoutManager(Context context, Function2 scaleListener) {
        // Horizontal: scrollHorizontallyBy scrolls, the scale follows.
        super(context, HORIZONTAL, false);
        this.scaleListener = scaleListener;
        this.minScale = 0.3F;
        this.shrinkFactor = 0.25F;
        context.getColor(R.color.colorGrey);
        context.getColor(R.color.colorBlue);
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        this.applyScaleTransform();
    }

    // Shrinks children linearly with their distance from the horizontal center and reports each scale
    public final void applyScaleTransform() {
        float recyclerCenterX = (float) getWidth() / 2.0F;
        float activationDistance = recyclerCenterX * minScale;
        float smallestScale = 1.0F - shrinkFactor;
        int count = this.getChildCount();

        for(int index = 0; index < count; ++index) {
            View child = this.getChildAt(index);
            if (child == null) {
                break;
            }

            int childLeft = getDecoratedLeft(child);
            int childRight = getDecoratedRight(child);
            float childCenterX = (float)(childLeft + childRight) / 2.0F;
            float distance = Math.abs(recyclerCenterX - childCenterX);
            // Clamping holds the scale at 0.75 beyond activationDistance instead of shrinking
            // further.
            float clampedDistance = Math.min(activationDistance, distance);
            float scaleFactor = (smallestScale - 1.0F) * clampedDistance / activationDistance;
            float finalScale = scaleFactor + 1.0F;
            // With a width of 0, activationDistance and clampedDistance are both 0, so 0 / 0 gives NaN.
            // The loop then stops before any child is changed.
            if (Float.isNaN(finalScale)) {
                break;
            }

            child.setScaleX(finalScale);
            child.setScaleY(finalScale);
            // The listener gets the same value that was just applied to both axes.
            scaleListener.invoke(child, finalScale);
        }

    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When not horizontal, the scroll is never forwarded to super and zero is reported as
        // consumed.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleTransform();
            return scrolled;
        } else return 0;
    }
}
