/*
 * Gives typed access to the home screen layout's root ConstraintLayout, its child fragment
 * container, loader frame and indicator, and its two tab views. inflate leads to bind, which
 * requires all five child ids and builds through the six-argument constructor. A second,
 * five-argument constructor leaves tabLayout null.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.core.BlueTabView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_home_style.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentHomeStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final FragmentContainerView childContainer;

    public final FrameLayout loader;

    public final AVLoadingIndicatorView loaderView;

    public final BlueTabView topTabs;

    /**
     * Null only when the five-argument constructor was used. bind never produces that case,
     * because it fails first when tabLayout is absent.
     */
    public final TabLayout tabLayout;

    /**
     * Sets tabLayout to null, so code reading that field from a binding built here must allow for
     * it.
     */
    public FragmentHomeStyleBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            FrameLayout loader,
            AVLoadingIndicatorView loaderView,
            BlueTabView topTabs) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.loader = loader;
        this.loaderView = loaderView;
        this.topTabs = topTabs;
        this.tabLayout = null;
    }

    public FragmentHomeStyleBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            FrameLayout loader,
            AVLoadingIndicatorView loaderView,
            BlueTabView topTabs,
            TabLayout tabLayout) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.loader = loader;
        this.loaderView = loaderView;
        this.topTabs = topTabs;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeStyleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false regardless; the addView below attaches instead, and
        // throws NullPointerException if attachToParent is true with no parent.
        View root = inflater.inflate(R.layout.fragment_home_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHomeStyleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go childContainer, loader, loaderView, topTabs, tabLayout, and id tracks the one
        // being tried. If topTabs is missing, the message names topTabs and tabLayout is never
        // searched.
        missingId: {
            id = R.id.childContainer;
            FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loaderView;
            // Typed as the library's loading indicator, so a view of another type with this id
            // fails the assignment with ClassCastException.
            AVLoadingIndicatorView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.topTabs;
            BlueTabView topTabs = ViewBindings.findChildViewById(rootView, id);
            if (topTabs == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // All five children are non-null at this point, so a binding returned by bind always
            // has tabLayout set.
            return new FragmentHomeStyleBinding((ConstraintLayout) rootView, childContainer, loader, loaderView, topTabs, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
