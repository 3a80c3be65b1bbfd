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
    @NonNull
    public final FrameLayout rootView;

    public final TextView view1;

    public final FrameLayout view2;

    public final ImageView view3;

    public final CardView view4;

    public final ConstraintLayout view5;

    public final ImageView view6;

    public final TextView view7;

    public final FrameLayout view8;

    public final FrameLayout view9;

    public final ProgressBar view10;

    public final ViewPager2 view11;

    public final TabLayout view12;

    public final ImageView backButton;

    public final View confirmButton;

    public final View cropContainer;

    public final View cropView;

    public final ViewPager2 viewPager;

    public final ImageView imageView;

    public FragmentCropEditBinding(FrameLayout rootView,
            TextView view1,
            FrameLayout view2,
            ImageView view3,
            CardView view4,
            ConstraintLayout view5,
            ImageView view6,
            TextView view7,
            FrameLayout view8,
            FrameLayout view9,
            ProgressBar view10,
            ViewPager2 view11,
            TabLayout view12) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.backButton = null;
        this.confirmButton = null;
        this.cropContainer = null;
        this.cropView = null;
        this.viewPager = null;
        this.imageView = null;
    }

    public FragmentCropEditBinding(FrameLayout rootView,
            TextView view1,
            FrameLayout view2,
            ImageView view3,
            CardView view4,
            ConstraintLayout view5,
            ImageView view6,
            TextView view7,
            FrameLayout view8,
            FrameLayout view9,
            ProgressBar view10,
            ViewPager2 view11,
            TabLayout view12,
            ImageView backButton,
            View confirmButton,
            View cropContainer,
            View cropView,
            ViewPager2 viewPager,
            ImageView imageView) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.cropContainer = cropContainer;
        this.cropView = cropView;
        this.viewPager = viewPager;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCropEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            ImageView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            CardView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            ImageView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            TextView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            FrameLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            FrameLayout view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            ProgressBar view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            ViewPager2 view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            TabLayout view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            View confirmButton = ViewBindings.findChildViewById(rootView, id);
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

            return new FragmentCropEditBinding((FrameLayout) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, backButton, confirmButton, cropContainer, cropView, viewPager, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
