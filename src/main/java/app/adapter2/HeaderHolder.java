/*
 * Holder whose item view is the overlay layout of an OverlayBinding, kept so that binding code can
 * reach its views.
 */
package app.adapter2;

import app.delegate.ItemViewHolder;

import app.ui.binding.OverlayBinding;

public final class HeaderHolder extends ItemViewHolder {
    public final OverlayBinding binding;

    public HeaderHolder(OverlayBinding overlayBinding) {
        super(overlayBinding.overlayLayout);
        this.binding = overlayBinding;
    }
}
