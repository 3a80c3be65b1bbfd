/*
 * Gives typed access to the views of the fragment_export layout under its ConstraintLayout root.
 * The inflate methods inflate the layout and hand the root to bind. bind looks up eleven views by
 * id in a fixed order and stops at the first one missing, throwing an exception that names it.
 * When every view is found it calls the twelve-argument constructor, so a bound instance has every
 * field set. The ten-argument constructor leaves contentView and playerView null.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_export.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentExportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView downloadButton;

    public final LinearLayout exportOptions;

    public final FrameLayout loader;

    public final LinearLayout orDividerLayoutBinding;

    public final MaterialTextView shareButton;

    public final MaterialButton shareSquareButton;

    public final PlayerView video;

    public final TextView watermarkInfo;

    /**
     * Set only by the twelve-argument constructor. Any code that reads it on an instance from the
     * shorter constructor must expect null.
     */
    public final ComposeView contentView;

    /**
     * bind fills this and video from two different ids, R.id.playerView and R.id.video, although
     * both are PlayerView.
     */
    public final PlayerView playerView;

    /**
     * Stores the ten views as given, with no null checks. contentView and playerView are not
     * parameters and end up null.
     */
    public FragmentExportBinding(ConstraintLayout rootView,
            Button actionButton,
            ImageView downloadButton,
            LinearLayout exportOptions,
            FrameLayout loader,
            LinearLayout orDividerLayoutBinding,
            MaterialTextView shareButton,
            MaterialButton shareSquareButton,
            PlayerView video,
            TextView watermarkInfo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.downloadButton = downloadButton;
        this.exportOptions = exportOptions;
        this.loader = loader;
        this.orDividerLayoutBinding = orDividerLayoutBinding;
        this.shareButton = shareButton;
        this.shareSquareButton = shareSquareButton;
        this.video = video;
        this.watermarkInfo = watermarkInfo;
        this.contentView = null;
        this.playerView = null;
    }

    /**
     * bind calls this constructor. It stores every argument as given and checks none of them for
     * null.
     */
    public FragmentExportBinding(ConstraintLayout rootView,
            Button actionButton,
            ImageView downloadButton,
            LinearLayout exportOptions,
            FrameLayout loader,
            LinearLayout orDividerLayoutBinding,
            MaterialTextView shareButton,
            MaterialButton shareSquareButton,
            PlayerView video,
            TextView watermarkInfo,
            ComposeView contentView,
            PlayerView playerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.downloadButton = downloadButton;
        this.exportOptions = exportOptions;
        this.loader = loader;
        this.orDividerLayoutBinding = orDividerLayoutBinding;
        this.shareButton = shareButton;
        this.shareSquareButton = shareSquareButton;
        this.video = video;
        this.watermarkInfo = watermarkInfo;
        this.contentView = contentView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root rather
        // than parent. Attaching happens afterwards, by hand.
        View root = inflater.inflate(R.layout.fragment_export, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentExportBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it is the id of the view that was
        // not found.
        int id;
        // Each break leaves this labelled block and falls through to the throw. Reaching the
        // return inside means all eleven lookups succeeded.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.exportOptions;
            LinearLayout exportOptions = ViewBindings.findChildViewById(rootView, id);
            if (exportOptions == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.orDividerLayoutBinding;
            LinearLayout orDividerLayoutBinding = ViewBindings.findChildViewById(rootView, id);
            if (orDividerLayoutBinding == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.shareSquareButton;
            MaterialButton shareSquareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareSquareButton == null) {
                break missingId;
            }

            id = R.id.video;
            PlayerView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.watermarkInfo;
            TextView watermarkInfo = ViewBindings.findChildViewById(rootView, id);
            if (watermarkInfo == null) {
                break missingId;
            }

            // contentView and playerView are required here like the rest. A layout lacking either
            // fails bind, even though the ten-argument constructor allows them to be absent.
            id = R.id.contentView;
            ComposeView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentExportBinding((ConstraintLayout) rootView, actionButton, downloadButton, exportOptions, loader, orDividerLayoutBinding, shareButton, shareSquareButton, video, watermarkInfo, contentView, playerView);
        }
        // Example: if the layout has every view except watermarkInfo, the loop breaks with id set
        // to R.id.watermarkInfo. The message then ends with that id's full resource name. Earlier
        // views found before the miss are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
