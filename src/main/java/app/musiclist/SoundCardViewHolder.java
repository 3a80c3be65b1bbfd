/*
 * An item view holder over a MusicLibItemBinding that sends play-button clicks through a
 * ClickDispatcher and add-button clicks through a TrimClickListener wrapping a CallbackThunk. Both
 * pass the given ClickHandler and this holder.
 */
package app.musiclist;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.binding.MusicLibItemBinding;

import app.delegate.ItemViewHolder;

import app.music2.ClickDispatcher;

import app.video.trimmer.TrimClickListener;

import handlers.ClickHandler;

import http2.CallbackThunk;

public final class SoundCardViewHolder extends ItemViewHolder {
    public final MusicLibItemBinding binding;

    public SoundCardViewHolder(ClickHandler clickHandler, MusicLibItemBinding musicLibItemBinding) {
        // The binding's root must be a CardView, or this cast throws ClassCastException.
        super((CardView) musicLibItemBinding.rootView);
        // The binding is stored before the listeners are attached, because each listener holds
        // this holder.
        this.binding = musicLibItemBinding;
        ((ImageButton) musicLibItemBinding.playButton).setOnClickListener(new ClickDispatcher(clickHandler, 4, this));
        ((RelativeLayout) musicLibItemBinding.addMusicButton).setOnClickListener(new TrimClickListener(13, new CallbackThunk(this, 28, clickHandler)));
    }
}
