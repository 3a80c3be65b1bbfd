package app.colorpicker;

import android.widget.FrameLayout;

import bc0.ItemBinding;
import ui.scroll.v1_2;

public final class FrameViewHolder extends v1_2 {

    public final ItemBinding binding;

    public FrameViewHolder(ItemBinding binding) {
        // The binding root must be a FrameLayout; otherwise the cast throws here.
        super((FrameLayout) binding.a);
        this.binding = binding;
    }
}
