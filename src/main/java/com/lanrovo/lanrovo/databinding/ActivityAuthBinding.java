/*
 * Gives typed access to the activity_auth layout: its root ConstraintLayout and one
 * FragmentContainerView. inflate builds the tree and passes it to bind. bind finds the container
 * by id and returns a binding, or throws with the resource name of the id when the container is
 * absent. The root is expected to be a ConstraintLayout, not the LinearLayout used by the other
 * bindings here.
 */
package com.lanrovo.lanrovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_auth.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field holds the FragmentContainerView found under the root; after a successful bind it
     * is never null.
     */
    public final FragmentContainerView navHostContainerAuth;

    public ActivityAuthBinding(ConstraintLayout rootView,
            FragmentContainerView navHostContainerAuth) {
        this.rootView = rootView;
        this.navHostContainerAuth = navHostContainerAuth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; attaching happens
        // below and, when requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break always reports navHostContainerAuth; a view with
        // that id that is not a FragmentContainerView fails with ClassCastException instead.
        missingId: {
            id = R.id.navHostContainerAuth;
            FragmentContainerView navHostContainerAuth = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainerAuth == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new ActivityAuthBinding((ConstraintLayout) rootView, navHostContainerAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
