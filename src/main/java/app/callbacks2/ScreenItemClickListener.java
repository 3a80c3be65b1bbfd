/*
 * Tab configurator that labels tab i with items[i]. Both kinds set the text the same way and
 * differ only in which fragment class's static field they read first.
 */
package app.callbacks2;

import app.mediautil.ColorsProperty;

import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;

import java.util.ArrayList;

import tabs.TabConfigurator;
import tabs.TabItem;

public final class ScreenItemClickListener implements TabConfigurator {
    public final ArrayList items;
    public final int kind;

    public ScreenItemClickListener(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override // tabs.TabConfigurator
    public final void configureTab(TabItem tabItem, int i) {
        switch (this.kind) {
            case 0:
                ColorsProperty[] colorsPropertyArr = RedwoodScreenEditFragment.bindingProperties;
                // Items must be CharSequence values and there must be at least as many as tabs. A
                // shorter list throws IndexOutOfBoundsException, and another element type throws
                // ClassCastException.
                tabItem.setText((CharSequence) this.items.get(i));
                break;
            default:
                ColorsProperty[] colorsPropertyArr2 = ScreenEditFragment.propertyDelegates;
                tabItem.setText((CharSequence) this.items.get(i));
                break;
        }
    }
}
