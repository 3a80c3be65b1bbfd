/*
 * Row holder for the preview scene list. It wires clicks on the delete button and the thumbnail
 * card through ItemClickListener to its two handlers, then fixes the row's layout: timeline parts,
 * duplicate button and video view gone, the two-button bar and thumbnail image shown. All of this
 * runs in the constructor, so every holder starts with the same setup.
 */
package app.editor.state;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.material.card.MaterialCardView;

import ui.binding.SceneRowBinding;

import ui.scroll.ItemHolder;

public final class PreviewItemViewHolder extends ItemHolder {

    public final SceneRowBinding binding;

    public final ScreenClickHandler onPlayClick;

    public final ScreenClickHandler onDeleteClick;

    public PreviewItemViewHolder(SceneRowBinding binding, ScreenClickHandler onPlayClick, ScreenClickHandler onDeleteClick) {
        super(binding.root);
        this.binding = binding;
        this.onPlayClick = onPlayClick;
        this.onDeleteClick = onDeleteClick;
        ((RelativeLayout) binding.deleteButton).setOnClickListener(new ItemClickListener(this, 0));
        ((MaterialCardView) binding.thumbCardView).setOnClickListener(new ItemClickListener(this, 1));
        ((RelativeLayout) binding.timelineEditButton).setVisibility(8);
        ((RelativeLayout) binding.timelineCircle).setVisibility(8);
        binding.timelineTextPosition.setVisibility(8);
        binding.timelineLine.setVisibility(8);
        ((LinearLayout) binding.twoButtonsLayout).setVisibility(0);
        ((RelativeLayout) binding.duplicateButton).setVisibility(8);
        ((ImageView) binding.thumbImage).setVisibility(0);
        ((VideoView) binding.videoView).setVisibility(8);
    }

}
