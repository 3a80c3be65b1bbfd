/*
 * Fills an Android Menu from the TextMenu that menuBuilder returns. Items are walked in order:
 * plain actions get sequential ids and sort orders in the current group, dividers only start a new
 * group, and text classification entries become text-assist items on API 28 and above. Returns
 * false without touching the menu when there is no data.
 */
package ui.textmenu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import menu.TextClassificationItem
import menu.TextMenu
import menu.TextMenuAction
import menu.TextMenuDivider

class TextMenuPopulator(val actionsProvider: ContextMenuHost, val menuBuilder: TextMenuProvider, val tooltipText: TextMenuProvider, val view: View) {
    fun populate(menu: Menu): Boolean {
        val data = menuBuilder() as TextMenu?
        if (data == null) return false
        // Cleared on every call, so populating again replaces the old entries rather than stacking
        // duplicates.
        menu.clear()
        val items = data.items
        val size = items.size
        // Ids and orders start at 1 and advance only for added items; e.g. action, divider, action
        // gives ids 1 and 2, in groups 1 and 2.
        var itemId = 1
        var groupId = 1
        for (index in 0 until size) {
            val menuItem = items[index]
            val nextItemId: Int
            if (menuItem is TextMenuAction) {
                nextItemId = itemId + 1
                val item = menu.add(groupId, itemId, itemId, menuItem.label)
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                item.setOnMenuItemClickListener(TextMenuClickListener(menuItem, 0, this))
            } else {
                // Any item type other than action, classification or divider is skipped without
                // using an id.
                if (menuItem !is TextClassificationItem) {
                    if (menuItem is TextMenuDivider) {
                        groupId++
                    }
                    continue
                }
                // Classification items are skipped below API 28 without using an id.
                if (Build.VERSION.SDK_INT < 28) {
                    continue
                }
                nextItemId = itemId + 1
                val context = view.context
                val classification = menuItem.classification
                val actionIndex = menuItem.actionIndex
                // A negative action index shows the classification's own label and icon, with a
                // click listener built from the view's context and the classification.
                if (actionIndex < 0) {
                    val item = menu.add(android.R.id.textAssist, android.R.id.textAssist, itemId, classification.label)
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setIcon(classification.icon)
                    item.setOnMenuItemClickListener(TextMenuClickListener(context, 1, classification))
                } else {
                    // The first action is the primary one: always shown with its icon
                    val isPrimary = actionIndex == 0
                    val action = classification.actions[actionIndex]
                    // Only the primary entry takes the textAssist item id and stays visible;
                    // others use id 0, go to the overflow, and get an icon only if the action asks
                    // for one.
                    val item = menu.add(android.R.id.textAssist, if (isPrimary) android.R.id.textAssist else 0, itemId,
                        action.title)
                    item.setShowAsAction(if (isPrimary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
                    if (isPrimary || action.shouldShowIcon()) {
                        item.setIcon(action.icon.loadDrawable(context))
                    }
                    item.setOnMenuItemClickListener(RemoteActionClickListener(action))
                }
            }
            // Reached only for added items, because every skip path continues before this line.
            itemId = nextItemId
        }
        return true
    }
}
