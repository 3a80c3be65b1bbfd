/*
 * Builds a filter button whose indicator and indicator background pulse in size while a filter is
 * active. The constructor inflates the layout, looks up the three required child views and
 * prepares one looping animator set. setFiltered shows or hides both indicators and starts or
 * cancels that set. The attach and detach callbacks cancel and restart the set with the window, so
 * the pulse runs only while the view is on screen.
 */
package com.lanrovo.templates.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrovo.jalvomex.R;

import views.ViewBindingFinder;

import binding.FilterButtonBinding;

import runtime.Intrinsics;

public final class FilterButton extends FrameLayout {
    /**
     * Plays the four scale animators together; setFiltered and the window callbacks start and
     * cancel it.
     */
    public final AnimatorSet animatorSet;
    public final FilterButtonBinding binding;

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With this view passed as parent, the layout is attached here, so the lookups below
        // search this view's own children.
        View root = FrameLayout.inflate(context, R.layout.filter_button, this);
        // Tracks the view being looked up so a missing one can be reported
        int id = R.id.button;
        ImageView button = (ImageView) ViewBindingFinder.findChildViewById(root, R.id.button);
        if (button != null) {
            id = R.id.indicator;
            View indicator = ViewBindingFinder.findChildViewById(root, R.id.indicator);
            if (indicator != null) {
                id = R.id.indicatorBackground;
                View indicatorBackground = ViewBindingFinder.findChildViewById(root, R.id.indicatorBackground);
                if (indicatorBackground != null) {
                    this.binding = new FilterButtonBinding(root, button, indicator, indicatorBackground);
                    // The indicator grows to 1.25 times its size and the background to 1.5 times,
                    // so at its peak the background is larger than the indicator.
                    final ObjectAnimator scaleX =
                            ObjectAnimator.ofFloat(indicator, "scaleX", 1f, 1.25f);
                    final ObjectAnimator scaleY =
                            ObjectAnimator.ofFloat(indicator, "scaleY", 1f, 1.25f);
                    final ObjectAnimator scaleX1 =
                            ObjectAnimator.ofFloat(indicatorBackground, "scaleX", 1f, 1.5f);
                    final ObjectAnimator scaleY1 =
                            ObjectAnimator.ofFloat(indicatorBackground, "scaleY", 1f, 1.5f);
                    // Children are not clipped, so the enlarged indicators can draw past their
                    // normal bounds.
                    setClipChildren(false);
                    // The 200 ms delay makes the background trail the indicator; an animator's
                    // start delay applies only before its first run, not between repeats.
                    scaleX1.setStartDelay(200);
                    scaleY1.setStartDelay(200);
                    // REVERSE with INFINITE repeats swings each view from 1 to its peak and back
                    // forever; with the 1000 ms duration set below, one grow-and-shrink cycle
                    // takes 2000 ms.
                    scaleX.setRepeatMode(ObjectAnimator.REVERSE);
                    scaleY.setRepeatMode(ObjectAnimator.REVERSE);
                    scaleX1.setRepeatMode(ObjectAnimator.REVERSE);
                    scaleY1.setRepeatMode(ObjectAnimator.REVERSE);
                    scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleX1.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleY1.setRepeatCount(ObjectAnimator.INFINITE);
                    this.animatorSet = new AnimatorSet();
                    // The set's duration overrides each child animator's own duration.
                    animatorSet.setDuration(1000);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet.playTogether(scaleX, scaleY, scaleX1, scaleY1);
                    return;
                }
            }
        }
        // id still holds the last view looked up, so the message names the first missing one; for
        // example, with the button found but no indicator, it reports the indicator's resource
        // name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setFiltered(boolean isFiltered) {
        View indicator = (View) binding.indicator;
        Intrinsics.checkNotNullExpressionValue(indicator, "binding.indicator");
        // GONE rather than INVISIBLE also frees the indicators' layout space when no filter is
        // active.
        indicator.setVisibility(isFiltered ? View.VISIBLE : View.GONE);
        View view = (View) binding.indicatorBackground;
        Intrinsics.checkNotNullExpressionValue(view, "binding.indicatorBackground");
        view.setVisibility(isFiltered ? View.VISIBLE : View.GONE);
        // The pulse runs only while the indicators are shown.
        if (isFiltered) {
            animatorSet.start();
        } else {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A pulse cancelled at detach starts again if the indicators are still shown.
        if (binding.indicator.getVisibility() == View.VISIBLE) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite pulse once the view leaves the window.
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }

}
