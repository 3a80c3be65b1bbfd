/*
 * Holds typed references to the scene-list editing screen's views, rooted at a CoordinatorLayout.
 * inflate builds the tree and passes it to bind, which resolves five ids one after another and
 * hands them to the six-argument constructor. The shorter constructor takes only the first three
 * children and leaves the other two fields null. Every binding created through bind has all six
 * fields set.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_scenes_list_edit.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentScenesListEditBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public final LinearLayout addSceneFloatingBtn;

    public final ExtendedFloatingActionButton fab;

    public final RecyclerView scenesListRecyclerView;

    /**
     * Null when built with the four-argument constructor.
     */
    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public FragmentScenesListEditBinding(CoordinatorLayout rootView,
            LinearLayout addSceneFloatingBtn,
            ExtendedFloatingActionButton fab,
            RecyclerView scenesListRecyclerView) {
        this.rootView = rootView;
        this.addSceneFloatingBtn = addSceneFloatingBtn;
        this.fab = fab;
        this.scenesListRecyclerView = scenesListRecyclerView;
        // The extra RecyclerView and LinearLayout slots stay null in this form, so reading
        // recyclerView or container from such a binding yields null.
        this.recyclerView = null;
        this.container = null;
    }

    public FragmentScenesListEditBinding(CoordinatorLayout rootView,
            LinearLayout addSceneFloatingBtn,
            ExtendedFloatingActionButton fab,
            RecyclerView scenesListRecyclerView,
            RecyclerView recyclerView,
            LinearLayout container) {
        this.rootView = rootView;
        this.addSceneFloatingBtn = addSceneFloatingBtn;
        this.fab = fab;
        this.scenesListRecyclerView = scenesListRecyclerView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScenesListEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScenesListEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params without attaching
        // the view. Attachment happens below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scenes_list_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentScenesListEditBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.addSceneFloatingBtn;
            // findChildViewById returns a generic type, so a view with this id but another class
            // throws ClassCastException here rather than reaching the null check.
            LinearLayout addSceneFloatingBtn = ViewBindings.findChildViewById(rootView, id);
            if (addSceneFloatingBtn == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.scenesListRecyclerView;
            RecyclerView scenesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scenesListRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
            return new FragmentScenesListEditBinding((CoordinatorLayout) rootView, addSceneFloatingBtn, fab, scenesListRecyclerView, recyclerView, container);
        }
        // Reached only by a break. Example: with fab absent, id was set to R.id.fab just before
        // the failed lookup, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
