/*
 * Collects the scene-selection screen's views into one holder whose root can be any View type.
 * inflate creates the tree from fragment_select_scenes and passes it to bind, which looks up six
 * ids in order and gives them to the seven-argument constructor. The first missing view ends the
 * lookup with an exception. The three-argument constructor fills only back, categoryNameTitle and
 * selectScenesRecyclerView.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_select_scenes.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentSelectScenesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageButton back;

    public final TextView categoryNameTitle;

    public final RecyclerView selectScenesRecyclerView;

    public final RecyclerView recyclerView;

    public final ImageView backButton;

    public final TextView titleText;

    public FragmentSelectScenesBinding(ImageButton back,
            TextView categoryNameTitle,
            RecyclerView selectScenesRecyclerView) {
        // In this form the back button also serves as the root, so getRoot returns it;
        // recyclerView, backButton and titleText stay null.
        this.rootView = back;
        this.back = back;
        this.categoryNameTitle = categoryNameTitle;
        this.selectScenesRecyclerView = selectScenesRecyclerView;
        this.recyclerView = null;
        this.backButton = null;
        this.titleText = null;
    }

    public FragmentSelectScenesBinding(View rootView,
            ImageButton back,
            TextView categoryNameTitle,
            RecyclerView selectScenesRecyclerView,
            RecyclerView recyclerView,
            ImageView backButton,
            TextView titleText) {
        this.rootView = rootView;
        this.back = back;
        this.categoryNameTitle = categoryNameTitle;
        this.selectScenesRecyclerView = selectScenesRecyclerView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectScenesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectScenesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params at this point. It is attached below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_select_scenes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSelectScenesBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so when a lookup misses, the break leaves id naming
        // that view for the message below.
        int id;
        missingId: {
            id = R.id.back;
            // The lookup's generic result is cast to ImageButton on assignment, so a view with
            // this id but another class throws ClassCastException.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.categoryNameTitle;
            TextView categoryNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryNameTitle == null) {
                break missingId;
            }

            id = R.id.selectScenesRecyclerView;
            RecyclerView selectScenesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectScenesRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.backButton;
            // backButton is typed ImageView, unlike back above, which is an ImageButton; both must
            // exist for bind to succeed.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is kept uncast, so any View type works as the root.
            return new FragmentSelectScenesBinding(rootView, back, categoryNameTitle, selectScenesRecyclerView, recyclerView, backButton, titleText);
        }
        // Example: if every view but titleText is found, the last step breaks with id equal to
        // R.id.titleText and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
