package app.music2;

import android.widget.LinearLayout;

import rows.RowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GenreViewHolder extends ViewHolder {

    public final RowBinding binding;

    public GenreViewHolder(RowBinding binding) {
        // The binding root must be a LinearLayout, or this cast throws.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
