/*
 * Effect carrying one history item; toString omits the Effect suffix.
 */
package app.aihistory

import app.ai.HistoryItem

data class ShowConfirmDeleteDialogEffect(val historyItem: HistoryItem) : Effect() {
    override fun toString(): String = "ShowConfirmDeleteDialog(historyItem=$historyItem)"
}
