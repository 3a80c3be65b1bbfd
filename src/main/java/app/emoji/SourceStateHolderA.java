package app.emoji;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import viewdata.ViewDataSource;

/**
 * Holds a ViewDataSource; its root view becomes this holder's item view.
 */
public final class SourceStateHolderA extends ViewHolder {
    public final ViewDataSource source;

    public SourceStateHolderA(ViewDataSource source) {
        super(source.root);
        this.source = source;
    }
}
