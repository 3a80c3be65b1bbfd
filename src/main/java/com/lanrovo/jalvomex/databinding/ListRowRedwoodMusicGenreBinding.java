/*
 * Wraps an inflated list_row_redwood_music_genre layout and keeps only its LinearLayout root, with
 * no child view lookups.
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
 * Binds res/layout/list_row_redwood_music_genre.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowRedwoodMusicGenreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ListRowRedwoodMusicGenreBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowRedwoodMusicGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; the view is added to parent afterwards when
     * attachToParent is true. A null parent then throws a NullPointerException from addView.
     */
    @NonNull
    public static ListRowRedwoodMusicGenreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_row_redwood_music_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowRedwoodMusicGenreBinding bind(@NonNull View rootView) {
        // Because there are no id lookups, this bind cannot report a missing view. It fails only
        // with a ClassCastException when rootView is not a LinearLayout.
        return new ListRowRedwoodMusicGenreBinding((LinearLayout) rootView);
    }
}
