/*
 * Custom FrameLayout that inflates its own layout and shows or hides a pair of indicator views to
 * mark a filtered state. The constructor finds the three required children and keeps them in one
 * ViewBindingHolder, which setFiltered later reads.
 */
package com.lanrovo.templates.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bindings.ViewBindingHolder;

import com.lanrovo.jalvomex.R;

import kotlinjvm.Intrinsics;

import viewbinding.ViewBindings;

public final class FilterButton extends FrameLayout {
    public final ViewBindingHolder binding;

    public FilterButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With this as root, View.inflate attaches the layout's children to this FrameLayout and
        // returns this view, so the lookups below search its children.
        View inflate = View.inflate(context, R.layout.filter_button, this);

        // i always holds the ID being searched, so the exception names the missing child; for
        // example, a missing indicator leaves i at R.id.indicator.
        int i = R.id.button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.button);
        if (imageView != null) {
            i = R.id.indicator;
            View indicatorView = ViewBindings.findChildViewById(inflate, R.id.indicator);
            if (indicatorView != null) {
                i = R.id.indicatorBackground;
                View indicatorBackgroundView = ViewBindings.findChildViewById(inflate, R.id.indicatorBackground);
                if (indicatorBackgroundView != null) {
                    this.binding = new ViewBindingHolder(inflate, imageView, indicatorView, indicatorBackgroundView, 15);
                    // With child clipping off, children can draw outside this view's bounds.
                    setClipChildren(false);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setFiltered(boolean filtered) {
        ViewBindingHolder holder = this.binding;
        View indicator = holder.primaryView;
        Intrinsics.checkNotNullExpressionValue(indicator, "indicator");
        // 0 is View.VISIBLE and 8 is View.GONE; both views always switch together.
        indicator.setVisibility(filtered ? 0 : 8);

        View indicatorBackground = holder.secondaryView;
        Intrinsics.checkNotNullExpressionValue(indicatorBackground, "indicatorBackground");
        indicatorBackground.setVisibility(filtered ? 0 : 8);
    }
}
