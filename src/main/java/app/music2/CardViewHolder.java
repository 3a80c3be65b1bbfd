/*
 * Holds one card row's binding and wires its two click targets back to the music list adapter,
 * each through a listener carrying an action code.
 */
package app.music2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.dialog.ClickDispatcher2;
import app.editor.DispatchingClickListener;
import app.trace.ActionDispatcher;

import cards.CardBinding;

import ui.scroll.ItemHolder;

public final class CardViewHolder extends ItemHolder {

    public final CardBinding binding;

    public CardViewHolder(MusicListAdapter adapter, CardBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;

        ImageButton actionButton = (ImageButton) binding.actionButton;
        // The action button's listener is a ClickDispatcher2 with code 25, the adapter and this
        // holder.
        actionButton.setOnClickListener(new ClickDispatcher2(
                adapter,
                25,
                CardViewHolder.this));

        View row = (RelativeLayout) binding.contentRow;
        // Clicks anywhere on the content row go through DispatchingClickListener code 29 to an
        // ActionDispatcher built with this holder, code 9 and the adapter.
        ActionDispatcher adapterAction = new ActionDispatcher(this, 9, adapter);
        row.setOnClickListener(new DispatchingClickListener(29, adapterAction));
    }


}
