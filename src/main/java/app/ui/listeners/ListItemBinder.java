/*
 * Binds one shared list in two ways: as a tab configurator it sets each tab's icon from the
 * matching list entry, and as a listener action it hands the whole list to a PlayerListener.
 */
package app.ui.listeners;

import app.player.PlayerListener;
import events.ListenerAction;
import runtime.Pair;
import tabs.TabConfigurator;
import tabs.TabItem;

import java.util.AbstractCollection;
import java.util.List;

public final class ListItemBinder
        implements TabConfigurator,
        ListenerAction {
    public final int mode;
    public final List items;

    public ListItemBinder(AbstractCollection abstractCollection, int i) {
        super();
        this.mode = i;
        // The collection must also be a List, or this cast throws.
        this.items = (List)abstractCollection;
    }

    @Override
    public void onConfigureTab(TabItem tab, int index) {
        List items = this.items;
        switch (this.mode) {
            case 0:
                // Each entry must be a Pair whose first value is a Number, which is used as the
                // icon id; an index past the end of the list throws.
                tab.setIcon(((Number) ((Pair) items.get(index)).first).intValue());
                return;
            case 1:
                tab.setIcon(((Number) ((Pair) items.get(index)).first).intValue());
                return;
            default:
                tab.setIcon(((Number) ((Pair) items.get(index)).first).intValue());
                return;
        }
    }

    @Override
    public void invoke(Object value) {
        List items = this.items;
        ((PlayerListener)value).setItems(items);
    }
}
