/*
 * A two-state toggle built from an inflated layout holding a sliding circle inside a clickable
 * track. setOn records the state and animates the circle's translationX over 200 ms. Turning on
 * moves the circle by the travel distance and turns the track blue; in a right-to-left default
 * locale the move is to the negative side unless fromVoiceover is set. Turning off returns the
 * circle to 0 and turns the track grey unless fromVoiceover is set.
 */
package com.lanrovo.videocore.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import clicks.IndexedClickListener;

import com.lanrovo.jalvomex.R;

import binding.ViewBindingFinder;

import functions.Function1;

import java.util.Locale;

import locale.LocaleUtils;

import jvm.Intrinsics;

import lang.Unit;

import databinding.SwitcherViewBinding;

public final class Switcher extends LinearLayout {

    public boolean on;
    public boolean fromVoiceover;
    public final SwitcherViewBinding binding;
    public Function1<? super Boolean, Unit> positionListener;
    public static final int defaultValue;

    public Switcher(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating into this layout attaches the children to the Switcher, and the returned view
        // is the Switcher itself.
        View view = LinearLayout.inflate(context, R.layout.switcher_view, this);
        // id tracks the child being looked up, so the error below names whichever child was
        // missing first.
        int id = R.id.switchCircle;
        View switchCircle = ViewBindingFinder.findChildViewById(view, R.id.switchCircle);
        if (switchCircle != null) {
            id = R.id.switchLayout;
            RelativeLayout switchLayout = (RelativeLayout)ViewBindingFinder.findChildViewById(view, R.id.switchLayout);
            if (switchLayout != null) {
                this.binding = new SwitcherViewBinding(view, switchCircle, switchLayout);
                // Clicks are taken on the track rather than on the whole switcher.
                switchLayout.setOnClickListener(new IndexedClickListener(this, 9));
                return;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final float computeTravelDistance(Context context) {
        // Each dimension is truncated to whole pixels before subtracting. A 50 px track, a 24 px
        // circle and a 3 px inset give 50 - 24 - 6 = 20 px of travel.
        return (float)((int)context.getResources().getDimension(R.dimen.switch_layout_width) - (int)context.getResources().getDimension(R.dimen.switch_circle_width_height) - 2 * (int)context.getResources().getDimension(R.dimen.switch_btn_start_distance));
    }

    public final void slideCircleToEnd(Context context, View view) {
        float translationX = this.computeTravelDistance(context);
        // With a single value the animator runs from the circle's current translationX to the
        // target, so a repeated call does not jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{translationX});
        animator.setDuration(200L);
        animator.start();
    }

    public final Function1<Boolean, Unit> getPositionListener() {
        // Unchecked cast from the wildcard type to the exact type; no runtime check is made.
        return (Function1<Boolean, Unit>) this.positionListener;
    }

    public final void setFromVoiceover(boolean fromVoiceover) {
        this.fromVoiceover = fromVoiceover;
    }

    /**
     * The new state is not compared with the old one, so repeating a value re-runs the 200 ms
     * animation toward the same position.
     */
    public final void setOn(boolean on) {
        this.on = on;
        Context context;
        View view;
        ObjectAnimator animator;
        if (on) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // In a right-to-left default locale, a normal switch sends the circle to a negative
            // translationX. A voiceover switch keeps the positive direction used left-to-right.
            if (LocaleUtils.isRightToLeft(locale)) {
                if (this.fromVoiceover) {
                    context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    view = (View)this.binding.switchCircle;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.switchCircle");
                    this.slideCircleToEnd(context, view);
                } else {
                    context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    view = (View)this.binding.switchCircle;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.switchCircle");
                    float translationX = -this.computeTravelDistance(context);
                    animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{translationX});
                    animator.setDuration(200L);
                    animator.start();
                }
            } else {
                context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                view = (View)this.binding.switchCircle;
                Intrinsics.checkNotNullExpressionValue(view, "binding.switchCircle");
                this.slideCircleToEnd(context, view);
            }

            ((RelativeLayout)this.binding.switchLayout).setBackgroundResource(R.drawable.shape_switch_blue);
        } else {
            View circle = (View)this.binding.switchCircle;
            Intrinsics.checkNotNullExpressionValue(circle, "binding.switchCircle");
            animator = ObjectAnimator.ofFloat(circle, "translationX", new float[]{0.0F});
            animator.setDuration(200L);
            animator.start();
            // A voiceover switch keeps its current track background when turned off.
            if (!this.fromVoiceover) {
                ((RelativeLayout)this.binding.switchLayout).setBackgroundResource(R.drawable.shape_switch_grey);
            }
        }
    }

    public final void setPositionListener(Function1<? super Boolean, Unit> positionListener) {
        this.positionListener = positionListener;
    }

    static {
        defaultValue = 0;
    }
}
