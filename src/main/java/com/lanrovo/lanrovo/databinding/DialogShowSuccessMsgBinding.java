/*
 * Builds the success dialog's view tree from its layout and gives typed references to its message
 * text, its OK button and the view with id getValue. Both inflate overloads inflate the layout
 * unattached and hand the root to bind, which looks each view up and stops at the first one it
 * cannot find. Every field is final, so a binding never changes once made.
 */
package com.lanrovo.lanrovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_show_success_msg.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogShowSuccessMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView dialogSuccessMessage1;

    public final Button dialogSuccessOkBtn;

    /**
     * Null when built through the three-argument constructor; bind only uses the four-argument
     * one, so a bound instance has it set.
     */
    public final View getValue;

    public DialogShowSuccessMsgBinding(ConstraintLayout rootView,
            TextView dialogSuccessMessage1,
            Button dialogSuccessOkBtn) {
        this.rootView = rootView;
        this.dialogSuccessMessage1 = dialogSuccessMessage1;
        this.dialogSuccessOkBtn = dialogSuccessOkBtn;
        this.getValue = null;
    }

    public DialogShowSuccessMsgBinding(ConstraintLayout rootView,
            TextView dialogSuccessMessage1,
            Button dialogSuccessOkBtn,
            View getValue) {
        this.rootView = rootView;
        this.dialogSuccessMessage1 = dialogSuccessMessage1;
        this.dialogSuccessOkBtn = dialogSuccessOkBtn;
        this.getValue = getValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowSuccessMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowSuccessMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it supply layout params, while false defers attaching to addView
        // below, which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_show_success_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogShowSuccessMsgBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so after a break it names the view that was not
        // found; views are checked in field order and only the first missing one is reported.
        missingId: {
            id = R.id.dialogSuccessMessage1;
            TextView dialogSuccessMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogSuccessMessage1 == null) {
                break missingId;
            }

            id = R.id.dialogSuccessOkBtn;
            Button dialogSuccessOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogSuccessOkBtn == null) {
                break missingId;
            }

            id = R.id.getValue;
            View getValue = ViewBindings.findChildViewById(rootView, id);
            if (getValue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogShowSuccessMsgBinding((ConstraintLayout) rootView, dialogSuccessMessage1, dialogSuccessOkBtn, getValue);
        }
        // The resource name joins the package, the type and the entry, as in id/getValue after the
        // package, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
