package app.colorpicker;

import com.google.android.material.card.MaterialCardView;

import app.databinding.BottomTabBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder extends ViewHolder {

    public final BottomTabBinding binding;

    public CardViewHolder(BottomTabBinding binding) {
        // The binding root must be a MaterialCardView; any other view type makes the cast throw.
        super((MaterialCardView) binding.a);
        this.binding = binding;
    }
}
