/*
 * Turns a view tree of the dialog_generic_new layout into one object whose fields hold its root
 * LinearLayout and five child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each id in a fixed order and either passes all five views
 * to the constructor or throws once one is absent. The constructor itself checks nothing, so only
 * objects made through bind or inflate are sure to have every field set.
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
 * Binds res/layout/dialog_generic_new.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogGenericNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView negativeButton;

    public final LinearLayout container;

    public final TextView dialogTitle;

    public final Button positiveButton;

    public final TextView dialogMessage;

    public DialogGenericNewBinding(LinearLayout rootView,
            TextView negativeButton,
            LinearLayout container,
            TextView dialogTitle,
            Button positiveButton,
            TextView dialogMessage) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.container = container;
        this.dialogTitle = dialogTitle;
        this.positiveButton = positiveButton;
        this.dialogMessage = dialogMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenericNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenericNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater returns parent
        // instead of the inflated root when it attaches itself; adding the view by hand keeps root
        // as the layout's own LinearLayout. With attachToParent true, parent must not be null, and
        // the view is added before bind runs, so a failing bind leaves it attached.
        View root = inflater.inflate(R.layout.dialog_generic_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogGenericNewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id just tried, so a break leaves with the absent view's id; e.g. if
        // dialogTitle is missing, the message ends in id/dialogTitle, and positiveButton and
        // dialogMessage are never looked up.
        missingId: {
            id = R.id.negativeButton;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed; a root that is not a LinearLayout
            // then fails with ClassCastException, not the missing-id error.
            return new DialogGenericNewBinding((LinearLayout) rootView, negativeButton, container, dialogTitle, positiveButton, dialogMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
