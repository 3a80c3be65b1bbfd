/*
 * Adapts a menu of type l to the android.view.Menu interface by forwarding each call to the
 * wrapped instance. Calls that hand back a MenuItem run the wrapped result through j before
 * returning it, while submenus come back as the wrapped menu gives them. Calls that drop items
 * (clear, removeGroup, removeItem) first remove matching entries from the inherited field r when
 * it is set, and only then change the wrapped menu, so the two stay in step.
 */
package app.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import ae.e_2;

import app.menu.l;

import v.u0_2;

public class MenuWrapper extends e_2 implements Menu {
    public final l wrapped;

    /**
     * A null menu is refused here, so every later call can use wrapped without a null check.
     */
    public MenuWrapper(Context context, l menu) {
        super(context);
        if (menu == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        } else {
            this.wrapped = menu;
        }
    }

    @Override // android.view.Menu
    public final MenuItem add(CharSequence title) {
        // Group, item id and order all default to 0, the same defaults the title-only addSubMenu
        // uses.
        return j(this.wrapped.a(0, 0, 0, title));
    }

    @Override // android.view.Menu
    public final MenuItem add(int titleRes) {
        return j(this.wrapped.add(titleRes));
    }

    @Override // android.view.Menu
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return j(this.wrapped.a(groupId, itemId, order, title));
    }

    @Override // android.view.Menu
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return j(this.wrapped.add(groupId, itemId, order, titleRes));
    }

    @Override // android.view.Menu
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName componentName, Intent[] specifics, Intent intent, int flags, MenuItem[] outItems) {
        MenuItem[] wrappedItems;
        if (outItems != null) {
            wrappedItems = new MenuItem[outItems.length];
        } else {
            wrappedItems = null;
        }
        int intentOptions = this.wrapped.addIntentOptions(groupId, itemId, order, componentName, specifics, intent, flags, wrappedItems);
        // This repeats the null test from above, so wrappedItems is non-null whenever the loop
        // runs.
        if (outItems != null) {
            int length = wrappedItems.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                outItems[i] = j(wrappedItems[i]);
                i++;
            }
        }
        return intentOptions;
    }

    @Override // android.view.Menu
    public final SubMenu addSubMenu(CharSequence title) {
        return this.wrapped.addSubMenu(0, 0, 0, title);
    }

    @Override // android.view.Menu
    public final SubMenu addSubMenu(int titleRes) {
        return this.wrapped.addSubMenu(titleRes);
    }

    @Override // android.view.Menu
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return this.wrapped.addSubMenu(groupId, itemId, order, title);
    }

    @Override // android.view.Menu
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return this.wrapped.addSubMenu(groupId, itemId, order, titleRes);
    }

    @Override // android.view.Menu
    public final void clear() {
        // When r is null, only the wrapped menu is cleared.
        if (this.r != null) {
            ((u0_2) this.r).clear();
        }
        this.wrapped.clear();
    }

    @Override // android.view.Menu
    public final void close() {
        this.wrapped.close();
    }

    @Override // android.view.Menu
    public final MenuItem findItem(int id) {
        return this.j(this.wrapped.findItem(id));
    }

    @Override // android.view.Menu
    public final MenuItem getItem(int index) {
        return this.j(this.wrapped.getItem(index));
    }

    @Override // android.view.Menu
    public final boolean hasVisibleItems() {
        return this.wrapped.hasVisibleItems();
    }

    @Override // android.view.Menu
    public final boolean isShortcutKey(int keyCode, KeyEvent keyEvent) {
        return this.wrapped.isShortcutKey(keyCode, keyEvent);
    }

    @Override // android.view.Menu
    public final boolean performIdentifierAction(int id, int flags) {
        return this.wrapped.performIdentifierAction(id, flags);
    }

    @Override // android.view.Menu
    public final boolean performShortcut(int keyCode, KeyEvent keyEvent, int flags) {
        return this.wrapped.performShortcut(keyCode, keyEvent, flags);
    }

    @Override // android.view.Menu
    public final void removeGroup(int groupId) {
        if (this.r != null) {
            // The bound y is read on each pass, so removals shrink it. Example: with entry groups
            // [1, 2, 1] and groupId 1, index 0 is removed and i falls back to 0, which now holds
            // 2; index 1 then holds the last 1 and is removed, leaving [2].
            for (int i = 0; i < ((u0_2) this.r).y; i++) {
                if (((i5.a_2) ((u0_2) this.r).f(i)).getGroupId() == groupId) {
                    ((u0_2) this.r).h(i);
                    // Stay on the same index, the next entry has shifted into it.
                    i--;
                }
            }
        }
        this.wrapped.removeGroup(groupId);
    }

    @Override // android.view.Menu
    public final void removeItem(int id) {
        if (this.r != null) {
            for (int i = 0; i < ((u0_2) this.r).y; i++) {
                // Only the first entry with a matching item id is removed from r before the loop
                // stops; the wrapped menu's removeItem runs either way.
                if (((i5.a_2) ((u0_2) this.r).f(i)).getItemId() == id) {
                    ((u0_2) this.r).h(i);
                    break;
                }
            }
        }
        this.wrapped.removeItem(id);
    }

    @Override // android.view.Menu
    public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        this.wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    @Override // android.view.Menu
    public final void setGroupEnabled(int group, boolean enabled) {
        this.wrapped.setGroupEnabled(group, enabled);
    }

    @Override // android.view.Menu
    public final void setGroupVisible(int group, boolean visible) {
        this.wrapped.setGroupVisible(group, visible);
    }

    @Override // android.view.Menu
    public final void setQwertyMode(boolean isQwerty) {
        this.wrapped.setQwertyMode(isQwerty);
    }

    @Override // android.view.Menu
    public final int size() {
        return this.wrapped.size();
    }
}
