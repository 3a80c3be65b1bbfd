/*
 * Holds the views of the fragment_intro_crop_edit layout as public fields, each found by its id.
 * The inflate methods inflate the layout and pass it to bind. bind looks up twenty ids in a fixed
 * order and throws a NullPointerException naming the first id that is absent, so any binding it
 * returns has every field non-null. The thirteen-view constructor takes blueBorder as the root and
 * leaves the last seven fields null. The full constructor sets all twenty views plus an explicit
 * root view.
 */
package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
    /**
     * This is the view getRoot returns. A binding made by bind holds the view passed to bind here.
     */
    @NonNull
    public final View rootView;

    public final FrameLayout blueBorder;

    public final ImageView cancel;

    public final CardView cropImageAreaThumbBack;

    /**
     * This field is a child ConstraintLayout with the id root, not the view getRoot returns.
     */
    public final ConstraintLayout root;

    public final ImageView cropThumbImage;

    public final CardView fillButton;

    public final CardView fitButton;

    public final FrameLayout orientLineHorizontal;

    public final FrameLayout orientLineVertical;

    public final ProgressBar progressBarCropImage;

    public final View rotateLeftButton;

    public final View rotateRightButton;

    public final ImageView submit;

    /**
     * This field and the six after it are null when the thirteen-view constructor was used, so
     * code given such a binding must check them.
     */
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
            ConstraintLayout root,
            ImageView cropThumbImage,
            CardView fillButton,
            CardView fitButton,
            FrameLayout orientLineHorizontal,
            FrameLayout orientLineVertical,
            ProgressBar progressBarCropImage,
            View rotateLeftButton,
            View rotateRightButton,
            ImageView submit) {
        // Here blueBorder serves both as the root view and as its own field.
        this.rootView = blueBorder;
        this.blueBorder = blueBorder;
        this.cancel = cancel;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        this.root = root;
        this.cropThumbImage = cropThumbImage;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.orientLineHorizontal = orientLineHorizontal;
        this.orientLineVertical = orientLineVertical;
        this.progressBarCropImage = progressBarCropImage;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
        this.submit = submit;
        // This constructor has no parameters for these seven views, so they are set to null.
        this.backButton = null;
        this.doneButton = null;
        this.rotateButton = null;
        this.flipButton = null;
        this.zoomInButton = null;
        this.zoomOutButton = null;
        this.cropImageView = null;
    }

    /**
     * bind always builds bindings through this constructor, in the same order as its lookups.
     */
    public FragmentIntroCropEditBinding(View rootView,
            FrameLayout blueBorder,
            ImageView cancel,
            CardView cropImageAreaThumbBack,
            ConstraintLayout root,
            ImageView cropThumbImage,
            CardView fillButton,
            CardView fitButton,
            FrameLayout orientLineHorizontal,
            FrameLayout orientLineVertical,
            ProgressBar progressBarCropImage,
            View rotateLeftButton,
            View rotateRightButton,
            ImageView submit,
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
        this.root = root;
        this.cropThumbImage = cropThumbImage;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.orientLineHorizontal = orientLineHorizontal;
        this.orientLineVertical = orientLineVertical;
        this.progressBarCropImage = progressBarCropImage;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
        this.submit = submit;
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroCropEditBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroCropEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the call returns the layout's own
        // root rather than the parent, and bind then searches the right tree. The parent still
        // supplies layout parameters when given. When attachToParent is true the parent must be
        // non-null, because the root is then added to it.
        View root = inflater.inflate(R.layout.fragment_intro_crop_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroCropEditBinding bind(@NonNull View rootView) {
        // id holds the last id looked up. After a break, the throw below names exactly the view
        // that was not found.
        int id;
        // A labelled block is used here. Any break skips the return, so control ends at the throw,
        // and if every lookup succeeds the method returns before reaching it.
        missingId: {
            // The lookup returns null when no view with this id exists under rootView, and that
            // null triggers the break.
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

            id = R.id.root;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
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

            id = R.id.orientLineHorizontal;
            FrameLayout orientLineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (orientLineHorizontal == null) {
                break missingId;
            }

            id = R.id.orientLineVertical;
            FrameLayout orientLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (orientLineVertical == null) {
                break missingId;
            }

            id = R.id.progressBarCropImage;
            ProgressBar progressBarCropImage = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCropImage == null) {
                break missingId;
            }

            id = R.id.rotateLeftButton;
            View rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeftButton == null) {
                break missingId;
            }

            id = R.id.rotateRightButton;
            View rotateRightButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateRightButton == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The seven views from here on are null-able only through the thirteen-view
            // constructor. bind requires them too, so a layout without any one of them fails here.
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

            // Reaching this line means all twenty views were found.
            return new FragmentIntroCropEditBinding(rootView, blueBorder, cancel, cropImageAreaThumbBack, root, cropThumbImage, fillButton, fitButton, orientLineHorizontal, orientLineVertical, progressBarCropImage, rotateLeftButton, rotateRightButton, submit, backButton, doneButton, rotateButton, flipButton, zoomInButton, zoomOutButton, cropImageView);
        }
        // getResourceName gives the id's full resource name. For a missing cancel view, for
        // example, the message ends in "id/cancel".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException rather than a checked exception, so callers of
        // bind and inflate are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
