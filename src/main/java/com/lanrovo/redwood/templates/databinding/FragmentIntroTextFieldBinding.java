/*
 * Holds typed references to the two child views of the fragment_intro_text_field layout, whose
 * root is a FrameLayout. inflate creates the layout and passes its root to bind. bind looks up
 * inputTextCount, then textAreaEditText, and throws naming the first one absent; otherwise it
 * returns a binding with both set.
 */
package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_intro_text_field.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroTextFieldBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final TextView inputTextCount;

    public final TextView textAreaEditText;

    public FragmentIntroTextFieldBinding(FrameLayout rootView,
            TextView inputTextCount,
            TextView textAreaEditText) {
        this.rootView = rootView;
        this.inputTextCount = inputTextCount;
        this.textAreaEditText = textAreaEditText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroTextFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so parent only supplies layout params. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intro_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroTextFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inputTextCount;
            TextView inputTextCount = ViewBindings.findChildViewById(rootView, id);
            if (inputTextCount == null) {
                break missingId;
            }

            id = R.id.textAreaEditText;
            TextView textAreaEditText = ViewBindings.findChildViewById(rootView, id);
            if (textAreaEditText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; a root of any other type fails this cast with
            // ClassCastException.
            return new FragmentIntroTextFieldBinding((FrameLayout) rootView, inputTextCount, textAreaEditText);
        }
        // Example: if only textAreaEditText is absent, id holds R.id.textAreaEditText here, and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
