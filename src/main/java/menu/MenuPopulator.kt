/*
 * Fills an Android Menu from the MenuModel returned by the action supplier. It clears the existing
 * items first, then walks the entries in order. Dividers only start a new group. Action entries
 * add always-shown items. On API 28 and above, suggestion entries add text-assist items built from
 * a classification. The itemId counter serves as both the id and the order of each item and rises
 * by one per added item. For example, the entries Action, Divider, Action give item 1 in group 1
 * and item 2 in group 2.
 */
package menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import textmenu.ActionEntry
import textmenu.Divider
import textmenu.MenuModel
import textmenu.SuggestionEntry

internal class MenuPopulator(
    private val anchor: TrimmableClipView,
    private val actionProvider: ResultSupplier,
    private val provider: ResultSupplier,
    private val clip: View
) {
    fun populate(menu: Menu): Boolean {
        var id: Int
        // A null model returns false before menu.clear, so the existing items stay in place.
        val model = this.actionProvider.invoke() as MenuModel?
            ?: return false
        menu.clear()
        var groupId = 1
        var itemId = 1
        model.entries
            .forEach { entry ->
                when (entry) {
                    is Divider -> {
                        // No item is added here, and itemId is not advanced.
                        groupId++
                    }
                    is SuggestionEntry -> {
                        // Below API 28, suggestion entries are skipped and use up no item id.
                        if (Build.VERSION.SDK_INT >= 28) {
                            id = itemId + 1
                            val context = this.clip.getContext()
                            val classification = entry.classification
                            val actionIdx = entry.actionIndex
                            // A negative index adds one text-assist item from the classification's
                            // own label and icon. Otherwise the action at that index is used.
                            // Index 0 is primary: it gets the textAssist id, shows as an action
                            // and always gets an icon. Any other index gets id 0, is never shown
                            // as an action and gets an icon only if shouldShowIcon is true.
                            if (actionIdx < 0) {
                                val item = menu
                                    .add(android.R.id.textAssist, android.R.id.textAssist, itemId, classification.getLabel())
                                item.setShowAsAction(2)
                                item.setIcon(classification.getIcon())
                                item.setOnMenuItemClickListener(ComposeFunction(context, 1, classification))
                            } else {
                                val primary = (actionIdx == 0)
                                val action = classification.getActions().get(actionIdx)
                                val governorId = if (primary) android.R.id.textAssist else 0
                                val item = menu.add(
                                    android.R.id.textAssist,
                                    governorId,
                                    itemId,
                                    action.getTitle()
                                )
                                item.setShowAsAction(if (primary) 2 else 0)
                                if (primary || action.shouldShowIcon()) {
                                    item.setIcon(action.getIcon().loadDrawable(context))
                                }
                                item.setOnMenuItemClickListener(
                                    ActionClickListener(
                                        action
                                    )
                                )
                            }
                            itemId = id
                        }
                    }
                    is ActionEntry -> {
                        id = itemId + 1
                        val item2: MenuItem = menu
                            .add(groupId, itemId, itemId, entry.label)
                        // A value of 2 is SHOW_AS_ACTION_ALWAYS, so every action entry is placed
                        // on the bar rather than in the overflow.
                        item2.setShowAsAction(2)
                        item2.setOnMenuItemClickListener(
                            ComposeFunction(
                                entry,
                                0,
                                this
                            )
                        )
                        itemId = id
                    }
                }
            }
        return true
    }
}
