/*
 * Holds a ComponentRegistry for a scrolling list and hands its root view to ItemHolder.
 */
package app.emoji;

import ui.scroll.ItemHolder;

import components.ComponentRegistry;

public final class SourceStateHolderD extends ItemHolder {
    public final ComponentRegistry source;

    public SourceStateHolderD(ComponentRegistry source) {
        super(source.root);
        this.source = source;
    }
}
