/*
 * Holds an ItemBinding for a list row. The binding's root, cast to ConstraintLayout, becomes the
 * row view. The constructor sets that root's click listener to a ClickActionDispatcher built from
 * the adapter, the code 10 and this holder.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.redwood.ui.ClickActionDispatcher;
import app.tasks2.MultiTypeAdapter;
import databinding.ItemBinding;
import ui.scroll.ItemHolder;

public final class BindingViewHolder extends ItemHolder {
    public final ItemBinding binding;

    public BindingViewHolder(MultiTypeAdapter multiTypeAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
        ((ConstraintLayout) itemBinding.root).setOnClickListener(new ClickActionDispatcher(multiTypeAdapter, 10, this));
    }
}
