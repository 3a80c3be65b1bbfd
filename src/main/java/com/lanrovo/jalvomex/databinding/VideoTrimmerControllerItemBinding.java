/*
 * Gives typed access to the video_trimmer_controller_item layout, whose binding holds only its
 * root LinearLayout. inflate builds the view and passes it to bind. bind looks up no child views
 * by id, so a missing view cannot make it fail; only the cast of the root can.
 */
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
 * Binds res/layout/video_trimmer_controller_item.xml: one field a view of it, looked up by the view's id.
 */
public final class VideoTrimmerControllerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public VideoTrimmerControllerItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTrimmerControllerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTrimmerControllerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the root is then added to it.
        View root = inflater.inflate(R.layout.video_trimmer_controller_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static VideoTrimmerControllerItemBinding bind(@NonNull View rootView) {
        // A root of any class other than LinearLayout throws ClassCastException here.
        return new VideoTrimmerControllerItemBinding((LinearLayout) rootView);
    }
}
