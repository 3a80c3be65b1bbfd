/*
 * Keeps a BottomTabBinding and hands its a field, cast to MaterialCardView, to the v1_2 superclass
 * constructor.
 */
package app.colorpicker;

import com.google.android.material.card.MaterialCardView;

import bc0.BottomTabBinding;

import ui.scroll.v1_2;

public final class CardViewHolder extends v1_2 {

    public final BottomTabBinding binding;

    public CardViewHolder(BottomTabBinding binding) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
    }
}
