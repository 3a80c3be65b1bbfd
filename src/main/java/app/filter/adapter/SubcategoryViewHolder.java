/*
 * Holds one subcategory row's binding and, at construction, sends clicks on the whole row to a
 * ClickActionDispatcher built with the adapter, code 2 and this holder.
 */
package app.filter.adapter;

import app.databinding.MediaItemBinding;

import ui.scroll.v1_2;

import app.redwood.ui.ClickActionDispatcher;

public final class SubcategoryViewHolder extends v1_2 {

    public final MediaItemBinding binding;

    public SubcategoryViewHolder(SubcategoryAdapter adapter, MediaItemBinding binding1) {
        super(binding1.root);
        binding = binding1;
        binding1.root.setOnClickListener(new ClickActionDispatcher(adapter, 2, this));
    }
}
