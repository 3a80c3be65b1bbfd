/*
 * Exposes the twelve views of the layer layout as fields: a background view, a FrameLayout and an
 * ImageView for each row. There is no inflate here, so the owner inflates the layout into its root
 * first and then calls bind on that root. bind looks the ids up in row order and returns the
 * binding only if all are found; otherwise it throws, naming the first absent id.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/layer_layout.xml as LayerLayout inflates it into itself (a merge layout: the root
 * is the layer layout): for each row (pictures, texts, music, spoken texts) its background, the frame
 * its items sit on and its icon.
 */
public final class LayerLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View, and bind stores its argument without casting, so getRoot returns the
     * same object the caller passed in.
     */
    @NonNull
    public final View rootView;

    /**
     * Each row's three fields are declared, passed and looked up in the same order: background,
     * frame, icon.
     */
    public final View imageBackgroundLayout;

    public final FrameLayout imageLayer;

    public final ImageView imageIcon;

    public final View textBackgroundLayout;

    public final FrameLayout textLayer;

    public final ImageView textIcon;

    public final View musicBackgroundLayout;

    public final FrameLayout audioLayer;

    public final ImageView musicIcon;

    public final View textToSpeechBackgroundLayout;

    public final FrameLayout textToSpeechLayer;

    public final ImageView textToSpeechIcon;

    /**
     * Assigns the fields in parameter order without checks. bind calls it only after every one of
     * the twelve lookups has returned a view.
     */
    public LayerLayoutBinding(View rootView, View imageBackgroundLayout, FrameLayout imageLayer, ImageView imageIcon, View textBackgroundLayout, FrameLayout textLayer, ImageView textIcon, View musicBackgroundLayout, FrameLayout audioLayer, ImageView musicIcon, View textToSpeechBackgroundLayout, FrameLayout textToSpeechLayer, ImageView textToSpeechIcon) {
        this.rootView = rootView;
        this.imageBackgroundLayout = imageBackgroundLayout;
        this.imageLayer = imageLayer;
        this.imageIcon = imageIcon;
        this.textBackgroundLayout = textBackgroundLayout;
        this.textLayer = textLayer;
        this.textIcon = textIcon;
        this.musicBackgroundLayout = musicBackgroundLayout;
        this.audioLayer = audioLayer;
        this.musicIcon = musicIcon;
        this.textToSpeechBackgroundLayout = textToSpeechBackgroundLayout;
        this.textToSpeechLayer = textToSpeechLayer;
        this.textToSpeechIcon = textToSpeechIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a root that is already populated. If a view lacks any of the twelve ids, bind throws.
     * On a view that is not a ViewGroup every lookup returns null, so the first id,
     * imageBackgroundLayout, is the one reported.
     */
    @NonNull
    public static LayerLayoutBinding bind(@NonNull View rootView) {
        // The 0 start value is overwritten by the first lookup before any break can happen, so
        // getResourceName never receives 0.
        int id = 0;
        missingId: {
            id = R.id.imageBackgroundLayout;
            View imageBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            // A missing view skips the remaining lookups and the return, and lands on the throw
            // with id still set to this view's id. For example, if textLayer is absent, lookups
            // stop right after textBackgroundLayout succeeds and the message names textLayer.
            if (imageBackgroundLayout == null) break missingId;
            id = R.id.imageLayer;
            FrameLayout imageLayer = ViewBindings.findChildViewById(rootView, id);
            if (imageLayer == null) break missingId;
            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) break missingId;
            id = R.id.textBackgroundLayout;
            View textBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBackgroundLayout == null) break missingId;
            id = R.id.textLayer;
            FrameLayout textLayer = ViewBindings.findChildViewById(rootView, id);
            if (textLayer == null) break missingId;
            id = R.id.textIcon;
            ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
            if (textIcon == null) break missingId;
            id = R.id.musicBackgroundLayout;
            View musicBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicBackgroundLayout == null) break missingId;
            id = R.id.audioLayer;
            FrameLayout audioLayer = ViewBindings.findChildViewById(rootView, id);
            if (audioLayer == null) break missingId;
            id = R.id.musicIcon;
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) break missingId;
            id = R.id.textToSpeechBackgroundLayout;
            View textToSpeechBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (textToSpeechBackgroundLayout == null) break missingId;
            id = R.id.textToSpeechLayer;
            FrameLayout textToSpeechLayer = ViewBindings.findChildViewById(rootView, id);
            if (textToSpeechLayer == null) break missingId;
            id = R.id.textToSpeechIcon;
            ImageView textToSpeechIcon = ViewBindings.findChildViewById(rootView, id);
            if (textToSpeechIcon == null) break missingId;
            // Passes rootView uncast as the binding's root, unlike the LinearLayout-rooted
            // bindings, which cast theirs.
            return new LayerLayoutBinding(rootView, imageBackgroundLayout, imageLayer, imageIcon, textBackgroundLayout, textLayer, textIcon, musicBackgroundLayout, audioLayer, musicIcon, textToSpeechBackgroundLayout, textToSpeechLayer, textToSpeechIcon);
        }
        // Converts the failing id into its resource name, so the message identifies the view by
        // name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
