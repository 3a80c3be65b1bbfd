/*
 * Wraps a ConstraintImageTextBinding as a list holder whose root layout reports clicks to the
 * adapter through a ClickDispatcher built with kind 2 and this holder.
 */
package app.adapter;

import app.binding.ConstraintImageTextBinding;
import app.delegate.ItemViewHolder;
import app.ui.listeners.ClickDispatcher;

public final class MediaHolder extends ItemViewHolder {
    public final ConstraintImageTextBinding binding;

    public MediaHolder(MultiViewAdapter adapter, ConstraintImageTextBinding binding) {
        super(binding.constraintLayout);
        this.binding = binding;
        binding.constraintLayout.setOnClickListener(new ClickDispatcher(adapter, 2, this));
    }
}
