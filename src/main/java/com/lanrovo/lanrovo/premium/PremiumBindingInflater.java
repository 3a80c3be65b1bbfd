/*
 * Initializer for PremiumActivity's lazy binding; the activity passes itself in, and its layout
 * inflater is used to build the ActivityPremiumBinding.
 */
package com.lanrovo.lanrovo.premium;

import activities.ThemedActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import databinding.ActivityPremiumBinding;

import functions.Function0;

import jvm.Intrinsics;

import lambda.Lambda;

/**
 * Inflates the premium screen layout and binds its fragment container.
 */
public final class PremiumActivity$BindingInflater extends Lambda implements Function0 {
    public final ThemedActivity activity;

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated without a parent and not attached, so that the root can be handed to
        // setContentView afterwards; the root is later cast to FrameLayout, so the layout's root
        // must be one.
        View view = layoutInflater.inflate(com.lanrovo.jalvomex.R.layout.activity_premium, null, false);
        FragmentContainerView container = (FragmentContainerView) compat.CompatFunctions.findChildViewById(view,
                com.lanrovo.jalvomex.R.id.container);
        // A layout without the container view fails fast with a NullPointerException that names
        // the missing id's resource name.
        if (container == null) {
            String resourceName = view.getResources().getResourceName(com.lanrovo.jalvomex.R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityPremiumBinding((FrameLayout) view, container);
    }

    public PremiumActivity$BindingInflater(ThemedActivity activity) {
        // Arity 0, matching Function0's invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }
}
