/*
 * Binds a crop-editing layout. inflate builds the views from the layout resource, bind finds
 * twenty-one child views by id and gives up at the first absent one, and the object exposes them
 * as public final fields with the layout's root behind getRoot. Two thirteen-argument constructors
 * let a caller build the object from views it already holds; each fills a different subset and
 * leaves the rest null. The twenty-two-argument constructor that bind uses fills every field.
 */
package ui.binding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_crop_edit.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCropEditBinding implements ViewBinding {
    /**
     * Holds the inflated root only when built through bind or the long constructor; both
     * thirteen-argument constructors put blueBorder here, so getRoot then returns that frame.
     */
    @NonNull
    public final View rootView;

    /**
     * Looked up by R.id.blue_border, the one id in this class whose spelling differs from its
     * field name; if that view is absent, the error uses the underscored name.
     */
    public final FrameLayout blueBorder;

    public final TextView cancelButton;

    public final FrameLayout chessboardBackground;

    public final ImageView colorFilterIndicator;

    public final CardView cropImageAreaThumbBack;

    /**
     * constraintLayout and cropThumbImage are null when the object comes from the second
     * thirteen-argument constructor, which fills view and view6 in their place.
     */
    public final ConstraintLayout constraintLayout;

    public final ImageView cropThumbImage;

    public final TextView doneButton;

    public final FrameLayout orientLineHorizontal;

    public final FrameLayout orientLineVertical;

    public final ProgressBar progressBarCropImage;

    public final ViewPager2 sizeColorFilterViewPager;

    public final TabLayout tabLayoutSizeColorFilter;

    /**
     * view and view6 are null when the object is built by the first thirteen-argument constructor.
     */
    public final ConstraintLayout view;

    public final View view6;

    /**
     * backButton through imageView are filled only by the long constructor; both thirteen-argument
     * constructors leave these six null.
     */
    public final ImageView backButton;

    public final TextView confirmButton;

    public final View cropContainer;

    public final View cropView;

    public final ViewPager2 viewPager;

    public final ImageView imageView;

    /**
     * Fills the first thirteen fields and nulls the other eight. Its seventh parameter is an
     * ImageView, while the other short constructor's seventh is a View, so a call whose seventh
     * argument has static type ImageView, or is a bare null, resolves here as the more specific
     * overload.
     */
    public FragmentCropEditBinding(FrameLayout blueBorder,
            TextView cancelButton,
            FrameLayout chessboardBackground,
            ImageView colorFilterIndicator,
            CardView cropImageAreaThumbBack,
            ConstraintLayout constraintLayout,
            ImageView cropThumbImage,
            TextView doneButton,
            FrameLayout orientLineHorizontal,
            FrameLayout orientLineVertical,
            ProgressBar progressBarCropImage,
            ViewPager2 sizeColorFilterViewPager,
            TabLayout tabLayoutSizeColorFilter) {
        // The root is the blue border frame itself, not a separate layout root.
        this.rootView = blueBorder;
        this.blueBorder = blueBorder;
        this.cancelButton = cancelButton;
        this.chessboardBackground = chessboardBackground;
        this.colorFilterIndicator = colorFilterIndicator;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        this.constraintLayout = constraintLayout;
        this.cropThumbImage = cropThumbImage;
        this.doneButton = doneButton;
        this.orientLineHorizontal = orientLineHorizontal;
        this.orientLineVertical = orientLineVertical;
        this.progressBarCropImage = progressBarCropImage;
        this.sizeColorFilterViewPager = sizeColorFilterViewPager;
        this.tabLayoutSizeColorFilter = tabLayoutSizeColorFilter;
        this.view = null;
        this.view6 = null;
        this.backButton = null;
        this.confirmButton = null;
        this.cropContainer = null;
        this.cropView = null;
        this.viewPager = null;
        this.imageView = null;
    }

    /**
     * Shares its leading and trailing parameters with the first short constructor, but its sixth
     * and seventh go to view and view6. constraintLayout, cropThumbImage and the last six fields
     * become null. A call reaches this overload only when the seventh argument's static type is
     * View rather than ImageView, for example through a cast.
     */
    public FragmentCropEditBinding(FrameLayout blueBorder,
            TextView cancelButton,
            FrameLayout chessboardBackground,
            ImageView colorFilterIndicator,
            CardView cropImageAreaThumbBack,
            ConstraintLayout view,
            View view6,
            TextView doneButton,
            FrameLayout orientLineHorizontal,
            FrameLayout orientLineVertical,
            ProgressBar progressBarCropImage,
            ViewPager2 sizeColorFilterViewPager,
            TabLayout tabLayoutSizeColorFilter) {
        this.rootView = blueBorder;
        this.blueBorder = blueBorder;
        this.cancelButton = cancelButton;
        this.chessboardBackground = chessboardBackground;
        this.colorFilterIndicator = colorFilterIndicator;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        // These two stay null; the arguments in their positions go to view and view6 further down.
        this.constraintLayout = null;
        this.cropThumbImage = null;
        this.doneButton = doneButton;
        this.orientLineHorizontal = orientLineHorizontal;
        this.orientLineVertical = orientLineVertical;
        this.progressBarCropImage = progressBarCropImage;
        this.sizeColorFilterViewPager = sizeColorFilterViewPager;
        this.tabLayoutSizeColorFilter = tabLayoutSizeColorFilter;
        this.view = view;
        this.view6 = view6;
        this.backButton = null;
        this.confirmButton = null;
        this.cropContainer = null;
        this.cropView = null;
        this.viewPager = null;
        this.imageView = null;
    }

    /**
     * Stores every argument unchanged. bind calls this constructor only after all twenty-one
     * lookups succeed, so on that path no field is null.
     */
    public FragmentCropEditBinding(View rootView,
            FrameLayout blueBorder,
            TextView cancelButton,
            FrameLayout chessboardBackground,
            ImageView colorFilterIndicator,
            CardView cropImageAreaThumbBack,
            ConstraintLayout constraintLayout,
            ImageView cropThumbImage,
            TextView doneButton,
            FrameLayout orientLineHorizontal,
            FrameLayout orientLineVertical,
            ProgressBar progressBarCropImage,
            ViewPager2 sizeColorFilterViewPager,
            TabLayout tabLayoutSizeColorFilter,
            ConstraintLayout view,
            View view6,
            ImageView backButton,
            TextView confirmButton,
            View cropContainer,
            View cropView,
            ViewPager2 viewPager,
            ImageView imageView) {
        this.rootView = rootView;
        this.blueBorder = blueBorder;
        this.cancelButton = cancelButton;
        this.chessboardBackground = chessboardBackground;
        this.colorFilterIndicator = colorFilterIndicator;
        this.cropImageAreaThumbBack = cropImageAreaThumbBack;
        this.constraintLayout = constraintLayout;
        this.cropThumbImage = cropThumbImage;
        this.doneButton = doneButton;
        this.orientLineHorizontal = orientLineHorizontal;
        this.orientLineVertical = orientLineVertical;
        this.progressBarCropImage = progressBarCropImage;
        this.sizeColorFilterViewPager = sizeColorFilterViewPager;
        this.tabLayoutSizeColorFilter = tabLayoutSizeColorFilter;
        this.view = view;
        this.view6 = view6;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.cropContainer = cropContainer;
        this.cropView = cropView;
        this.viewPager = viewPager;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching.
     */
    @NonNull
    public static FragmentCropEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails at parent.addView.
     */
    @NonNull
    public static FragmentCropEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when the caller asks to attach: with true, LayoutInflater
        // returns the parent itself and bind would search from it. Giving the parent still lets
        // the root's layout params be generated for it, and addView below then attaches it.
        View root = inflater.inflate(R.layout.fragment_crop_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCropEditBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. A null result breaks out of the labelled block with id
        // still naming that view, and the code after the block turns it into the error. Because
        // lookups run top to bottom, if both doneButton and imageView are absent, only doneButton
        // is reported, since imageView is never looked up.
        int id;
        missingId: {
            id = R.id.blue_border;
            // findChildViewById looks through the root's children and everything below them but
            // never matches the root itself, so an id placed on the root counts as missing.
            FrameLayout blueBorder = ViewBindings.findChildViewById(rootView, id);
            if (blueBorder == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chessboardBackground;
            FrameLayout chessboardBackground = ViewBindings.findChildViewById(rootView, id);
            if (chessboardBackground == null) {
                break missingId;
            }

            id = R.id.colorFilterIndicator;
            ImageView colorFilterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (colorFilterIndicator == null) {
                break missingId;
            }

            id = R.id.cropImageAreaThumbBack;
            CardView cropImageAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (cropImageAreaThumbBack == null) {
                break missingId;
            }

            // This lookup is required, as are view and view6 further on: a layout lacking any of
            // them makes bind throw, even though the short constructors allow some of these fields
            // to be null.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.cropThumbImage;
            ImageView cropThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (cropThumbImage == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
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

            id = R.id.sizeColorFilterViewPager;
            ViewPager2 sizeColorFilterViewPager = ViewBindings.findChildViewById(rootView, id);
            if (sizeColorFilterViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayoutSizeColorFilter;
            TabLayout tabLayoutSizeColorFilter = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutSizeColorFilter == null) {
                break missingId;
            }

            // Looked up as a ConstraintLayout. findChildViewById returns its result through a
            // generic type, so a view of another type under this id raises ClassCastException at
            // this assignment rather than a NullPointerException.
            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cropContainer;
            View cropContainer = ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            id = R.id.cropView;
            View cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. Argument order must match the
            // long constructor's parameter list, where several neighbours share a type and could
            // be swapped without a compile error, such as orientLineHorizontal and
            // orientLineVertical.
            return new FragmentCropEditBinding(rootView, blueBorder, cancelButton, chessboardBackground, colorFilterIndicator, cropImageAreaThumbBack, constraintLayout, cropThumbImage, doneButton, orientLineHorizontal, orientLineVertical, progressBarCropImage, sizeColorFilterViewPager, tabLayoutSizeColorFilter, view, view6, backButton, confirmButton, cropContainer, cropView, viewPager, imageView);
        }
        // getResourceName returns the full package:type/entry form, so a missing back button
        // yields a message ending in id/backButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
