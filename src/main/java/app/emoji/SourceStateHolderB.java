package app.emoji;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import components.ComponentRegistry;

/**
 * Holds a ComponentRegistry; its root view becomes this holder's item view.
 */
public final class SourceStateHolderB extends ViewHolder {
    public final ComponentRegistry source;

    public SourceStateHolderB(ComponentRegistry source) {
        super(source.root);
        this.source = source;
    }
}
