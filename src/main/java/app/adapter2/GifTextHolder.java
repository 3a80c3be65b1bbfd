/*
 * Row holder that keeps a GifTextBinding and passes its root view to the base holder as the item
 * view.
 */
package app.adapter2;

import app.delegate.ItemViewHolder;

import gifbinding.GifTextBinding;

public final class GifTextHolder extends ItemViewHolder {
    public final GifTextBinding binding;

    public GifTextHolder(GifTextBinding gifTextBinding) {
        super(gifTextBinding.root);
        this.binding = gifTextBinding;
    }
}
