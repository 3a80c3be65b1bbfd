/*
 * Holds typed references to the views of the fragment_intro_video_trimmer layout, among them the
 * player, trim area and button bar. bind looks up seventeen child views by id in a fixed order and
 * throws naming the first one absent, so a binding it returns has every field set. The
 * twelve-argument constructor instead takes the layout with id value as the root and stores it in
 * both rootView and value. It leaves the five trailing views null. Code reading
 * effectsRecyclerView, progressBar, actionButton, playButtonBg or playerContainer must allow for
 * null when the binding came from that constructor.
 */
package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView;

/**
 * Binds res/layout/fragment_intro_video_trimmer.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroVideoTrimmerBinding implements ViewBinding {
    /**
     * Returned by getRoot. From bind it is the root passed in; the twelve-argument constructor
     * makes it the same object as value.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind, this is a child found by id below the root, so it is a different object
     * from rootView.
     */
    public final ConstraintLayout value;

    public final RecyclerView buttonBarRecycler;

    public final ImageButton cancelButton;

    public final FrameLayout canvasView;

    public final ConstraintLayout canvasViewWrapper;

    public final ImageButton doneButton;

    public final FrameLayout loaderView;

    public final ImageView pauseButton;

    public final ImageView playButton;

    public final PlayerView playerView;

    public final IntroTrimAreaView trimArea;

    public final MaterialCardView videoCard;

    /**
     * This field and the four after it come from bind's last five lookups. The twelve-argument
     * constructor leaves all five null.
     */
    public final View effectsRecyclerView;

    public final ProgressBar progressBar;

    public final Button actionButton;

    public final View playButtonBg;

    public final View playerContainer;

    /**
     * Builds a binding whose root is value itself, with no separate outer root; the five trailing
     * views stay null.
     */
    public FragmentIntroVideoTrimmerBinding(ConstraintLayout value,
            RecyclerView buttonBarRecycler,
            ImageButton cancelButton,
            FrameLayout canvasView,
            ConstraintLayout canvasViewWrapper,
            ImageButton doneButton,
            FrameLayout loaderView,
            ImageView pauseButton,
            ImageView playButton,
            PlayerView playerView,
            IntroTrimAreaView trimArea,
            MaterialCardView videoCard) {
        // rootView and value hold the same layout here, so getRoot returns value.
        this.rootView = value;
        this.value = value;
        this.buttonBarRecycler = buttonBarRecycler;
        this.cancelButton = cancelButton;
        this.canvasView = canvasView;
        this.canvasViewWrapper = canvasViewWrapper;
        this.doneButton = doneButton;
        this.loaderView = loaderView;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.trimArea = trimArea;
        this.videoCard = videoCard;
        this.effectsRecyclerView = null;
        this.progressBar = null;
        this.actionButton = null;
        this.playButtonBg = null;
        this.playerContainer = null;
    }

    /**
     * Sets every field from its argument. bind passes the inflated root first and value as a
     * distinct child.
     */
    public FragmentIntroVideoTrimmerBinding(ConstraintLayout rootView,
            ConstraintLayout value,
            RecyclerView buttonBarRecycler,
            ImageButton cancelButton,
            FrameLayout canvasView,
            ConstraintLayout canvasViewWrapper,
            ImageButton doneButton,
            FrameLayout loaderView,
            ImageView pauseButton,
            ImageView playButton,
            PlayerView playerView,
            IntroTrimAreaView trimArea,
            MaterialCardView videoCard,
            View effectsRecyclerView,
            ProgressBar progressBar,
            Button actionButton,
            View playButtonBg,
            View playerContainer) {
        this.rootView = rootView;
        this.value = value;
        this.buttonBarRecycler = buttonBarRecycler;
        this.cancelButton = cancelButton;
        this.canvasView = canvasView;
        this.canvasViewWrapper = canvasViewWrapper;
        this.doneButton = doneButton;
        this.loaderView = loaderView;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.trimArea = trimArea;
        this.videoCard = videoCard;
        this.effectsRecyclerView = effectsRecyclerView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.playButtonBg = playButtonBg;
        this.playerContainer = playerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so parent only supplies layout params, then adds the root if asked. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intro_video_trimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroVideoTrimmerBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.value;
            // value is looked up below the root like the others, so a root that itself had id
            // value would not satisfy this lookup.
            ConstraintLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.buttonBarRecycler;
            RecyclerView buttonBarRecycler = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarRecycler == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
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
            ImageButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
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

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.trimArea;
            IntroTrimAreaView trimArea = ViewBindings.findChildViewById(rootView, id);
            if (trimArea == null) {
                break missingId;
            }

            id = R.id.videoCard;
            MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
            if (videoCard == null) {
                break missingId;
            }

            id = R.id.effectsRecyclerView;
            // effectsRecyclerView, playButtonBg and playerContainer are typed only as View, so a
            // widget of any class with these ids satisfies the lookup.
            View effectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (effectsRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.playButtonBg;
            View playButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (playButtonBg == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            View playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            // Calls the eighteen-argument constructor; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentIntroVideoTrimmerBinding((ConstraintLayout) rootView, value, buttonBarRecycler, cancelButton, canvasView, canvasViewWrapper, doneButton, loaderView, pauseButton, playButton, playerView, trimArea, videoCard, effectsRecyclerView, progressBar, actionButton, playButtonBg, playerContainer);
        }
        // Example: if every view through videoCard is found but effectsRecyclerView is missing, id
        // is R.id.effectsRecyclerView, and the message ends with its full resource name. The later
        // views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
