/*
 * Sets each tab's text to the list entry at the tab's index, and every mode does the same.
 */
package app.ui.listeners;

import tabs.TabConfigurator;
import tabs.TabItem;

import java.util.ArrayList;

public final class TextItemBinder implements TabConfigurator {

    public final int mode;
    public final ArrayList items;


    public TextItemBinder(ArrayList elements, int mode) {
        super();
        this.mode = mode;
        this.items = elements;
    }

    @Override
    public final void onConfigureTab(TabItem tab, int index) {
        ArrayList items = this.items;
        switch (this.mode) {
            case 0:
                // Entries must be CharSequence values, and the list needs an entry for every tab
                // index, or this throws.
                tab.setText((CharSequence) items.get(index));
                return;
            default:
                tab.setText((CharSequence) items.get(index));
                return;
        }
    }
}
