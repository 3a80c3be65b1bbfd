/*
 * Holds a ViewDataSource for a scrolling list and hands its root view to ItemHolder.
 */
package app.emoji;

import ui.scroll.ItemHolder;

import viewdata.ViewDataSource;

public final class SourceStateHolderA extends ItemHolder {
    public final ViewDataSource source;

    public SourceStateHolderA(ViewDataSource source) {
        super(source.root);
        this.source = source;
    }
}
