/*
 * Item holder that keeps a card binding and uses the CardView root as its item view, adding no
 * listeners of its own.
 */
package app.music2;

import androidx.cardview.widget.CardView;

import cards.CardBinding;

import ui.scroll.ItemHolder;

public final class ItemViewHolder extends ItemHolder {

    public final CardBinding binding;

    public ItemViewHolder(CardBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
