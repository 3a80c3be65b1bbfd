/*
 * Holds a DialogVideoUrlBinding row whose root, cast to ConstraintLayout, gets a ClickDispatcher
 * built from this holder, the code 16 and the adapter.
 */
package app.ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DialogVideoUrlBinding;
import app.delegate.ItemViewHolder;
import app.ui.listeners.ClickDispatcher;

public final class ButtonViewHolder extends ItemViewHolder {
    public final DialogVideoUrlBinding binding;

    public ButtonViewHolder(MediaListAdapter mediaListAdapter, DialogVideoUrlBinding dialogVideoUrlBinding) {
        super((ConstraintLayout) dialogVideoUrlBinding.root);
        this.binding = dialogVideoUrlBinding;
        ((ConstraintLayout) dialogVideoUrlBinding.root).setOnClickListener(new ClickDispatcher(this, 16, mediaListAdapter));
    }
}
