package app.music2;

import androidx.cardview.widget.CardView;

import cards.CardBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder extends ViewHolder {

    public final CardBinding binding;

    public ItemViewHolder(CardBinding binding) {
        // The root must be a CardView; unlike CardViewHolder, no click listeners are attached.
        super((CardView) binding.root);
        this.binding = binding;
    }
}
