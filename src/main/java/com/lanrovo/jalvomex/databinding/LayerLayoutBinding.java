package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/layer_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class LayerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final View imageBackgroundLayout;

    public final View textBackgroundLayout;

    public final View musicBackgroundLayout;

    public final View textToSpeechBackgroundLayout;

    public final View actionView;

    public LayerLayoutBinding(LinearLayout rootView,
            View imageBackgroundLayout,
            View textBackgroundLayout,
            View musicBackgroundLayout,
            View textToSpeechBackgroundLayout,
            View actionView) {
        this.rootView = rootView;
        this.imageBackgroundLayout = imageBackgroundLayout;
        this.textBackgroundLayout = textBackgroundLayout;
        this.musicBackgroundLayout = musicBackgroundLayout;
        this.textToSpeechBackgroundLayout = textToSpeechBackgroundLayout;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static LayerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageBackgroundLayout;
            View imageBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.textBackgroundLayout;
            View textBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.musicBackgroundLayout;
            View musicBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.textToSpeechBackgroundLayout;
            View textToSpeechBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (textToSpeechBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.actionView;
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            return new LayerLayoutBinding((LinearLayout) rootView, imageBackgroundLayout, textBackgroundLayout, musicBackgroundLayout, textToSpeechBackgroundLayout, actionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
