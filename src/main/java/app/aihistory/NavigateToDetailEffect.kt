/*
 * Effect carrying one history item; toString omits the Effect suffix.
 */
package app.aihistory

import app.ai.HistoryItem

data class NavigateToDetailEffect(val historyItem: HistoryItem) : Effect() {
    override fun toString(): String = "NavigateToDetail(historyItem=$historyItem)"
}
