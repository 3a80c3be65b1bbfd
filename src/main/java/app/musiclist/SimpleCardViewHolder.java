/*
 * An item view holder over a MusicLibItemBinding whose root must be a CardView. It keeps the
 * binding and attaches no listeners.
 */
package app.musiclist;

import androidx.cardview.widget.CardView;

import app.binding.MusicLibItemBinding;

import app.delegate.ItemViewHolder;

public final class SimpleCardViewHolder extends ItemViewHolder {
    public final MusicLibItemBinding binding;

    public SimpleCardViewHolder(MusicLibItemBinding musicLibItemBinding) {
        super((CardView) musicLibItemBinding.rootView);
        this.binding = musicLibItemBinding;
    }
}
