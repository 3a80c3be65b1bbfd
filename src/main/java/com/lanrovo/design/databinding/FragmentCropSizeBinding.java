/*
 * Holds the fill, fit and rotate buttons of an inflated fragment_crop_size layout, each a
 * LinearLayout. inflate builds the tree and hands it to bind, which finds the three buttons by id
 * in that order and throws, naming the first one absent. The three-argument constructor skips the
 * lookups and makes the fill button the root.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_crop_size.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCropSizeBinding implements ViewBinding {
    /**
     * getRoot returns this field: the inflated tree after bind, or the same object as
     * cropFillButton after the three-argument constructor.
     */
    @NonNull
    public final View rootView;

    public final LinearLayout cropFillButton;

    public final LinearLayout cropFitButton;

    public final LinearLayout cropRotateButton;

    /**
     * Builds the binding without searching; rootView is set to the cropFillButton argument.
     */
    public FragmentCropSizeBinding(LinearLayout cropFillButton,
            LinearLayout cropFitButton,
            LinearLayout cropRotateButton) {
        this.rootView = cropFillButton;
        this.cropFillButton = cropFillButton;
        this.cropFitButton = cropFitButton;
        this.cropRotateButton = cropRotateButton;
    }

    public FragmentCropSizeBinding(View rootView,
            LinearLayout cropFillButton,
            LinearLayout cropFitButton,
            LinearLayout cropRotateButton) {
        this.rootView = rootView;
        this.cropFillButton = cropFillButton;
        this.cropFitButton = cropFitButton;
        this.cropRotateButton = cropRotateButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropSizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards through addView, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_crop_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCropSizeBinding bind(@NonNull View rootView) {
        int id;
        // Each check sets id first; for example, with the fit button absent, id is
        // R.id.cropFitButton when the break leaves the block, and the rotate button is never
        // looked up.
        missingId: {
            id = R.id.cropFillButton;
            LinearLayout cropFillButton = ViewBindings.findChildViewById(rootView, id);
            if (cropFillButton == null) {
                break missingId;
            }

            id = R.id.cropFitButton;
            LinearLayout cropFitButton = ViewBindings.findChildViewById(rootView, id);
            if (cropFitButton == null) {
                break missingId;
            }

            id = R.id.cropRotateButton;
            LinearLayout cropRotateButton = ViewBindings.findChildViewById(rootView, id);
            if (cropRotateButton == null) {
                break missingId;
            }

            // Reached only when all three buttons are found; the root is passed through uncast.
            return new FragmentCropSizeBinding(rootView, cropFillButton, cropFitButton, cropRotateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
