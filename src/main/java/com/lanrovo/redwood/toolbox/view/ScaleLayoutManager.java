package com.lanrovo.redwood.toolbox.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.a_2;

import app.delegate.k1;
import app.delegate.p1_2;

public final class ScaleLayoutManager extends LinearLayoutManager {
    public ScaleLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void k0(p1_2 state) {
        super.k0(state);
        applyScaleTransform();
    }

    // Tilts and narrows each child by its distance from the vertical center
    public final void applyScaleTransform() {
        float centerY = o / 2f;
        for (int i = 0, count = w(); i < count; i++) {
            View child = v(i);
            // Stops at the first missing child, so later indices are left untransformed.
            if (child == null) break;

            float childCenterY = (a_2.F(child) + a_2.z(child)) / 2f;
            float distanceFromCenter = centerY - childCenterY;
            // Can go beyond ±1 for children past the edge. Only the scaleX input is clamped, so
            // the tilt can pass 70 degrees.
            float scaleFactor = distanceFromCenter / centerY;
            float absScaleFactor = Math.min(Math.abs(scaleFactor), 1f);
            float scaleX = 1f - absScaleFactor;

            child.setRotationX(scaleFactor * 70f);
            // Raises the width scale to at least 0.3 for children far from centre.
            child.setScaleX(Math.max(scaleX, 0.3f));
        }
    }

    @Override
    public final int y0(int dy, k1 recycler, p1_2 state) {
        if (p == 1) {
            // The transform is reapplied after every scroll step because child positions have
            // moved.
            int scrolled = super.y0(dy, recycler, state);
            applyScaleTransform();
            return scrolled;
        } else {
            // When p is not 1, the scroll is never forwarded to super and zero is reported as
            // consumed.
            return 0;
        }
    }
}
