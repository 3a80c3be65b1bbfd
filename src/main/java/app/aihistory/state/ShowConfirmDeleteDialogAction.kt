/*
 * Event that carries the video item a delete confirmation is about, printed as
 * ShowConfirmDeleteDialog(historyItem=...).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class ShowConfirmDeleteDialogAction(val historyItem: VideoItem) : AIHistoryPageEvent() {
    override fun toString() = buildString { append("ShowConfirmDeleteDialog(historyItem=").append(historyItem).append(')') }
}
