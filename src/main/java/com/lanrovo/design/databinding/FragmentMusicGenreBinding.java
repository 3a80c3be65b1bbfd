/*
 * Gives typed access to the genre list and two text views of the fragment_music_genre layout,
 * under a LinearLayout root. inflate hands the root to bind. bind looks up the three views by id
 * in order and throws on the first one absent, or builds the binding from all of them.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_music_genre.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMusicGenreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final RecyclerView genreRecycler;

    public final TextView cancel;

    public final TextView genreText;

    /**
     * Stores the root and three views as given, with no null checks.
     */
    public FragmentMusicGenreBinding(LinearLayout rootView,
            RecyclerView genreRecycler,
            TextView cancel,
            TextView genreText) {
        this.rootView = rootView;
        this.genreRecycler = genreRecycler;
        this.cancel = cancel;
        this.genreText = genreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicGenreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root, not
        // parent.
        View root = inflater.inflate(R.layout.fragment_music_genre, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMusicGenreBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so a break leaves the missing view's id behind.
        int id;
        missingId: {
            // Lookups run in a fixed order. If genreRecycler and genreText are both absent, only
            // genreRecycler is reported.
            id = R.id.genreRecycler;
            RecyclerView genreRecycler = ViewBindings.findChildViewById(rootView, id);
            if (genreRecycler == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.genreText;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMusicGenreBinding((LinearLayout) rootView, genreRecycler, cancel, genreText);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
