/*
 * Keeps typed references to six views of an inflated fragment_add_icon layout: the cover frame,
 * the cancel button, two recycler views, a text and a frame. inflate builds the tree and bind
 * finds each view by id, in field order, throwing on the first one absent. The three-argument
 * constructor instead makes the cover frame its root and leaves the second recycler view, the text
 * and the frame null. Which constructor made the instance therefore decides whether those three
 * fields can be read.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_add_icon.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentAddIconBinding implements ViewBinding {
    /**
     * getRoot returns this field: the inflated tree from bind, or the addIconFieldCover frame
     * itself from the three-argument constructor.
     */
    @NonNull
    public final View rootView;

    public final FrameLayout addIconFieldCover;

    public final TextView cencelBtnIcons;

    public final RecyclerView iconsRecyclerView;

    /**
     * This field and the two after it are null only after the three-argument constructor; bind
     * always sets them.
     */
    public final RecyclerView recyclerView;

    public final TextView text;

    public final View frame;

    /**
     * Builds the binding without any lookup; rootView and addIconFieldCover end up the same
     * object.
     */
    public FragmentAddIconBinding(FrameLayout addIconFieldCover,
            TextView cencelBtnIcons,
            RecyclerView iconsRecyclerView) {
        this.rootView = addIconFieldCover;
        this.addIconFieldCover = addIconFieldCover;
        this.cencelBtnIcons = cencelBtnIcons;
        this.iconsRecyclerView = iconsRecyclerView;
        this.recyclerView = null;
        this.text = null;
        this.frame = null;
    }

    /**
     * Stores all seven arguments unchecked; bind calls it only after every lookup has returned a
     * view.
     */
    public FragmentAddIconBinding(View rootView,
            FrameLayout addIconFieldCover,
            TextView cencelBtnIcons,
            RecyclerView iconsRecyclerView,
            RecyclerView recyclerView,
            TextView text,
            View frame) {
        this.rootView = rootView;
        this.addIconFieldCover = addIconFieldCover;
        this.cencelBtnIcons = cencelBtnIcons;
        this.iconsRecyclerView = iconsRecyclerView;
        this.recyclerView = recyclerView;
        this.text = text;
        this.frame = frame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation leaves the root detached and uses any parent only for layout params; addView
        // then attaches it, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_add_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentAddIconBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before every lookup lets the code after the block report exactly which view
        // broke out. For example, a layout with the cover, the cancel button and iconsRecyclerView
        // but no recyclerView stops at the fourth check and names recyclerView.
        missingId: {
            id = R.id.addIconFieldCover;
            FrameLayout addIconFieldCover = ViewBindings.findChildViewById(rootView, id);
            if (addIconFieldCover == null) {
                break missingId;
            }

            id = R.id.cencelBtnIcons;
            TextView cencelBtnIcons = ViewBindings.findChildViewById(rootView, id);
            if (cencelBtnIcons == null) {
                break missingId;
            }

            id = R.id.iconsRecyclerView;
            RecyclerView iconsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (iconsRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.frame;
            View frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // rootView is passed through uncast, since this binding's root is typed as plain View.
            return new FragmentAddIconBinding(rootView, addIconFieldCover, cencelBtnIcons, iconsRecyclerView, recyclerView, text, frame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
