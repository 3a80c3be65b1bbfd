/*
 * Holds typed references to the views of the fragment_intro_image_field layout, built by bind from
 * a root the caller inflated or one that inflate creates. bind requires five child views and
 * throws on the first one absent. imageView is optional: when the layout lacks it, bind picks the
 * six-argument constructor and the field stays null. Callers must check imageView for null before
 * use, but can rely on the other child fields after bind returns.
 */
package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_intro_image_field.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroImageFieldBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts the root it receives to ConstraintLayout and stores
     * it here.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout dashGapImageArea;

    public final RedwoodCropImageLayout imageAreaThumbBack;

    public final AVLoadingIndicatorView imageLoader;

    public final TextView originalHeight;

    public final TextView originalWidth;

    /**
     * Null when the bound layout has no view with id imageView. Every other child field is
     * non-null after bind returns.
     */
    public final ImageView imageView;

    /**
     * Used by bind when imageView is missing; sets that field to null.
     */
    public FragmentIntroImageFieldBinding(ConstraintLayout rootView,
            FrameLayout dashGapImageArea,
            RedwoodCropImageLayout imageAreaThumbBack,
            AVLoadingIndicatorView imageLoader,
            TextView originalHeight,
            TextView originalWidth) {
        this.rootView = rootView;
        this.dashGapImageArea = dashGapImageArea;
        this.imageAreaThumbBack = imageAreaThumbBack;
        this.imageLoader = imageLoader;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
        this.imageView = null;
    }

    /**
     * Used by bind when all six child views are found.
     */
    public FragmentIntroImageFieldBinding(ConstraintLayout rootView,
            FrameLayout dashGapImageArea,
            RedwoodCropImageLayout imageAreaThumbBack,
            AVLoadingIndicatorView imageLoader,
            TextView originalHeight,
            TextView originalWidth,
            ImageView imageView) {
        this.rootView = rootView;
        this.dashGapImageArea = dashGapImageArea;
        this.imageAreaThumbBack = imageAreaThumbBack;
        this.imageLoader = imageLoader;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroImageFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroImageFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent only supplying layout params, then adds the root if
        // asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intro_image_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroImageFieldBinding bind(@NonNull View rootView) {
        // Ends up naming the lookup that failed, and is read after the labeled block to build the
        // message.
        int id;
        missingId: {
            id = R.id.dash_gap_image_area;
            FrameLayout dashGapImageArea = ViewBindings.findChildViewById(rootView, id);
            if (dashGapImageArea == null) {
                break missingId;
            }

            id = R.id.imageAreaThumbBack;
            RedwoodCropImageLayout imageAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (imageAreaThumbBack == null) {
                break missingId;
            }

            id = R.id.imageLoader;
            AVLoadingIndicatorView imageLoader = ViewBindings.findChildViewById(rootView, id);
            if (imageLoader == null) {
                break missingId;
            }

            id = R.id.originalHeight;
            TextView originalHeight = ViewBindings.findChildViewById(rootView, id);
            if (originalHeight == null) {
                break missingId;
            }

            id = R.id.originalWidth;
            TextView originalWidth = ViewBindings.findChildViewById(rootView, id);
            if (originalWidth == null) {
                break missingId;
            }

            id = R.id.imageView;
            // imageView is the last lookup, and its absence does not break out. It is the only
            // view here that may be missing without an exception.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                // Example: a layout with all five required views but no imageView yields a binding
                // whose imageView is null.
                return new FragmentIntroImageFieldBinding((ConstraintLayout) rootView, dashGapImageArea, imageAreaThumbBack, imageLoader, originalHeight, originalWidth);
            }

            return new FragmentIntroImageFieldBinding((ConstraintLayout) rootView, dashGapImageArea, imageAreaThumbBack, imageLoader, originalHeight, originalWidth, imageView);
        }
        // Reached only by a break, with id naming the first required view not found. For example,
        // if the loader is absent, id is R.id.imageLoader, and the message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
