/*
 * Holds the motion page's views as final fields set once by the constructor; the class has no
 * inflate or bind, so every view comes from the caller, and getRoot gives ViewBinding the
 * constraint layout passed in as the page's top view.
 */
package com.lanrovo.redwood.toolbox.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;

/**
 * Binds res/layout/fragment_motion.xml (MotionFragment looks its views up and hands them over; the
 * binding it names, databinding.TrimmerLayoutBinding, is a merged one of other layouts).
 */
public final class FragmentMotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView motionInText;

    public final TextView motionLoopText;

    public final TextView motionOutText;

    public final FrameLayout noneElementLayout;

    public final Slider slider;

    public final FrameLayout sliderCoverLayout;

    public final TextView sliderValueText;

    public final RecyclerView transitionRecycler;

    /**
     * Parameters follow the fields' alphabetical order; the three TextViews motionInText,
     * motionLoopText and motionOutText sit side by side, so passing them in another order compiles
     * but binds the wrong view.
     */
    public FragmentMotionBinding(ConstraintLayout rootView, TextView motionInText, TextView motionLoopText,
            TextView motionOutText, FrameLayout noneElementLayout, Slider slider, FrameLayout sliderCoverLayout,
            TextView sliderValueText, RecyclerView transitionRecycler) {
        this.rootView = rootView;
        this.motionInText = motionInText;
        this.motionLoopText = motionLoopText;
        this.motionOutText = motionOutText;
        this.noneElementLayout = noneElementLayout;
        this.slider = slider;
        this.sliderCoverLayout = sliderCoverLayout;
        this.sliderValueText = sliderValueText;
        this.transitionRecycler = transitionRecycler;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
