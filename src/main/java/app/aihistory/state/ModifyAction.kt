/*
 * Event that carries a list of video items, printed as Modify(items=[...]).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class ModifyAction(val items: List<VideoItem>) : AIHistoryPageEvent() {
    override fun toString() = buildString { append("Modify(items=").append(items).append(')') }
}
