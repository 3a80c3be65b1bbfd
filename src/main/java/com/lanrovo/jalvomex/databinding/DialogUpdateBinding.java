/*
 * Wraps a view tree of the dialog_update layout: its root LinearLayout plus three child views kept
 * as typed fields. inflate builds the tree and hands it to bind, which fetches forceUpdateLayout,
 * update and cancel in that order and builds the object only when all three are found. The public
 * constructor stores whatever it is given, so only bind and inflate guarantee non-null fields.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_update.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Kept as a plain View, so a view of any class with this id satisfies bind, unlike update and
     * cancel, whose assignments cast to Button and TextView.
     */
    public final View forceUpdateLayout;

    public final Button update;

    public final TextView cancel;

    public DialogUpdateBinding(LinearLayout rootView,
            View forceUpdateLayout,
            Button update,
            TextView cancel) {
        this.rootView = rootView;
        this.forceUpdateLayout = forceUpdateLayout;
        this.update = update;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so root is the layout's own LinearLayout;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.forceUpdateLayout;
            View forceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (forceUpdateLayout == null) {
                break missingId;
            }

            id = R.id.update;
            Button update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the root's cast to LinearLayout
            // comes last, so a root of another class fails with ClassCastException instead.
            return new DialogUpdateBinding((LinearLayout) rootView, forceUpdateLayout, update, cancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
