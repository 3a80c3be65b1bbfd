/*
 * Holds the visualizer screen's views under a ConstraintLayout root: an empty-state panel, a
 * loader, the music list, a media3 PlayerControlView, an upload button, another RecyclerView and a
 * ComposeView. inflate creates fragment_visualizer and hands it to bind, which looks up seven ids
 * in order and builds the eight-argument form. It fails at the first absent view. The six-argument
 * constructor omits recyclerView and contentView, which then stay null.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_visualizer.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentVisualizerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout emptyState;

    public final FrameLayout loaderView;

    public final RecyclerView musicList;

    public final PlayerControlView playerControlView;

    public final LinearLayout uploadMusicBtn;

    /**
     * Null when built with the six-argument constructor; always set by bind.
     */
    public final RecyclerView recyclerView;

    /**
     * Compose UI host inside this layout; null under the six-argument constructor.
     */
    public final ComposeView contentView;

    public FragmentVisualizerBinding(ConstraintLayout rootView,
            LinearLayout emptyState,
            FrameLayout loaderView,
            RecyclerView musicList,
            PlayerControlView playerControlView,
            LinearLayout uploadMusicBtn) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.loaderView = loaderView;
        this.musicList = musicList;
        this.playerControlView = playerControlView;
        this.uploadMusicBtn = uploadMusicBtn;
        // This form leaves the last two fields null, so only the root and the first five views are
        // set.
        this.recyclerView = null;
        this.contentView = null;
    }

    public FragmentVisualizerBinding(ConstraintLayout rootView,
            LinearLayout emptyState,
            FrameLayout loaderView,
            RecyclerView musicList,
            PlayerControlView playerControlView,
            LinearLayout uploadMusicBtn,
            RecyclerView recyclerView,
            ComposeView contentView) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.loaderView = loaderView;
        this.musicList = musicList;
        this.playerControlView = playerControlView;
        this.uploadMusicBtn = uploadMusicBtn;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching the view. attachToParent true adds the
        // root below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_visualizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentVisualizerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null the break carries that id to
        // the error message.
        int id;
        missingId: {
            id = R.id.emptyState;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.loaderView;
            FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.musicList;
            RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
            if (musicList == null) {
                break missingId;
            }

            id = R.id.playerControlView;
            // The lookup's generic result is cast to PlayerControlView on assignment, so a view
            // with this id but another class throws ClassCastException rather than reaching the
            // null check.
            PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
            if (playerControlView == null) {
                break missingId;
            }

            id = R.id.uploadMusicBtn;
            LinearLayout uploadMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadMusicBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentView;
            ComposeView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // A root other than ConstraintLayout fails this cast with ClassCastException, after
            // all seven lookups have succeeded.
            return new FragmentVisualizerBinding((ConstraintLayout) rootView, emptyState, loaderView, musicList, playerControlView, uploadMusicBtn, recyclerView, contentView);
        }
        // Example: with every view present except contentView, all six earlier lookups pass, the
        // last one breaks and contentView's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
