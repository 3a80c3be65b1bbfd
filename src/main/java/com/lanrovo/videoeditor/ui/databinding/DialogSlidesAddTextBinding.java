/*
 * Gives typed access to the add-text dialog's root LinearLayout and its thumbnail, text field,
 * clean button, counter and save view. inflate delegates to bind, which requires all five ids in a
 * fixed order and builds the binding only when every lookup succeeds. The public constructor
 * stores what it is given without checks.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_slides_add_text.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogSlidesAddTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ImageView thumbnail;

    public final EditText addTextET;

    public final ImageButton cleanBtn;

    public final TextView inputTextCount;

    /**
     * Held as a plain View, so bind accepts whatever view type carries saveBtn, and callers get
     * only View methods without a cast.
     */
    public final View saveBtn;

    public DialogSlidesAddTextBinding(LinearLayout rootView,
            ImageView thumbnail,
            EditText addTextET,
            ImageButton cleanBtn,
            TextView inputTextCount,
            View saveBtn) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.addTextET = addTextET;
        this.cleanBtn = cleanBtn;
        this.inputTextCount = inputTextCount;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSlidesAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSlidesAddTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached even when attachToParent is true; the addView below does
        // the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_slides_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogSlidesAddTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run thumbnail, addTextET, cleanBtn, inputTextCount, saveBtn, and the first null
        // one breaks out with id still set to it. For example, a layout lacking both cleanBtn and
        // saveBtn is reported as missing cleanBtn only.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.addTextET;
            EditText addTextET = ViewBindings.findChildViewById(rootView, id);
            if (addTextET == null) {
                break missingId;
            }

            id = R.id.cleanBtn;
            // findChildViewById is generic, so a view with this id that is not an ImageButton
            // fails the assignment with ClassCastException rather than returning null.
            ImageButton cleanBtn = ViewBindings.findChildViewById(rootView, id);
            if (cleanBtn == null) {
                break missingId;
            }

            id = R.id.inputTextCount;
            TextView inputTextCount = ViewBindings.findChildViewById(rootView, id);
            if (inputTextCount == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            View saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            return new DialogSlidesAddTextBinding((LinearLayout) rootView, thumbnail, addTextET, cleanBtn, inputTextCount, saveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
