/*
 * Wraps one inflated activity_add_scenes_holder layout and keeps typed references to seven of its
 * views, so callers skip repeated id lookups. inflate builds the view tree and hands it to bind,
 * which finds every view by id and then either builds the binding with all of them or throws,
 * naming the first id it could not find. The three-argument constructor skips inflation and
 * lookups: it uses the deselect button as the root and leaves the other four view fields null.
 * Code that reads those fields must therefore know which constructor made the instance.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_add_scenes_holder.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityAddScenesHolderBinding implements ViewBinding {
    /**
     * The view getRoot returns: the whole inflated tree when bind built the binding, and the
     * deselect button itself when the three-argument constructor did.
     */
    @NonNull
    public final View rootView;

    public final LinearLayout deselectButton;

    public final MaterialButton selectScenesAddButton;

    public final ConstraintLayout selectScenesAddLayout;

    /**
     * This field and the three after it are null only when the three-argument constructor made the
     * binding; bind always fills them with views it found.
     */
    public final ImageView button;

    public final LinearLayout container;

    public final View deselectIcon;

    public final View navHostFragmentContainerForSubscription;

    /**
     * Builds a binding from three ready views without searching anything; rootView becomes the
     * same object as deselectButton.
     */
    public ActivityAddScenesHolderBinding(LinearLayout deselectButton,
            MaterialButton selectScenesAddButton,
            ConstraintLayout selectScenesAddLayout) {
        this.rootView = deselectButton;
        this.deselectButton = deselectButton;
        this.selectScenesAddButton = selectScenesAddButton;
        this.selectScenesAddLayout = selectScenesAddLayout;
        this.button = null;
        this.container = null;
        this.deselectIcon = null;
        this.navHostFragmentContainerForSubscription = null;
    }

    /**
     * Stores every view exactly as given and checks nothing; bind calls it only after all seven
     * lookups succeed, so on that path none of the arguments are null.
     */
    public ActivityAddScenesHolderBinding(View rootView,
            LinearLayout deselectButton,
            MaterialButton selectScenesAddButton,
            ConstraintLayout selectScenesAddLayout,
            ImageView button,
            LinearLayout container,
            View deselectIcon,
            View navHostFragmentContainerForSubscription) {
        this.rootView = rootView;
        this.deselectButton = deselectButton;
        this.selectScenesAddButton = selectScenesAddButton;
        this.selectScenesAddLayout = selectScenesAddLayout;
        this.button = button;
        this.container = container;
        this.deselectIcon = deselectIcon;
        this.navHostFragmentContainerForSubscription = navHostFragmentContainerForSubscription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddScenesHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddScenesHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params; addView below attaches the root, and bind gets the layout's own root rather than
        // the parent. When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_scenes_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityAddScenesHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves this block, id still names
        // the view that was missing. For example, if container is absent, the break after its
        // lookup leaves id as R.id.container and the message names container. The checks run in
        // field order, so only the first missing view is reported.
        missingId: {
            id = R.id.deselectButton;
            LinearLayout deselectButton = ViewBindings.findChildViewById(rootView, id);
            if (deselectButton == null) {
                break missingId;
            }

            id = R.id.selectScenesAddButton;
            MaterialButton selectScenesAddButton = ViewBindings.findChildViewById(rootView, id);
            if (selectScenesAddButton == null) {
                break missingId;
            }

            id = R.id.selectScenesAddLayout;
            ConstraintLayout selectScenesAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectScenesAddLayout == null) {
                break missingId;
            }

            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.deselectIcon;
            View deselectIcon = ViewBindings.findChildViewById(rootView, id);
            if (deselectIcon == null) {
                break missingId;
            }

            id = R.id.navHostFragmentContainerForSubscription;
            View navHostFragmentContainerForSubscription = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentContainerForSubscription == null) {
                break missingId;
            }

            return new ActivityAddScenesHolderBinding(rootView, deselectButton, selectScenesAddButton, selectScenesAddLayout, button, container, deselectIcon, navHostFragmentContainerForSubscription);
        }
        // getResourceName turns the numeric id into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
