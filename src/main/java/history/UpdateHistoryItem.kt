/*
 * Stores a history item and an aspect ratio matched from its width and height. It falls back to
 * the item's default ratio when no match is found.
 */
package history

import app.ai.HistoryItem
import ratio.AspectRatioMatcher
import kotlin.Pair

internal data class UpdateHistoryItem(
    val historyItem: HistoryItem,
) : HistoryAction() {

    /**
     * This is computed once, when the action is constructed, and not on each reduce.
     */
    val reference = AspectRatioMatcher.match(
        historyItem.width,
        historyItem.height
    ) ?: historyItem.defaultAspectRatio()

    override fun reduce(state: ValnoTraState) =
        Pair(state.copy(historyItem = historyItem, aspectRatio = reference), null)
}
