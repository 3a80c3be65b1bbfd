/*
 * Event that carries the single video item to open, printed as NavigateToDetail(historyItem=...).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class NavigateToDetailAction( val historyItem: VideoItem) : AIHistoryPageEvent() {
    override fun toString() = buildString { append("NavigateToDetail(historyItem=").append(historyItem).append(')') }
}
