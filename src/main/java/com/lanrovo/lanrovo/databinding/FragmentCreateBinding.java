/*
 * Builds the create page's view tree from its layout and gives typed references to its title, its
 * animation label and text, its cover and its template and category buttons. Both inflate
 * overloads inflate the layout unattached and then call bind, which finds each view below the root
 * and fails on the first one missing. Every view is required: the only constructor takes all of
 * them and bind calls it only after all seven lookups succeed. The fields are final, so the
 * references stay fixed for the binding's life.
 */
package com.lanrovo.lanrovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_create.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView mainPageTitle;

    public final TextView createAnimLabel;

    public final TextView createAnimText;

    public final View createPageCover;

    public final View createPageBtnFindTemplate;

    /**
     * Held as a plain View, like the cover and the template button, so only View methods are
     * reachable without a cast.
     */
    public final View buttonCategory;

    public final View buttonSubCategory;

    /**
     * Stores the views as given, with no checks; bind is the path that guarantees none is null.
     */
    public FragmentCreateBinding(LinearLayout rootView,
            TextView mainPageTitle,
            TextView createAnimLabel,
            TextView createAnimText,
            View createPageCover,
            View createPageBtnFindTemplate,
            View buttonCategory,
            View buttonSubCategory) {
        this.rootView = rootView;
        this.mainPageTitle = mainPageTitle;
        this.createAnimLabel = createAnimLabel;
        this.createAnimText = createAnimText;
        this.createPageCover = createPageCover;
        this.createPageBtnFindTemplate = createPageBtnFindTemplate;
        this.buttonCategory = buttonCategory;
        this.buttonSubCategory = buttonSubCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params; attaching happens through addView
        // below, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCreateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view; if
        // createPageCover is absent, the three text views were found and the message names
        // createPageCover.
        missingId: {
            id = R.id.mainPageTitle;
            TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTitle == null) {
                break missingId;
            }

            id = R.id.createAnimLabel;
            TextView createAnimLabel = ViewBindings.findChildViewById(rootView, id);
            if (createAnimLabel == null) {
                break missingId;
            }

            id = R.id.createAnimText;
            TextView createAnimText = ViewBindings.findChildViewById(rootView, id);
            if (createAnimText == null) {
                break missingId;
            }

            id = R.id.createPageCover;
            View createPageCover = ViewBindings.findChildViewById(rootView, id);
            if (createPageCover == null) {
                break missingId;
            }

            id = R.id.createPageBtnFindTemplate;
            View createPageBtnFindTemplate = ViewBindings.findChildViewById(rootView, id);
            if (createPageBtnFindTemplate == null) {
                break missingId;
            }

            id = R.id.buttonCategory;
            View buttonCategory = ViewBindings.findChildViewById(rootView, id);
            if (buttonCategory == null) {
                break missingId;
            }

            id = R.id.buttonSubCategory;
            View buttonSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubCategory == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentCreateBinding((LinearLayout) rootView, mainPageTitle, createAnimLabel, createAnimText, createPageCover, createPageBtnFindTemplate, buttonCategory, buttonSubCategory);
        }
        // The name comes from the root's resources, so the id must exist in the app's resource
        // table for this call to succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
