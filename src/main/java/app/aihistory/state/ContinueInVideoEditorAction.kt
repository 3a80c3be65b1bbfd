/*
 * Event that carries a list of video items; its toString prints them as
 * ContinueInVideoEditor(items=[...]).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class ContinueInVideoEditorAction(val items: List<VideoItem>) : AIHistoryPageEvent() {
    override fun toString() = buildString {
        append(
            "ContinueInVideoEditor(items=",
        ).append(items).append(')')
    }
}
