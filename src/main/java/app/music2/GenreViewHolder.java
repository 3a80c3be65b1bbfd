/*
 * Recycler view holder that keeps a genre row's binding and uses its root view as the item view.
 */
package app.music2;

import rows.RowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GenreViewHolder extends ViewHolder {

    public final RowBinding binding;

    public GenreViewHolder(RowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
