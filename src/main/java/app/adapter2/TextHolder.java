/*
 * Same shape as GifTextHolder: it keeps a GifTextBinding and uses the binding's root as the item
 * view.
 */
package app.adapter2;

import app.delegate.ItemViewHolder;

import gifbinding.GifTextBinding;

public final class TextHolder extends ItemViewHolder {
    public final GifTextBinding binding;

    public TextHolder(GifTextBinding gifTextBinding) {
        super(gifTextBinding.root);
        this.binding = gifTextBinding;
    }
}
