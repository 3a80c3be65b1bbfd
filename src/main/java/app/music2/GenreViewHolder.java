package app.music2;

import android.widget.LinearLayout;

import rows.RowBinding;

import ui.scroll.ItemHolder;

public final class GenreViewHolder extends ItemHolder {

    public final RowBinding binding;

    public GenreViewHolder(RowBinding binding) {
        // The binding root must be a LinearLayout, or this cast throws.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
