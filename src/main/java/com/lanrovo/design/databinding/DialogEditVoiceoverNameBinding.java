/*
 * Holds the views of an inflated dialog_edit_voiceover_name layout: the name field, the save,
 * close and clear buttons and the hint text. inflate builds the tree and passes it to bind, which
 * finds the five children by id and throws, naming the first one missing. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package com.lanrovo.design.databinding;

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
 * Binds res/layout/dialog_edit_voiceover_name.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogEditVoiceoverNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as plain View, as are the save and clear buttons and the hint; any text or edit
     * call on them needs a cast.
     */
    public final View nameEditText;

    public final View saveButton;

    public final TextView closeButton;

    public final View clearButton;

    public final View textHintMax;

    /**
     * Stores the views as given and checks nothing itself; only bind ensures that every view was
     * found.
     */
    public DialogEditVoiceoverNameBinding(LinearLayout rootView,
            View nameEditText,
            View saveButton,
            TextView closeButton,
            View clearButton,
            View textHintMax) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.textHintMax = textHintMax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditVoiceoverNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditVoiceoverNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params at this step; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_edit_voiceover_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogEditVoiceoverNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the id of the first view not found. The
        // five checks run in field order, from the name field to the hint.
        missingId: {
            id = R.id.nameEditText;
            View nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.textHintMax;
            View textHintMax = ViewBindings.findChildViewById(rootView, id);
            if (textHintMax == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new DialogEditVoiceoverNameBinding((LinearLayout) rootView, nameEditText, saveButton, closeButton, clearButton, textHintMax);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
