/*
 * Holds the three views of an inflated dialog_image_url layout, whose root must be a LinearLayout:
 * the text input and the save and cancel buttons. inflate builds the tree and passes it to bind,
 * which finds each view by id before it builds the binding.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_image_url.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogImageUrlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextInputEditText dialogInputET;

    public final Button dialogSaveBtn;

    public final TextView dialogCancelBtn;

    /**
     * Stores the views as given; only bind ensures that they were found and that the root is a
     * LinearLayout.
     */
    public DialogImageUrlBinding(LinearLayout rootView,
            TextInputEditText dialogInputET,
            Button dialogSaveBtn,
            TextView dialogCancelBtn) {
        this.rootView = rootView;
        this.dialogInputET = dialogInputET;
        this.dialogSaveBtn = dialogSaveBtn;
        this.dialogCancelBtn = dialogCancelBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageUrlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches through addView, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogImageUrlBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a break leaves the block, the message below
        // names that lookup's view. For example, a layout without dialogSaveBtn fails at the
        // second check and never looks for the cancel button.
        missingId: {
            id = R.id.dialogInputET;
            TextInputEditText dialogInputET = ViewBindings.findChildViewById(rootView, id);
            if (dialogInputET == null) {
                break missingId;
            }

            id = R.id.dialogSaveBtn;
            Button dialogSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogSaveBtn == null) {
                break missingId;
            }

            id = R.id.dialogCancelBtn;
            TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelBtn == null) {
                break missingId;
            }

            // The LinearLayout cast runs only once all three views are found; any other root type
            // throws ClassCastException at this point.
            return new DialogImageUrlBinding((LinearLayout) rootView, dialogInputET, dialogSaveBtn, dialogCancelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
