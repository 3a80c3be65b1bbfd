/*
 * Effect carrying a list of history items; toString prints it as Modify.
 */
package app.aihistory

import app.ai.HistoryItem

data class ModifyEffect(val items: List<HistoryItem>) : Effect() {
    override fun toString(): String = "Modify(items=$items)"
}
