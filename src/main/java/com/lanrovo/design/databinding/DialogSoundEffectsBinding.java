/*
 * Holds the two views of an inflated dialog_sound_effects layout, the project's Switcher control
 * and the done button, under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which finds both views by id and throws, naming the one that is absent.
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
import com.lanrovo.design.view.Switcher;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_sound_effects.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogSoundEffectsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final Switcher customSwitcher;

    public final TextView dialogDoneBtn;

    /**
     * Stores the views as given; bind is the only path here that checks them.
     */
    public DialogSoundEffectsBinding(LinearLayout rootView,
            Switcher customSwitcher,
            TextView dialogDoneBtn) {
        this.rootView = rootView;
        this.customSwitcher = customSwitcher;
        this.dialogDoneBtn = dialogDoneBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoundEffectsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens afterwards
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sound_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogSoundEffectsBinding bind(@NonNull View rootView) {
        int id;
        // The switcher is checked first, so when both views are absent, the message names
        // customSwitcher.
        missingId: {
            id = R.id.customSwitcher;
            Switcher customSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (customSwitcher == null) {
                break missingId;
            }

            id = R.id.dialogDoneBtn;
            TextView dialogDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDoneBtn == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after both lookups, so a root of another type fails
            // here with ClassCastException.
            return new DialogSoundEffectsBinding((LinearLayout) rootView, customSwitcher, dialogDoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
