/*
 * Gives typed access to the remove-all-music dialog's root LinearLayout and its message, remove
 * and cancel views. Both inflate overloads end in bind, which looks up the three children in a
 * fixed order and either returns a filled binding or throws. The constructor itself checks
 * nothing, so a binding made by calling it directly can hold nulls.
 */
package com.lanrovo.videoeditor.ui.databinding;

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
 * Binds res/layout/dialog_remove_all_music.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogRemoveAllMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView alertMessage;

    public final View dialogRemoveBtn;

    public final TextView dialogCancelBtn;

    public DialogRemoveAllMusicBinding(LinearLayout rootView,
            TextView alertMessage,
            View dialogRemoveBtn,
            TextView dialogCancelBtn) {
        this.rootView = rootView;
        this.alertMessage = alertMessage;
        this.dialogRemoveBtn = dialogRemoveBtn;
        this.dialogCancelBtn = dialogCancelBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveAllMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only lends layout params, and the
        // addView below does the attaching, so attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_remove_all_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogRemoveAllMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found. With alertMessage present but dialogRemoveBtn absent, the block exits holding
        // R.id.dialogRemoveBtn and dialogCancelBtn is never searched.
        missingId: {
            id = R.id.alertMessage;
            TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage == null) {
                break missingId;
            }

            id = R.id.dialogRemoveBtn;
            View dialogRemoveBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveBtn == null) {
                break missingId;
            }

            id = R.id.dialogCancelBtn;
            TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelBtn == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // LinearLayout surfaces as ClassCastException rather than as the missing-view message.
            return new DialogRemoveAllMusicBinding((LinearLayout) rootView, alertMessage, dialogRemoveBtn, dialogCancelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
