/*
 * Holds a DialogBinding with a FrameLayout root. Only cancelButton gets a ClickDispatcher, with
 * code 18; the root itself gets no click listener.
 */
package app.ui.holders;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.DialogBinding;
import app.delegate.ItemViewHolder;
import app.ui.listeners.ClickDispatcher;

public final class ImageViewHolder extends ItemViewHolder {
    public final DialogBinding binding;

    public ImageViewHolder(SelectedMediaAdapter selectedMediaAdapter, DialogBinding dialogBinding) {
        super((FrameLayout) dialogBinding.rootView);
        this.binding = dialogBinding;
        ((ImageView) dialogBinding.cancelButton).setOnClickListener(new ClickDispatcher(this, 18, selectedMediaAdapter));
    }
}
