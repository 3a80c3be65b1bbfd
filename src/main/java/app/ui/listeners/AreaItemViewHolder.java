/*
 * Holds one row view built from a GifPreviewBinding, keeps that binding for later use, and sends
 * clicks on the row's root to a ClickDispatcher created with code 0 and this holder.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GifPreviewBinding;
import app.delegate.ItemViewHolder;

public final class AreaItemViewHolder extends ItemViewHolder {
    public final GifPreviewBinding binding;

    public AreaItemViewHolder(RowAdapter rowAdapter, GifPreviewBinding gifPreviewBinding) {
        super((ConstraintLayout) gifPreviewBinding.root);
        this.binding = gifPreviewBinding;
        ((ConstraintLayout) gifPreviewBinding.root).setOnClickListener(new ClickDispatcher(rowAdapter, 0, this));
    }
}
