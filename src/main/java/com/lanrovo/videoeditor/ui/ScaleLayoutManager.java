package com.lanrovo.videoeditor.ui;

import ai0.e_2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.a_2;

import com.lanrovo.jalvomex.R;

import coroutine.Host;

import app.delegate.k1;
import app.delegate.p1_2;

public final class ScaleLayoutManager extends LinearLayoutManager {
    public final e_2 scaleListener;
    /**
     * This is not the smallest scale. It sets the distance where shrinking stops, as a fraction of
     * the half-width. The smallest scale is 1 - shrinkFactor = 0.75.
     */
    public final float minScale;
    public final float shrinkFactor;

    public ScaleLayoutManager(Context context, Host scaleListener) {
        // Passes 0 to super. w0 scrolls only while p is 0.
        super(0);
        this.scaleListener = scaleListener;
        this.minScale = 0.3F;
        this.shrinkFactor = 0.25F;
        context.getColor(R.color.colorGrey);
        context.getColor(R.color.colorBlue);
    }

    @Override
    public final void k0(p1_2 state) {
        super.k0(state);
        this.applyScaleTransform();
    }

    // Shrinks children linearly with their distance from the horizontal center and reports each scale
    public final void applyScaleTransform() {
        float recyclerCenterX = (float) n / 2.0F;
        float activationDistance = recyclerCenterX * minScale;
        float smallestScale = 1.0F - shrinkFactor;
        int count = this.w();

        for(int index = 0; index < count; ++index) {
            View child = this.v(index);
            if (child == null) {
                break;
            }

            int childLeft = a_2.B(child);
            int childRight = a_2.E(child);
            float childCenterX = (float)(childLeft + childRight) / 2.0F;
            float distance = Math.abs(recyclerCenterX - childCenterX);
            // Clamping holds the scale at 0.75 beyond activationDistance instead of shrinking
            // further.
            float clampedDistance = Math.min(activationDistance, distance);
            float scaleFactor = (smallestScale - 1.0F) * clampedDistance / activationDistance;
            float finalScale = scaleFactor + 1.0F;
            // With n of 0, activationDistance and clampedDistance are both 0, so 0 / 0 gives NaN.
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
    public final int w0(int dx, k1 recycler, p1_2 state) {
        // When p is not 0, the scroll is never forwarded to super and zero is reported as
        // consumed.
        if (p == 0) {
            int scrolled = super.w0(dx, recycler, state);
            applyScaleTransform();
            return scrolled;
        } else return 0;
    }
}
