/*
 * A toggle switch view that inflates its own layout, finds the circle and track children, and
 * moves between off and on by animating the circle's translationX over 200 ms while swapping the
 * track background. Writing the public on field directly changes only the flag. setOn also
 * animates and restyles, and never reads the previous state, so every call starts a new animation.
 * When on, the offset is positive for most locales and negative for languages in
 * LanguageConfig.rtlLanguages. When off, it is always 0. A click listener is attached to the track
 * only, not to the whole view.
 */
package com.lanrovo.design;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import callbacks.ItemClickListener;

import com.lanrovo.jalvomex.R;

import designbinding.SwitcherViewNewBinding;

import java.util.Locale;
import java.util.Set;

import listeners.ClickDispatcher;

import localization.LanguageConfig;

import viewbindings.ViewBindings;

public final class SwitcherView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The last value passed to setOn.
     */
    public boolean on;

    /**
     * Only stored and returned here; nothing in this class invokes it.
     */
    public ItemClickListener positionListener;

    /**
     * Assigned only when both child views are found; otherwise the constructor throws, so any
     * constructed instance has a non-null binding.
     */
    public final SwitcherViewNewBinding bindings;

    public final ItemClickListener getPositionListener() {
        return this.positionListener;
    }

    public final void setPositionListener( ItemClickListener itemClickListener) {
        this.positionListener = itemClickListener;
    }

    /** Distance the circle travels between the off and on positions. */
    public static float getTranslationDistance(Context context) {
        // Each dimension is truncated to int before subtracting, so 52.5px counts as 52. Example:
        // track 52, circle 24, start inset 4 gives 52 - 24 - 4*2 = 20px.
        return (float)(((int)context.getResources().getDimension( R.dimen.new_switch_layout_width) - (int)context.getResources().getDimension(R.dimen.new_switch_circle_width_height)) - ((int)context.getResources().getDimension(R.dimen.new_switch_btn_start_distance) * 2));
    }

    public final void setOn(boolean on) {
        this.on = on;
        SwitcherViewNewBinding binding = this.bindings;
        if (on) {
            // The locale is read on each call, so a language change takes effect on the next
            // toggle. Only the language code is compared against the set.
            Locale locale = Locale.getDefault();
            // Right-to-left languages slide the circle the other way.
            if (!((Set<? extends CharSequence>) LanguageConfig.rtlLanguages.getValue()).contains(locale.getLanguage())) {
                Context context = this.getContext();
                View switchCircle = binding.switchCircle;
                ObjectAnimator.ofFloat(switchCircle, "translationX", new float[]{getTranslationDistance(context)}).setDuration(200L).start();
            } else {
                Context context = this.getContext();
                View switchCircle = binding.switchCircle;
                ObjectAnimator.ofFloat(switchCircle, "translationX", new float[]{-getTranslationDistance(context)}).setDuration(200L).start();
            }

            binding.switchLayout.setBackgroundResource(R.drawable.shape_switch_violet);

        } else {

            // Zero is the off position in both directions, because both on targets are offsets
            // from the circle's layout position. ObjectAnimator with a single value animates from
            // the current translation.
            ObjectAnimator.ofFloat(binding.switchCircle, "translationX", new float[]{0.0F}).setDuration(200L).start();
            binding.switchLayout.setBackgroundResource(R.drawable.shape_switch_inactive);
        }

    }

    public SwitcherView( Context context,  AttributeSet attrs) {
        super(context, attrs, 0);
        // Because this view is passed as the root, the layout's views are attached directly under
        // it and root is this view.
        View root = View.inflate(context, R.layout.switcher_view_new, this);
        // Tracks which lookup failed: it starts as the circle id and switches to the track id once
        // the circle is found, so the exception names the first absent view.
        int missingId = R.id.switchCircle;
        View switchCircle = ViewBindings.findChildViewById(root, R.id.switchCircle);
        if (switchCircle != null) {
            missingId = R.id.switchLayout;
            RelativeLayout switchLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.switchLayout);
            if (switchLayout != null) {
                this.bindings = new SwitcherViewNewBinding(root, switchCircle, switchLayout);
                switchLayout.setOnClickListener(new ClickDispatcher(9, this));
                return;
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // Thrown from the constructor, so no half-built switch is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
