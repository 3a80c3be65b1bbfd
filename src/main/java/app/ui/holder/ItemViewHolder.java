/*
 * Recycler view holder over a ConstraintImageTextBinding whose root layout forwards clicks to a
 * ClickDispatcher for the owning adapter and this holder.
 */
package app.ui.holder;

import app.adapter.MultiViewAdapter;
import app.binding.ConstraintImageTextBinding;
import app.recycler.Base;
import app.ui.listeners.ClickDispatcher;

public final class ItemViewHolder extends Base {


    public final ConstraintImageTextBinding binding;

    public ItemViewHolder(MultiViewAdapter adapter, ConstraintImageTextBinding binding) {
        super(binding.constraintLayout);
        this.binding = binding;
        // The listener is set once, in the constructor, so a recycled holder keeps the same
        // dispatcher.
        this.binding.constraintLayout.setOnClickListener(new ClickDispatcher(adapter, 27, this));
    }
}
