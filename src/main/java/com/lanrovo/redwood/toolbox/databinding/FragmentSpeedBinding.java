package com.lanrovo.redwood.toolbox.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrovo.redwood.toolbox.view.SpeedLayout;

/**
 * Binds res/layout/fragment_speed.xml (SpeedFragment): the speed scale (speedLayout) in its
 * scroll view, with the room before it (currentSpeed) and after it (view2), and the centre mark.
 */
public final class FragmentSpeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final TextView currentSpeed;
    public final HorizontalScrollView scrollView;
    public final SpeedLayout speedLayout;
    public final View view1;
    public final View view2;

    public FragmentSpeedBinding(ConstraintLayout rootView, TextView currentSpeed, HorizontalScrollView scrollView,
            SpeedLayout speedLayout, View view1, View view2) {
        this.rootView = rootView;
        this.currentSpeed = currentSpeed;
        this.scrollView = scrollView;
        this.speedLayout = speedLayout;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
