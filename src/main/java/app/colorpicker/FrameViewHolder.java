/*
 * View holder keeping an ItemBinding and passing its a field, cast to FrameLayout, to
 * RecyclerView.ViewHolder.
 */
package app.colorpicker;

import android.widget.FrameLayout;

import bc0.ItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FrameViewHolder extends ViewHolder {

    public final ItemBinding binding;

    public FrameViewHolder(ItemBinding binding) {
        super((FrameLayout) binding.a);
        this.binding = binding;
    }
}
