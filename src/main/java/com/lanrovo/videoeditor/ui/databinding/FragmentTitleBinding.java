/*
 * Gives typed access to the five child views of the fragment_title layout and to its
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * addText, addTextET, inputTextCount, progressBarLayout and screenImage in that order. It then
 * passes all five to the constructor, or throws a NullPointerException naming the first id it did
 * not find.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_title.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView addText;

    /**
     * Typed as FrameLayout, so the element with this id must be a FrameLayout or a subclass of it.
     */
    public final FrameLayout addTextET;

    public final TextView inputTextCount;

    public final FrameLayout progressBarLayout;

    public final ImageView screenImage;

    /**
     * This binding has only this one constructor, and it stores its arguments without checks.
     */
    public FragmentTitleBinding(ConstraintLayout rootView,
            TextView addText,
            FrameLayout addTextET,
            TextView inputTextCount,
            FrameLayout progressBarLayout,
            ImageView screenImage) {
        this.rootView = rootView;
        this.addText = addText;
        this.addTextET = addTextET;
        this.inputTextCount = inputTextCount;
        this.progressBarLayout = progressBarLayout;
        this.screenImage = screenImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and its layout parameters unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here. addView attaches the root only when asked, and in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTitleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the first missing view. For
        // example, a layout that lacks inputTextCount reports it even if screenImage is missing as
        // well.
        int id;
        missingId: {
            id = R.id.addText;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.addTextET;
            FrameLayout addTextET = ViewBindings.findChildViewById(rootView, id);
            if (addTextET == null) {
                break missingId;
            }

            id = R.id.inputTextCount;
            TextView inputTextCount = ViewBindings.findChildViewById(rootView, id);
            if (inputTextCount == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }

            id = R.id.screenImage;
            ImageView screenImage = ViewBindings.findChildViewById(rootView, id);
            if (screenImage == null) {
                break missingId;
            }

            // The root is cast after all lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentTitleBinding((ConstraintLayout) rootView, addText, addTextET, inputTextCount, progressBarLayout, screenImage);
        }
        // Turns the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
