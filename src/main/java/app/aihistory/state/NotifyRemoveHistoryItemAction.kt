/*
 * Event that carries the single video item to drop, printed as
 * NotifyRemoveHistoryItem(historyItem=...).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class NotifyRemoveHistoryItemAction( val historyItem: VideoItem) : AIHistoryPageEvent() {
    override fun toString() = buildString { append("NotifyRemoveHistoryItem(historyItem=").append(historyItem).append(')') }
}
