/*
 * Holds an ErrorStateBinding row whose root gets a ClickDispatcher with code 15. Unlike
 * ButtonViewHolder, the adapter comes first and the holder third.
 */
package app.ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ErrorStateBinding;
import app.delegate.ItemViewHolder;
import app.ui.listeners.ClickDispatcher;

public final class CardViewHolder extends ItemViewHolder {
    public final ErrorStateBinding binding;

    public CardViewHolder(MediaListAdapter mediaListAdapter, ErrorStateBinding errorStateBinding) {
        super((ConstraintLayout) errorStateBinding.root);
        this.binding = errorStateBinding;
        ((ConstraintLayout) errorStateBinding.root).setOnClickListener(new ClickDispatcher(mediaListAdapter, 15, this));
    }
}
