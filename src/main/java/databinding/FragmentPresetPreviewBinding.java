/*
 * Inflates the fragment_preset_preview layout, or wraps a view inflated from it, and resolves
 * sixteen required descendant views into final fields beside the root. inflate always goes through
 * bind, which looks up each id in field order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise bind calls the seventeen-argument constructor with
 * every view found. Two shorter constructors set fewer fields: one takes view2 as the root, the
 * other takes a separate root, and each leaves the fields it does not take null. Only a binding
 * built by bind is sure to have every field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.media3.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_preset_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPresetPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Null when the eleven-argument constructor built this binding; the thirteen-argument one
     * makes it the root as well.
     */
    public final ConstraintLayout view2;

    public final AVLoadingIndicatorView loadPresetProgressBar;

    /**
     * premiumIndicator and premiumLabel are null when the eleven-argument constructor built this
     * binding.
     */
    public final LinearLayout premiumIndicator;

    public final TextView premiumLabel;

    public final TextView presetPrevDescription;

    public final TextView presetPrevTitle;

    public final ImageButton presetPreviewBack;

    public final TextView presetPreviewPageTitle;

    public final RelativeLayout presetPreviewTopBar;

    public final Button useThisPresetBtn;

    public final RelativeLayout videoPlayerPresetLayout;

    /**
     * videoPlayerView and playerView share the media3 PlayerView type but come from two different
     * ids, so they are two separate views.
     */
    public final PlayerView videoPlayerView;

    public final AVLoadingIndicatorView videoProgressBar;

    /**
     * Null unless the seventeen-argument constructor, the one bind uses, supplied it.
     */
    public final androidx.media3.ui.PlayerView playerView;

    /**
     * descriptionText and applyButton are held only as plain View, so callers must cast to reach
     * any subtype method. Like playerView, they are null from both shorter constructors.
     */
    public final View descriptionText;

    public final View applyButton;

    public FragmentPresetPreviewBinding(ConstraintLayout view2,
            AVLoadingIndicatorView loadPresetProgressBar,
            LinearLayout premiumIndicator,
            TextView premiumLabel,
            TextView presetPrevDescription,
            TextView presetPrevTitle,
            ImageButton presetPreviewBack,
            TextView presetPreviewPageTitle,
            RelativeLayout presetPreviewTopBar,
            Button useThisPresetBtn,
            RelativeLayout videoPlayerPresetLayout,
            PlayerView videoPlayerView,
            AVLoadingIndicatorView videoProgressBar) {
        // Thirteen-argument form: view2 doubles as the root, so getRoot and view2 return the same
        // object, and the three fields this form does not take stay null.
        this.rootView = view2;
        this.view2 = view2;
        this.loadPresetProgressBar = loadPresetProgressBar;
        this.premiumIndicator = premiumIndicator;
        this.premiumLabel = premiumLabel;
        this.presetPrevDescription = presetPrevDescription;
        this.presetPrevTitle = presetPrevTitle;
        this.presetPreviewBack = presetPreviewBack;
        this.presetPreviewPageTitle = presetPreviewPageTitle;
        this.presetPreviewTopBar = presetPreviewTopBar;
        this.useThisPresetBtn = useThisPresetBtn;
        this.videoPlayerPresetLayout = videoPlayerPresetLayout;
        this.videoPlayerView = videoPlayerView;
        this.videoProgressBar = videoProgressBar;
        this.playerView = null;
        this.descriptionText = null;
        this.applyButton = null;
    }

    public FragmentPresetPreviewBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView loadPresetProgressBar,
            TextView presetPrevDescription,
            TextView presetPrevTitle,
            ImageButton presetPreviewBack,
            TextView presetPreviewPageTitle,
            RelativeLayout presetPreviewTopBar,
            Button useThisPresetBtn,
            RelativeLayout videoPlayerPresetLayout,
            PlayerView videoPlayerView,
            AVLoadingIndicatorView videoProgressBar) {
        // Eleven-argument form: the root is separate, and view2, premiumIndicator, premiumLabel,
        // playerView, descriptionText and applyButton are all left null.
        this.rootView = rootView;
        this.view2 = null;
        this.loadPresetProgressBar = loadPresetProgressBar;
        this.premiumIndicator = null;
        this.premiumLabel = null;
        this.presetPrevDescription = presetPrevDescription;
        this.presetPrevTitle = presetPrevTitle;
        this.presetPreviewBack = presetPreviewBack;
        this.presetPreviewPageTitle = presetPreviewPageTitle;
        this.presetPreviewTopBar = presetPreviewTopBar;
        this.useThisPresetBtn = useThisPresetBtn;
        this.videoPlayerPresetLayout = videoPlayerPresetLayout;
        this.videoPlayerView = videoPlayerView;
        this.videoProgressBar = videoProgressBar;
        this.playerView = null;
        this.descriptionText = null;
        this.applyButton = null;
    }

    public FragmentPresetPreviewBinding(ConstraintLayout rootView,
            ConstraintLayout view2,
            AVLoadingIndicatorView loadPresetProgressBar,
            LinearLayout premiumIndicator,
            TextView premiumLabel,
            TextView presetPrevDescription,
            TextView presetPrevTitle,
            ImageButton presetPreviewBack,
            TextView presetPreviewPageTitle,
            RelativeLayout presetPreviewTopBar,
            Button useThisPresetBtn,
            RelativeLayout videoPlayerPresetLayout,
            PlayerView videoPlayerView,
            AVLoadingIndicatorView videoProgressBar,
            androidx.media3.ui.PlayerView playerView,
            View descriptionText,
            View applyButton) {
        // Full form used by bind. Every field comes straight from an argument with no checks, so
        // each field's nullness follows what the caller passed.
        this.rootView = rootView;
        this.view2 = view2;
        this.loadPresetProgressBar = loadPresetProgressBar;
        this.premiumIndicator = premiumIndicator;
        this.premiumLabel = premiumLabel;
        this.presetPrevDescription = presetPrevDescription;
        this.presetPrevTitle = presetPrevTitle;
        this.presetPreviewBack = presetPreviewBack;
        this.presetPreviewPageTitle = presetPreviewPageTitle;
        this.presetPreviewTopBar = presetPreviewTopBar;
        this.useThisPresetBtn = useThisPresetBtn;
        this.videoPlayerPresetLayout = videoPlayerPresetLayout;
        this.videoPlayerView = videoPlayerView;
        this.videoProgressBar = videoProgressBar;
        this.playerView = playerView;
        this.descriptionText = descriptionText;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and must be added to a hierarchy by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresetPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root itself; the optional attach below requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_preset_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPresetPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen lookups, each preceded by storing its id, so the first missing view leaves its
        // id in place when control breaks out, and the views after it are never looked up.
        missingId: {
            id = R.id.view2;
            ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.loadPresetProgressBar;
            // A view with this id but not of type AVLoadingIndicatorView fails the assignment with
            // ClassCastException, not with the missing-view message.
            AVLoadingIndicatorView loadPresetProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadPresetProgressBar == null) {
                break missingId;
            }

            id = R.id.premiumIndicator;
            LinearLayout premiumIndicator = ViewBindings.findChildViewById(rootView, id);
            if (premiumIndicator == null) {
                break missingId;
            }

            id = R.id.premiumLabel;
            TextView premiumLabel = ViewBindings.findChildViewById(rootView, id);
            if (premiumLabel == null) {
                break missingId;
            }

            id = R.id.presetPrevDescription;
            TextView presetPrevDescription = ViewBindings.findChildViewById(rootView, id);
            if (presetPrevDescription == null) {
                break missingId;
            }

            id = R.id.presetPrevTitle;
            TextView presetPrevTitle = ViewBindings.findChildViewById(rootView, id);
            if (presetPrevTitle == null) {
                break missingId;
            }

            id = R.id.presetPreviewBack;
            ImageButton presetPreviewBack = ViewBindings.findChildViewById(rootView, id);
            if (presetPreviewBack == null) {
                break missingId;
            }

            id = R.id.presetPreviewPageTitle;
            TextView presetPreviewPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (presetPreviewPageTitle == null) {
                break missingId;
            }

            id = R.id.presetPreviewTopBar;
            RelativeLayout presetPreviewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (presetPreviewTopBar == null) {
                break missingId;
            }

            id = R.id.useThisPresetBtn;
            Button useThisPresetBtn = ViewBindings.findChildViewById(rootView, id);
            if (useThisPresetBtn == null) {
                break missingId;
            }

            id = R.id.videoPlayerPresetLayout;
            RelativeLayout videoPlayerPresetLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerPresetLayout == null) {
                break missingId;
            }

            id = R.id.videoPlayerView;
            PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            id = R.id.videoProgressBar;
            AVLoadingIndicatorView videoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (videoProgressBar == null) {
                break missingId;
            }

            // Same type as videoPlayerView but a separate id, so the layout needs both player
            // views for bind to succeed.
            id = R.id.playerView;
            androidx.media3.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            // Found as plain View, so a view of any type with this id satisfies the lookup.
            View descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.applyButton;
            View applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null; the cast needs the layout
            // root to be a ConstraintLayout or it throws ClassCastException.
            return new FragmentPresetPreviewBinding((ConstraintLayout) rootView, view2, loadPresetProgressBar, premiumIndicator, premiumLabel, presetPrevDescription, presetPrevTitle, presetPreviewBack, presetPreviewPageTitle, presetPreviewTopBar, useThisPresetBtn, videoPlayerPresetLayout, videoPlayerView, videoProgressBar, playerView, descriptionText, applyButton);
        }
        // Example: if everything through videoProgressBar is found but playerView is missing, id
        // holds R.id.playerView and the message ends with id/playerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
