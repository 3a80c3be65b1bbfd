/*
 * Gives typed access to views of the fragment_music_library layout. inflate sends the inflated
 * root to bind. bind requires eight views by id, checked in order, and passes the root uncast
 * together with all eight to the nine-argument constructor. The four-argument constructor uses the
 * genreText view as the root and leaves recyclerView, text, container and loading null.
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_music_library.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMusicLibraryBinding implements ViewBinding {
    /**
     * Typed as View, so bind accepts a root of any class.
     */
    @NonNull
    public final View rootView;

    public final TextView genreText;

    public final LinearLayout musicGenre;

    /**
     * This and loading are separate loading indicators, bound from the ids musicLibProgressBar and
     * loading.
     */
    public final AVLoadingIndicatorView musicLibProgressBar;

    /**
     * Distinct from recyclerView: bind fills the two from the ids musicLibRecycler and
     * recyclerView.
     */
    public final RecyclerView musicLibRecycler;

    public final RecyclerView recyclerView;

    public final TextView text;

    public final LinearLayout container;

    public final AVLoadingIndicatorView loading;

    public FragmentMusicLibraryBinding(TextView genreText,
            LinearLayout musicGenre,
            AVLoadingIndicatorView musicLibProgressBar,
            RecyclerView musicLibRecycler) {
        // getRoot on an instance built here returns the same object as genreText.
        this.rootView = genreText;
        this.genreText = genreText;
        this.musicGenre = musicGenre;
        this.musicLibProgressBar = musicLibProgressBar;
        this.musicLibRecycler = musicLibRecycler;
        this.recyclerView = null;
        this.text = null;
        this.container = null;
        this.loading = null;
    }

    /**
     * bind calls this constructor. It stores every argument as given.
     */
    public FragmentMusicLibraryBinding(View rootView,
            TextView genreText,
            LinearLayout musicGenre,
            AVLoadingIndicatorView musicLibProgressBar,
            RecyclerView musicLibRecycler,
            RecyclerView recyclerView,
            TextView text,
            LinearLayout container,
            AVLoadingIndicatorView loading) {
        this.rootView = rootView;
        this.genreText = genreText;
        this.musicGenre = musicGenre;
        this.musicLibProgressBar = musicLibProgressBar;
        this.musicLibRecycler = musicLibRecycler;
        this.recyclerView = recyclerView;
        this.text = text;
        this.container = container;
        this.loading = loading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicLibraryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root rather than parent.
        View root = inflater.inflate(R.layout.fragment_music_library, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMusicLibraryBinding bind(@NonNull View rootView) {
        // After a break, id holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.genreText;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.musicGenre;
            LinearLayout musicGenre = ViewBindings.findChildViewById(rootView, id);
            if (musicGenre == null) {
                break missingId;
            }

            id = R.id.musicLibProgressBar;
            AVLoadingIndicatorView musicLibProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (musicLibProgressBar == null) {
                break missingId;
            }

            id = R.id.musicLibRecycler;
            RecyclerView musicLibRecycler = ViewBindings.findChildViewById(rootView, id);
            if (musicLibRecycler == null) {
                break missingId;
            }

            // The last four lookups are required just like the first four. A layout without them
            // fails bind, even though the four-argument constructor does without them.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // No cast is applied, because rootView is a plain View.
            return new FragmentMusicLibraryBinding(rootView, genreText, musicGenre, musicLibProgressBar, musicLibRecycler, recyclerView, text, container, loading);
        }
        // Example: with every view present except container, the loop breaks with id set to
        // R.id.container, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
