package history

import app.ai.HistoryItem
import ratio.AspectRatioMatcher
import util.Pair2

internal data class UpdateHistoryItem(
    val historyItem: HistoryItem,
) : HistoryAction() {

    /**
     * Computed once at construction; falls back to the item's default ratio when nothing matches.
     */
    val reference = AspectRatioMatcher.match(
        historyItem.width,
        historyItem.height
    ) ?: historyItem.defaultAspectRatio()

    override fun reduce(state: ValnoTraState) =
        Pair2(state.copy(historyItem = historyItem, aspectRatio = reference), null)
}
