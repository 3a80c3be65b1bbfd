/*
 * Effect carrying a list of history items; its toString drops the Effect suffix.
 */
package app.aihistory

import app.ai.HistoryItem

data class ContinueInVideoEditorEffect(val items: List<HistoryItem>) : Effect() {
    override fun toString(): String = "ContinueInVideoEditor(items=$items)"
}
