/*
 * Wraps one inflated list_row_redwood_music layout, whose root is a ConstraintLayout, and holds
 * typed references to its seven child views that have ids. The inflate overloads hand the new root
 * to bind, which looks up each id in a fixed order. The object is constructed only if all seven
 * lookups succeed. Otherwise the first missing id is reported in a NullPointerException. The built
 * object simply exposes these views.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row_redwood_music.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowRedwoodMusicBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView downloadButton;

    public final ProgressBar downloadProgressBar;

    /**
     * The name is spelled durarion here, in the constructor, and as R.id.durarion in bind, so
     * renaming it means changing all three together with the layout id.
     */
    public final TextView durarion;

    public final TextView musicTitle;

    public final ImageView pause;

    public final ImageView play;

    public final FrameLayout playButton;

    /**
     * Stores each argument as given. bind calls this constructor with the same positional order
     * and has already checked every view for null.
     */
    public ListRowRedwoodMusicBinding(ConstraintLayout rootView,
            ImageView downloadButton,
            ProgressBar downloadProgressBar,
            TextView durarion,
            TextView musicTitle,
            ImageView pause,
            ImageView play,
            FrameLayout playButton) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.downloadProgressBar = downloadProgressBar;
        this.durarion = durarion;
        this.musicTitle = musicTitle;
        this.pause = pause;
        this.play = play;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowRedwoodMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, and then adds the root to parent itself when attachToParent is
     * true. A null parent in that case throws a NullPointerException from addView, and an add that
     * succeeds stays in place even if bind then throws.
     */
    @NonNull
    public static ListRowRedwoodMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_row_redwood_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowRedwoodMusicBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still names the id that failed.
        int id;
        missingId: {
            // id is set before each lookup, so the error path reports the first absent view in
            // this order. If both pause and play are missing, only pause is named.
            id = R.id.downloadButton;
            // The generic findChildViewById result is cast on assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking.
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.durarion;
            TextView durarion = ViewBindings.findChildViewById(rootView, id);
            if (durarion == null) {
                break missingId;
            }

            id = R.id.musicTitle;
            TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.playButton;
            FrameLayout playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the ConstraintLayout cast throws
            // ClassCastException if the root is some other class.
            return new ListRowRedwoodMusicBinding((ConstraintLayout) rootView, downloadButton, downloadProgressBar, durarion, musicTitle, pause, play, playButton);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // missing playButton gives a message ending in id/playButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
