/*
 * Looks up the Preview layout's nine required views under a given root and packs them into one
 * immutable holder, with the music play button kept inside a nested MusicControls pair. bind is
 * the only factory here. It resolves ids in a fixed order, stops at the first id not found, and
 * casts each result to the type its constructor slot expects.
 */
package com.lanrovo.design.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_preview.xml as the Preview tab reads it: the title and length, the scenes,
 * the watermark row, the export, the loader and the music controls (their play button, startIcon).
 */
public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView recyclerView;
    public final TextView watermarkText;
    public final View addWatermark;
    public final View exportLayout;
    public final View loader;
    /**
     * Groups the music container with its play button; bind finds both from the layout root, not
     * from inside the container.
     */
    public final MusicControls musicControls;

    /** The music controls' views. */
    public static final class MusicControls {
        public final View root;
        public final ImageButton startIcon;

        public MusicControls(View root, ImageButton startIcon) {
            this.root = root;
            this.startIcon = startIcon;
        }

        /**
         * Reads and writes the description of the container view only; startIcon keeps its own.
         */
        public void setContentDescription(CharSequence text) {
            root.setContentDescription(text);
        }

        public CharSequence getContentDescription() {
            return root.getContentDescription();
        }
    }

    public FragmentPreviewBinding(@NonNull View rootView, TextView title, TextView subtitle, RecyclerView recyclerView,
            TextView watermarkText, View addWatermark, View exportLayout, View loader, MusicControls musicControls) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
        this.watermarkText = watermarkText;
        this.addWatermark = addWatermark;
        this.exportLayout = exportLayout;
        this.loader = loader;
        this.musicControls = musicControls;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // The index order matters because views[i] is cast by position below. Adding an id means
        // extending both this array and the constructor call at the same index.
        int[] ids = {R.id.title, R.id.subtitle, R.id.recyclerView, R.id.watermarkText, R.id.addWatermark, R.id.exportLayout,
                R.id.loader, R.id.musicControls, R.id.startIcon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Example: with loader absent, the loop finds the first six ids, then fails at
                // index 6 and reports the loader's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentPreviewBinding(rootView, (TextView) views[0], (TextView) views[1], (RecyclerView) views[2],
                (TextView) views[3], views[4], views[5], views[6], new MusicControls(views[7], (ImageButton) views[8]));
    }
}
