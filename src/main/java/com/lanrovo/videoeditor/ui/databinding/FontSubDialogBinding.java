/*
 * Holds the font list layout's root RelativeLayout and five of its views, with no inflate or bind
 * method. Whoever builds it must find the views and pass them to the constructor.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/fragment_font_sub.xml as the font list (FontListDialog) keeps it: the selected
 * font's picture and caption, close, the title and the fonts.
 */
public final class FontSubDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    public final ImageView bottomImage;
    public final TextView bottomText;
    public final ImageView close;
    public final TextView dialogLabel;
    public final RecyclerView fontRecyclerView;

    /**
     * Stores each argument as given, with no null or type checks, so every field is only as
     * complete as the caller's lookups.
     */
    public FontSubDialogBinding(@NonNull RelativeLayout root, ImageView bottomImage, TextView bottomText, ImageView close,
            TextView dialogLabel, RecyclerView fontRecyclerView) {
        this.root = root;
        this.bottomImage = bottomImage;
        this.bottomText = bottomText;
        this.close = close;
        this.dialogLabel = dialogLabel;
        this.fontRecyclerView = fontRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
