package app.emoji;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import components.ComponentRegistry;

/**
 * Holds a ComponentRegistry; its root view becomes this holder's item view.
 */
public final class SourceStateHolderD extends ViewHolder {
    public final ComponentRegistry source;

    public SourceStateHolderD(ComponentRegistry source) {
        super(source.root);
        this.source = source;
    }
}
