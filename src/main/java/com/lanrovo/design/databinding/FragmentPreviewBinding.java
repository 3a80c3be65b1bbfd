package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final MaterialButton view1;

    public final LinearLayout view2;

    public final View view3;

    public final LinearLayout view4;

    public final FrameLayout view5;

    public final View view6;

    public final View view7;

    public final MaterialButton view8;

    public final RecyclerView view9;

    public final TextView view10;

    public final TextView view11;

    public final TextView view12;

    public final View musicControls;

    public final RecyclerView recyclerView;

    public FragmentPreviewBinding(ConstraintLayout rootView,
            MaterialButton view1,
            LinearLayout view2,
            View view3,
            LinearLayout view4,
            FrameLayout view5,
            View view6,
            View view7,
            MaterialButton view8,
            RecyclerView view9,
            TextView view10,
            TextView view11,
            TextView view12) {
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
        this.musicControls = null;
        this.recyclerView = null;
    }

    public FragmentPreviewBinding(ConstraintLayout rootView,
            MaterialButton view1,
            LinearLayout view2,
            View view3,
            LinearLayout view4,
            FrameLayout view5,
            View view6,
            View view7,
            MaterialButton view8,
            RecyclerView view9,
            TextView view10,
            TextView view11,
            TextView view12,
            View musicControls,
            RecyclerView recyclerView) {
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
        this.musicControls = musicControls;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            MaterialButton view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            FrameLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            MaterialButton view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            RecyclerView view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            TextView view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            TextView view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            TextView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.musicControls;
            View musicControls = ViewBindings.findChildViewById(rootView, id);
            if (musicControls == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentPreviewBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, musicControls, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
