/*
 * An item view holder over a GifPreviewBinding that keeps the binding for later access to its
 * views.
 */
package app.musiclist;

import android.widget.LinearLayout;

import app.binding.GifPreviewBinding;

import app.delegate.ItemViewHolder;

public final class MusicViewHolder extends ItemViewHolder {
    public final GifPreviewBinding binding;

    public MusicViewHolder(GifPreviewBinding gifPreviewBinding) {
        // The binding's root must be a LinearLayout, or this cast throws ClassCastException.
        super((LinearLayout) gifPreviewBinding.rootView);
        this.binding = gifPreviewBinding;
    }
}
