package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_intro_crop_edit.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroCropEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout blueBorder;

    public final ImageView cancel;

    public final CardView cropImageAreaThumbBack;

    public final ConstraintLayout view3;

    public final ImageView cropThumbImage;

    public final CardView fillButton;

    public final CardView fitButton;

    public final View view7;

    public final View view8;

    public final View view9;

    public final View view10;

    public final View view11;

    public final View view12;

    public final ImageView backButton;

    public final TextView doneButton;

    public final TextView rotateButton;

    public final View flipButton;

    public final View zoomInButton;

    public final View zoomOutButton;

    public final View cropImageView;

    public FragmentIntroCropEditBinding(FrameLayout blueBorder,
            ImageView cancel,
            CardView cropImageAreaThumbBack,
            ConstraintLayout view3,
            ImageView cropThumbImage,
            CardView fillButton,
            CardView fitButton,
            View view7,
            View view8,
            View view9,
            View view10,
            View view11,
            View view12) {
        this.rootView = null;
        this.blueBorder = blueBorder;
        this.cancel = cancel;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        this.view3 = view3;
        this.cropThumbImage = cropThumbImage;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.backButton = null;
        this.doneButton = null;
        this.rotateButton = null;
        this.flipButton = null;
        this.zoomInButton = null;
        this.zoomOutButton = null;
        this.cropImageView = null;
    }

    public FragmentIntroCropEditBinding(LinearLayout rootView,
            FrameLayout blueBorder,
            ImageView cancel,
            CardView cropImageAreaThumbBack,
            ConstraintLayout view3,
            ImageView cropThumbImage,
            CardView fillButton,
            CardView fitButton,
            View view7,
            View view8,
            View view9,
            View view10,
            View view11,
            View view12,
            ImageView backButton,
            TextView doneButton,
            TextView rotateButton,
            View flipButton,
            View zoomInButton,
            View zoomOutButton,
            View cropImageView) {
        this.rootView = rootView;
        this.blueBorder = blueBorder;
        this.cancel = cancel;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        this.view3 = view3;
        this.cropThumbImage = cropThumbImage;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroCropEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroCropEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro_crop_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroCropEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.blue_border;
            FrameLayout blueBorder = ViewBindings.findChildViewById(rootView, id);
            if (blueBorder == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cropImageAreaThumbBack;
            CardView cropImageAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (cropImageAreaThumbBack == null) {
                break missingId;
            }

            id = R.id.view3;
            ConstraintLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.cropThumbImage;
            ImageView cropThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (cropThumbImage == null) {
                break missingId;
            }

            id = R.id.fill_button;
            CardView fillButton = ViewBindings.findChildViewById(rootView, id);
            if (fillButton == null) {
                break missingId;
            }

            id = R.id.fit_button;
            CardView fitButton = ViewBindings.findChildViewById(rootView, id);
            if (fitButton == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.rotateButton;
            TextView rotateButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.flipButton;
            View flipButton = ViewBindings.findChildViewById(rootView, id);
            if (flipButton == null) {
                break missingId;
            }

            id = R.id.zoomInButton;
            View zoomInButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomOutButton;
            View zoomOutButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            View cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            return new FragmentIntroCropEditBinding((LinearLayout) rootView, blueBorder, cancel, cropImageAreaThumbBack, view3, cropThumbImage, fillButton, fitButton, view7, view8, view9, view10, view11, view12, backButton, doneButton, rotateButton, flipButton, zoomInButton, zoomOutButton, cropImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
