/*
 * Event that carries a list of video items, printed as Animate(items=[...]).
 */
package app.aihistory.state

import ai.generation.VideoItem

data class AnimateAction(val items: List<VideoItem>) : AIHistoryPageEvent() {
    override fun toString() = buildString { append("Animate(items=").append(items).append(')')
    }
}
