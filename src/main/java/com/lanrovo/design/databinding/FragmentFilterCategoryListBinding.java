/*
 * Gives typed access to views of the fragment_filter_category_list layout under a ConstraintLayout
 * root. inflate hands the inflated root to bind. bind looks up ten views by id in order and
 * throws, naming the first one missing, or else calls the eleven-argument constructor with the
 * root and all ten. The three shorter constructors each fill only a subset of fields and leave the
 * rest null, rootView included.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_filter_category_list.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentFilterCategoryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageButton addASceneBack;

    public final AVLoadingIndicatorView filterCategoryProgressBar;

    /**
     * This and recyclerView are separate RecyclerViews, bound from the ids
     * sceneCategoryRecyclerView and recyclerView.
     */
    public final RecyclerView sceneCategoryRecyclerView;

    public final ImageButton searchScenesBtn;

    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so bind accepts a view of any class under the search id.
     */
    public final View search;

    public final RelativeLayout filterCategorySceneTopBar;

    public final TextView mainPageTitle;

    public final TextView closeButton;

    public final ImageView backButton;

    /**
     * Fills only the four views passed in. rootView and the other six view fields stay null.
     */
    public FragmentFilterCategoryListBinding(ImageButton addASceneBack,
            AVLoadingIndicatorView filterCategoryProgressBar,
            RecyclerView sceneCategoryRecyclerView,
            ImageButton searchScenesBtn) {
        this.rootView = null;
        this.addASceneBack = addASceneBack;
        this.filterCategoryProgressBar = filterCategoryProgressBar;
        this.sceneCategoryRecyclerView = sceneCategoryRecyclerView;
        this.searchScenesBtn = searchScenesBtn;
        this.recyclerView = null;
        this.search = null;
        this.filterCategorySceneTopBar = null;
        this.mainPageTitle = null;
        this.closeButton = null;
        this.backButton = null;
    }

    /**
     * If the fourth argument is statically an ImageButton, Java picks the previous constructor,
     * because ImageButton is more specific than View. Only a fourth argument typed as some other
     * View reaches this one. It fills recyclerView and search instead of sceneCategoryRecyclerView
     * and searchScenesBtn.
     */
    public FragmentFilterCategoryListBinding(ImageButton addASceneBack,
            AVLoadingIndicatorView filterCategoryProgressBar,
            RecyclerView recyclerView,
            View search) {
        this.rootView = null;
        this.addASceneBack = addASceneBack;
        this.filterCategoryProgressBar = filterCategoryProgressBar;
        this.sceneCategoryRecyclerView = null;
        this.searchScenesBtn = null;
        this.recyclerView = recyclerView;
        this.search = search;
        this.filterCategorySceneTopBar = null;
        this.mainPageTitle = null;
        this.closeButton = null;
        this.backButton = null;
    }

    /**
     * Adds the root, the top bar and the title to the first constructor's four views.
     * recyclerView, search, closeButton and backButton stay null.
     */
    public FragmentFilterCategoryListBinding(ConstraintLayout rootView,
            ImageButton addASceneBack,
            AVLoadingIndicatorView filterCategoryProgressBar,
            RelativeLayout filterCategorySceneTopBar,
            TextView mainPageTitle,
            RecyclerView sceneCategoryRecyclerView,
            ImageButton searchScenesBtn) {
        this.rootView = rootView;
        this.addASceneBack = addASceneBack;
        this.filterCategoryProgressBar = filterCategoryProgressBar;
        this.sceneCategoryRecyclerView = sceneCategoryRecyclerView;
        this.searchScenesBtn = searchScenesBtn;
        this.recyclerView = null;
        this.search = null;
        this.filterCategorySceneTopBar = filterCategorySceneTopBar;
        this.mainPageTitle = mainPageTitle;
        this.closeButton = null;
        this.backButton = null;
    }

    /**
     * bind calls this constructor. It stores every argument as given, with no null checks.
     */
    public FragmentFilterCategoryListBinding(ConstraintLayout rootView,
            ImageButton addASceneBack,
            AVLoadingIndicatorView filterCategoryProgressBar,
            RecyclerView sceneCategoryRecyclerView,
            ImageButton searchScenesBtn,
            RecyclerView recyclerView,
            View search,
            RelativeLayout filterCategorySceneTopBar,
            TextView mainPageTitle,
            TextView closeButton,
            ImageView backButton) {
        this.rootView = rootView;
        this.addASceneBack = addASceneBack;
        this.filterCategoryProgressBar = filterCategoryProgressBar;
        this.sceneCategoryRecyclerView = sceneCategoryRecyclerView;
        this.searchScenesBtn = searchScenesBtn;
        this.recyclerView = recyclerView;
        this.search = search;
        this.filterCategorySceneTopBar = filterCategorySceneTopBar;
        this.mainPageTitle = mainPageTitle;
        this.closeButton = closeButton;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterCategoryListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the result the layout's root, never parent, so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_filter_category_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentFilterCategoryListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a break it identifies the missing view.
        int id;
        // The lookup order sets which view is reported when several are missing. For example, if
        // both search and backButton are absent, the message names search, because search is
        // checked first.
        missingId: {
            id = R.id.addASceneBack;
            ImageButton addASceneBack = ViewBindings.findChildViewById(rootView, id);
            if (addASceneBack == null) {
                break missingId;
            }

            id = R.id.filterCategoryProgressBar;
            AVLoadingIndicatorView filterCategoryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (filterCategoryProgressBar == null) {
                break missingId;
            }

            id = R.id.sceneCategoryRecyclerView;
            RecyclerView sceneCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sceneCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchScenesBtn;
            ImageButton searchScenesBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchScenesBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // findChildViewById returns whatever view carries this id. No cast narrows it beyond
            // View.
            id = R.id.search;
            View search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.filterCategorySceneTopBar;
            RelativeLayout filterCategorySceneTopBar = ViewBindings.findChildViewById(rootView, id);
            if (filterCategorySceneTopBar == null) {
                break missingId;
            }

            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new FragmentFilterCategoryListBinding((ConstraintLayout) rootView, addASceneBack, filterCategoryProgressBar, sceneCategoryRecyclerView, searchScenesBtn, recyclerView, search, filterCategorySceneTopBar, mainPageTitle, closeButton, backButton);
        }
        // id is still the failed lookup's id, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
