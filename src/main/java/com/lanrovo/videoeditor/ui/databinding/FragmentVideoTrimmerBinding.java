/*
 * Gives typed access to the views of the fragment_video_trimmer layout, including a media3
 * PlayerView, a MaterialCardView and two instances of this app's TrimAreaView. inflate builds the
 * tree and passes its root to bind. bind looks up eighteen child views by id in alphabetical order
 * and stops at the first one it cannot find with a NullPointerException naming it. When all are
 * found, it hands them to the single constructor. getRoot returns the ConstraintLayout root, and
 * all fields are final and set once.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView;

/**
 * Binds res/layout/fragment_video_trimmer.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentVideoTrimmerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to this type, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget with this id is accepted.
     */
    public final View bottomArea;

    public final TextView cancelButton;

    public final FrameLayout canvasView;

    /**
     * A ConstraintLayout found among the root's children by its own id, so it is a different view
     * from rootView.
     */
    public final ConstraintLayout canvasViewWrapper;

    public final TextView doneButton;

    public final TextView fillButton;

    public final TextView fitButton;

    public final FrameLayout leftArea;

    public final FrameLayout loaderView;

    public final ImageView pauseButton;

    public final ImageView playButton;

    public final PlayerView playerView;

    /**
     * Typed as TextView, while leftArea is a FrameLayout. The element with each id must match its
     * declared type.
     */
    public final TextView rightArea;

    public final TextView rotateButton;

    /**
     * topArea and trimArea share the TrimAreaView type but are looked up under separate ids, so
     * they are two distinct views.
     */
    public final TrimAreaView topArea;

    public final TrimAreaView trimArea;

    public final MaterialCardView videoCard;

    public final TextView volumeButton;

    /**
     * Stores each argument unchanged, with no checks. bind passes only views whose lookups
     * returned non-null.
     */
    public FragmentVideoTrimmerBinding(ConstraintLayout rootView,
            View bottomArea,
            TextView cancelButton,
            FrameLayout canvasView,
            ConstraintLayout canvasViewWrapper,
            TextView doneButton,
            TextView fillButton,
            TextView fitButton,
            FrameLayout leftArea,
            FrameLayout loaderView,
            ImageView pauseButton,
            ImageView playButton,
            PlayerView playerView,
            TextView rightArea,
            TextView rotateButton,
            TrimAreaView topArea,
            TrimAreaView trimArea,
            MaterialCardView videoCard,
            TextView volumeButton) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.cancelButton = cancelButton;
        this.canvasView = canvasView;
        this.canvasViewWrapper = canvasViewWrapper;
        this.doneButton = doneButton;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.leftArea = leftArea;
        this.loaderView = loaderView;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.rightArea = rightArea;
        this.rotateButton = rotateButton;
        this.topArea = topArea;
        this.trimArea = trimArea;
        this.videoCard = videoCard;
        this.volumeButton = volumeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and its layout parameters unresolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here. Attaching, when requested, happens through addView, so bind
        // gets the same root either way.
        View root = inflater.inflate(R.layout.fragment_video_trimmer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentVideoTrimmerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id before searching. A miss breaks out of the labeled block with
        // id still holding the failed id, and success returns from inside the block without
        // reaching the throw.
        int id;
        missingId: {
            // Because lookups run alphabetically and stop at the first null, a layout lacking both
            // cancelButton and videoCard reports cancelButton.
            id = R.id.bottomArea;
            View bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.canvasView;
            FrameLayout canvasView = ViewBindings.findChildViewById(rootView, id);
            if (canvasView == null) {
                break missingId;
            }

            id = R.id.canvasViewWrapper;
            ConstraintLayout canvasViewWrapper = ViewBindings.findChildViewById(rootView, id);
            if (canvasViewWrapper == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.fillButton;
            TextView fillButton = ViewBindings.findChildViewById(rootView, id);
            if (fillButton == null) {
                break missingId;
            }

            id = R.id.fitButton;
            TextView fitButton = ViewBindings.findChildViewById(rootView, id);
            if (fitButton == null) {
                break missingId;
            }

            id = R.id.leftArea;
            FrameLayout leftArea = ViewBindings.findChildViewById(rootView, id);
            if (leftArea == null) {
                break missingId;
            }

            id = R.id.loaderView;
            FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // The player view from androidx.media3 is looked up like any other view. Its type must
            // match, since the found view is assigned to a PlayerView variable.
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.rightArea;
            TextView rightArea = ViewBindings.findChildViewById(rootView, id);
            if (rightArea == null) {
                break missingId;
            }

            id = R.id.rotateButton;
            TextView rotateButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.topArea;
            TrimAreaView topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.id.trimArea;
            TrimAreaView trimArea = ViewBindings.findChildViewById(rootView, id);
            if (trimArea == null) {
                break missingId;
            }

            id = R.id.videoCard;
            MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
            if (videoCard == null) {
                break missingId;
            }

            id = R.id.volumeButton;
            TextView volumeButton = ViewBindings.findChildViewById(rootView, id);
            if (volumeButton == null) {
                break missingId;
            }

            // The root is cast only after all eighteen lookups succeed. A root of any other type
            // fails here with ClassCastException instead of the missing-view error.
            return new FragmentVideoTrimmerBinding((ConstraintLayout) rootView, bottomArea, cancelButton, canvasView, canvasViewWrapper, doneButton, fillButton, fitButton, leftArea, loaderView, pauseButton, playButton, playerView, rightArea, rotateButton, topArea, trimArea, videoCard, volumeButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
