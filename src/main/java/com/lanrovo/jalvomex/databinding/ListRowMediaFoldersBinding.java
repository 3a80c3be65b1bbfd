/*
 * Wraps an inflated list_row_media_folders layout and keeps only its LinearLayout root, without
 * looking up any child views.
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
 * Binds res/layout/list_row_media_folders.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowMediaFoldersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ListRowMediaFoldersBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowMediaFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and then adds the view by hand if asked. A null parent
     * with attachToParent true throws a NullPointerException from addView.
     */
    @NonNull
    public static ListRowMediaFoldersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_row_media_folders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowMediaFoldersBinding bind(@NonNull View rootView) {
        // No id lookups happen here, so this bind never builds a missing-view message. Its only
        // failure is a ClassCastException when rootView is not a LinearLayout.
        return new ListRowMediaFoldersBinding((LinearLayout) rootView);
    }
}
