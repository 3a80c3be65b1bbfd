/*
 * Holder for one sound item, whose root view is the binding's MaterialCardView. It keeps the
 * binding and caches that card's Context.
 */
package app.music;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

import app.templates.binding.DialogBinding;

import ui.scroll.v1_2;

public final class SoundItemViewHolder extends v1_2 {

    public final DialogBinding binding;
    public final Context context;

    public SoundItemViewHolder(DialogBinding inputStockStockItemBinding) {
        // The binding root must be a MaterialCardView, or this cast throws ClassCastException.
        super((MaterialCardView) inputStockStockItemBinding.root);
        this.binding = inputStockStockItemBinding;

        MaterialCardView root = (MaterialCardView) binding.root;
        context = root.getContext();
    }
}
