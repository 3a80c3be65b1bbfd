/*
 * Effect naming the single history item to drop after a successful delete.
 */
package app.aihistory

import app.ai.HistoryItem

data class NotifyRemoveHistoryItemEffect(val historyItem: HistoryItem) : Effect() {
    override fun toString(): String = "NotifyRemoveHistoryItem(historyItem=$historyItem)"
}
