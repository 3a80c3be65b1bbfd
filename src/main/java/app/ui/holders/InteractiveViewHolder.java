/*
 * Holds an EditorControlsBinding row like ActionViewHolder, but with ItemActionListener, which
 * takes the adapter first. The root gets the listener with 0 and rightIcon the one with 1.
 */
package app.ui.holders;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EditorControlsBinding;
import app.delegate.ItemViewHolder;
import app.sounds.adapter.MediaListAdapter;

public final class InteractiveViewHolder extends ItemViewHolder {
    public final EditorControlsBinding binding;

    public InteractiveViewHolder(MediaListAdapter mediaListAdapter, EditorControlsBinding editorControlsBinding) {
        super((ConstraintLayout) editorControlsBinding.root);
        this.binding = editorControlsBinding;
        ((ConstraintLayout) editorControlsBinding.root).setOnClickListener(new ItemActionListener(mediaListAdapter, this, 0));
        ((ImageView) editorControlsBinding.rightIcon).setOnClickListener(new ItemActionListener(mediaListAdapter, this, 1));
    }
}
